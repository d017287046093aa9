-- Schema of the backend database (PostgreSQL); it can be loaded again over itself.

-- A key column bound as 0 on insert takes the next value of its sequence.
CREATE OR REPLACE FUNCTION next_key() RETURNS trigger AS $$
BEGIN
	IF (to_jsonb(NEW) ->> TG_ARGV[0])::bigint = 0 THEN
		NEW := jsonb_populate_record(NEW, jsonb_build_object(TG_ARGV[0], nextval(pg_get_serial_sequence(TG_TABLE_NAME, TG_ARGV[0]))));
	END IF;
	RETURN NEW;
END $$ LANGUAGE plpgsql;

CREATE TABLE IF NOT EXISTS stories (
	story_id bigserial PRIMARY KEY,
	user_id bigint,
	title text,
	author text,
	image_path text,
	image_path_med text,
	image_path_sml text,
	public smallint,
	date_created timestamp,
	date_modified timestamp,
	contest_related smallint,
	featured smallint,
	craft smallint,
	unsaved smallint,
	audio_path text,
	is_processing smallint,
	is_complied smallint,
	date_complied timestamp,
	is_error smallint,
	process_as_mp4 smallint DEFAULT 0,
	mp4_job_requested_date timestamp,
	mp4_job_completed_date timestamp,
	file_name text,
	is_audio_muted boolean DEFAULT false
);
CREATE OR REPLACE TRIGGER stories_key BEFORE INSERT ON stories FOR EACH ROW EXECUTE FUNCTION next_key('story_id');

CREATE TABLE IF NOT EXISTS users (
	user_id bigserial PRIMARY KEY,
	bucket_path text
);

CREATE TABLE IF NOT EXISTS paypal_ipn (
	paypal_ipn_id bigserial PRIMARY KEY,
	response text,
	txn_id text,
	txn_type text,
	payment_status text,
	payment_amount text,
	payer_email text,
	payment_date timestamp,
	ipn_date timestamp,
	keys text,
	vals text
);
CREATE OR REPLACE TRIGGER paypal_ipn_key BEFORE INSERT ON paypal_ipn FOR EACH ROW EXECUTE FUNCTION next_key('paypal_ipn_id');

CREATE TABLE IF NOT EXISTS contacts (
	contact_id bigserial PRIMARY KEY,
	user_id bigint,
	name text,
	email text,
	image_path text,
	date_created timestamp,
	date_modified timestamp
);
CREATE OR REPLACE TRIGGER contacts_key BEFORE INSERT ON contacts FOR EACH ROW EXECUTE FUNCTION next_key('contact_id');

CREATE TABLE IF NOT EXISTS error_log (
	id bigserial PRIMARY KEY,
	description text,
	story_id bigint,
	date_created timestamp
);
CREATE OR REPLACE TRIGGER error_log_key BEFORE INSERT ON error_log FOR EACH ROW EXECUTE FUNCTION next_key('id');

CREATE TABLE IF NOT EXISTS gift_cards (
	gift_card_id bigserial PRIMARY KEY,
	order_id text,
	buyer_email text,
	date_created timestamp,
	redemption_code text,
	paid smallint,
	date_expires timestamp,
	date_redeemed timestamp,
	redeemed_by bigint,
	gift_receiver text,
	gift_sender text,
	gift_message text
);
CREATE OR REPLACE TRIGGER gift_cards_key BEFORE INSERT ON gift_cards FOR EACH ROW EXECUTE FUNCTION next_key('gift_card_id');

CREATE TABLE IF NOT EXISTS green_tips (
	tip_id bigserial PRIMARY KEY,
	tip_text text,
	date_created timestamp
);
CREATE OR REPLACE TRIGGER green_tips_key BEFORE INSERT ON green_tips FOR EACH ROW EXECUTE FUNCTION next_key('tip_id');

CREATE TABLE IF NOT EXISTS history (
	history_id bigserial PRIMARY KEY,
	session_id bigint,
	page_controller text,
	page_action text,
	page_params text,
	page_title text,
	page_type smallint,
	referer text,
	user_ip text,
	user_agent text,
	date timestamp
);
CREATE OR REPLACE TRIGGER history_key BEFORE INSERT ON history FOR EACH ROW EXECUTE FUNCTION next_key('history_id');

CREATE TABLE IF NOT EXISTS mp4_files (
	mp4_id bigserial PRIMARY KEY,
	story_id bigint,
	user_id bigint,
	is_processing smallint,
	is_complied smallint,
	date_complied timestamp,
	is_error smallint
);
CREATE OR REPLACE TRIGGER mp4_files_key BEFORE INSERT ON mp4_files FOR EACH ROW EXECUTE FUNCTION next_key('mp4_id');

CREATE TABLE IF NOT EXISTS shared_stories (
	shared_story_id bigserial PRIMARY KEY,
	user_id bigint,
	story_id bigint
);
CREATE OR REPLACE TRIGGER shared_stories_key BEFORE INSERT ON shared_stories FOR EACH ROW EXECUTE FUNCTION next_key('shared_story_id');

CREATE TABLE IF NOT EXISTS story_pages (
	story_page_id bigserial PRIMARY KEY,
	story_id bigint,
	body text,
	page_num smallint,
	image_path text,
	image_path_med text,
	image_path_sml text,
	audio_path text,
	date_created timestamp,
	date_modified timestamp,
	unsaved smallint
);
CREATE OR REPLACE TRIGGER story_pages_key BEFORE INSERT ON story_pages FOR EACH ROW EXECUTE FUNCTION next_key('story_page_id');
