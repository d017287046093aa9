/*
 * Maps rows of the stories table to Stories objects and back over plain JDBC. Each write or query
 * method picks a connection, binds parameters by position, runs one statement, and in its finally
 * block closes the statement and, unless the connection came from the caller, the connection too.
 * All queries end in findByDynamicSelect or findByDynamicWhere, which read rows through
 * fetchMultiResults and populateDto. populateDto reads by column position, so the column order of
 * SQL_SELECT and the COLUMN_* constants must stay in step. Any failure is printed and rethrown as
 * StoriesDaoException with the original as its cause.
 */
package com.sylerix.jdbc;

import com.sylerix.dao.StoriesDao;
import com.sylerix.dto.Stories;
import com.sylerix.dto.StoriesPk;
import com.sylerix.exceptions.StoriesDaoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Reads and writes the stories table for one Stories DTO at a time. A single instance can be
 * shared across calls because its only mutable state is userConn and maxRows.
 */
public class StoriesDaoImpl extends AbstractDAO implements StoriesDao {

	/**
	 * Caller-owned connection; when non-null every method runs on it and never closes it, so
	 * transactions and closing stay with the caller.
	 */
	protected Connection userConn;
	
	/**
	 * The select list order is the contract behind the COLUMN_* positions below, so a column added
	 * or moved here needs the matching constant changed. The string calls getTableName() while
	 * fields are initialised, so an override of that method changes this statement and the ones
	 * below it.
	 */
	protected final String SQL_SELECT = "SELECT story_id, user_id, title, author, image_path, image_path_med, image_path_sml, public, date_created, date_modified, contest_related, featured, craft, unsaved, audio_path, is_processing, is_complied, date_complied, is_error, process_as_mp4, mp4_job_requested_date, mp4_job_completed_date, file_name, is_audio_muted FROM " + getTableName();
	
	/**
	 * Row limit handed to Statement.setMaxRows on every query; the default 0 means no limit under
	 * JDBC.
	 */
	protected int maxRows;

	/**
	 * Writes 19 columns, ending at is_error, through 19 placeholders whose order must match the
	 * bind order in insert().
	 */
	protected final String SQL_INSERT = "INSERT INTO " + getTableName() + " ( story_id, user_id, title, author, image_path, image_path_med, image_path_sml, public, date_created, date_modified, contest_related, featured, craft, unsaved, audio_path, is_processing, is_complied, date_complied, is_error ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

	/**
	 * One-based positions in the SQL_SELECT column list, used by populateDto; COLUMN_STORY_ID is
	 * also used as the first column of the generated-keys result in insert().
	 */
	protected static final int COLUMN_STORY_ID = 1;
	protected static final int COLUMN_USER_ID = 2;
	protected static final int COLUMN_TITLE = 3;
	protected static final int COLUMN_AUTHOR = 4;
	protected static final int COLUMN_IMAGE_PATH = 5;
	protected static final int COLUMN_IMAGE_PATH_MED = 6;
	protected static final int COLUMN_IMAGE_PATH_SML = 7;
	protected static final int COLUMN_A_PUBLIC = 8;
	protected static final int COLUMN_DATE_CREATED = 9;
	protected static final int COLUMN_DATE_MODIFIED = 10;
	protected static final int COLUMN_CONTEST_RELATED = 11;
	protected static final int COLUMN_FEATURED = 12;
	protected static final int COLUMN_CRAFT = 13;
	protected static final int COLUMN_UNSAVED = 14;
	protected static final int COLUMN_AUDIO_PATH = 15;
	protected static final int COLUMN_IS_PROCESSING = 16;
	protected static final int COLUMN_IS_COMPLIED = 17;
	protected static final int COLUMN_DATE_COMPLIED = 18;
	protected static final int COLUMN_IS_ERROR = 19;
	protected static final int COLUMN_PROCESS_AS_MP4 = 20;
	protected static final int COLUMN_MP4_JOB_REQUESTED_DATE = 21;
	protected static final int COLUMN_MP4_JOB_COMPLETED_DATE = 22;
	protected static final int COLUMN_FILE_NAME = 23;
	protected static final int COLUMN_IS_AUDIO_MUTED = 24;
	protected static final int NUMBER_OF_COLUMNS = 20;
	protected static final int PK_COLUMN_STORY_ID = 1;

	/**
 	 * @see com.sylerix.dao.StoriesDao#insert(com.sylerix.dto.Stories)
 	 */
 	public StoriesPk insert(Stories dto) throws StoriesDaoException
 	{
		// Start time for the elapsed milliseconds printed after the statement runs.
		long t1 = System.currentTimeMillis();

		// declare variable(s)
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			// Uses the caller's connection when one was given, otherwise takes one from
			// ResourceManager that this method must close itself.
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();
			
			// Asks the driver to return keys generated by the insert so the new story_id can be
			// read back below.
			stmt = conn.prepareStatement( SQL_INSERT, Statement.RETURN_GENERATED_KEYS );
			// Running placeholder position; every column advances it exactly once, whether a value
			// or a NULL is bound, which keeps later columns on their slots. Example: with
			// contest_related null, setNull binds slot 11 and featured still lands on 12.
			int index=1;
			stmt.setLong( index++, dto.getStoryId() );
			stmt.setLong( index++, dto.getUserId() );
			stmt.setString( index++, dto.getTitle() );
			stmt.setString( index++, dto.getAuthor() );
			stmt.setString( index++, dto.getImagePath() );
			stmt.setString( index++, dto.getImagePathMed() );
			stmt.setString( index++, dto.getImagePathSml() );
			stmt.setShort( index++, dto.getAPublic() );
			// java.util.Date values are converted to Timestamp keeping their millisecond value; a
			// null date binds SQL NULL.
			stmt.setTimestamp( index++, dto.getDateCreated()==null ? null : new java.sql.Timestamp( dto.getDateCreated().getTime() ) );
			stmt.setTimestamp( index++, dto.getDateModified()==null ? null : new java.sql.Timestamp( dto.getDateModified().getTime() ) );
			// Nullable short columns use the DTO's separate null flag rather than a sentinel
			// value, since a primitive short cannot be null.
			if (dto.isContestRelatedNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getContestRelated() );
			}
			
			if (dto.isFeaturedNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getFeatured() );
			}
			
			if (dto.isCraftNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getCraft() );
			}
			
			// unsaved and, earlier, public have no null flag, so they always receive the DTO's
			// short value.
			stmt.setShort( index++, dto.getUnsaved() );
			stmt.setString( index++, dto.getStoredAudioPath() );
			
			if (dto.isIsProcessingNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getIsProcessing() );
			}
			
			if (dto.isIsCompliedNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getIsComplied() );
			}
			
			stmt.setTimestamp( index++, dto.getDateComplied()==null ? null : new java.sql.Timestamp( dto.getDateComplied().getTime() ) );
			
			if (dto.isIsErrorNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getIsError() );
			}
			
			// execute the INSERT statement
			System.out.println("Executing " + SQL_INSERT + " with DTO: " + dto);
			
			// Returns the affected row count, which is only printed, not checked.
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
			
			// get the generated key
			rs = stmt.getGeneratedKeys();
			// set the key in the obj
			if (rs != null && rs.next()) {
				
				// When the driver returns a key it replaces whatever storyId the DTO held.
				// Example: a DTO built with storyId 0 gets, say, 42 from the database, and the
				// returned key is then built from 42.
				dto.setStoryId( rs.getLong(COLUMN_STORY_ID));
			}

			// reset any obj references
			reset(dto);

			// The key is built from the DTO after the generated id was copied in, so it reflects
			// the row actually stored.
			return dto.createPk();
		} 
		catch (Exception _e) {
			_e.printStackTrace();
			// Every exception, including one from getConnection, is printed and then wrapped so
			// callers only deal with StoriesDaoException.
			throw new StoriesDaoException("Exception: " + _e.getMessage(), _e);
		} finally {
			// Runs on success and failure alike; the connection is closed only when this method
			// obtained it.
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * 22 SET placeholders plus the WHERE placeholder make 23, which is why the key is bound at
	 * fixed position 23 in update(). story_id is itself in the SET list, so the row can be given a
	 * new id.
	 */
	protected final String SQL_UPDATE = "UPDATE " + getTableName() + " SET story_id = ?, user_id = ?, title = ?, author = ?, image_path = ?, image_path_med = ?, image_path_sml = ?, public = ?, date_created = ?, date_modified = ?, contest_related = ?, featured = ?, craft = ?, unsaved = ?, audio_path = ?, is_processing = ?, is_complied = ?, date_complied = ?, is_error = ?, process_as_mp4 = ?, mp4_job_completed_date = ?, file_name = ? WHERE story_id = ?";

	/**
	 * @see com.sylerix.dao.StoriesDao#update(com.sylerix.dto.StoriesPk, com.sylerix.dto.Stories)
	 */
	public void update(StoriesPk pk, Stories dto) throws StoriesDaoException
	{
		long t1 = System.currentTimeMillis();
		// declare variables
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();
			
			System.out.println("Executing " + SQL_UPDATE + " with DTO: " + dto);
			
			stmt = conn.prepareStatement(SQL_UPDATE);
			int index=1;
			// The DTO's id goes into the SET list while the pk picks the row. Example: pk 5 with a
			// DTO holding storyId 7 moves row 5 to id 7.
			stmt.setLong( index++, dto.getStoryId() );
			stmt.setLong( index++, dto.getUserId() );
			stmt.setString( index++, dto.getTitle() );
			stmt.setString( index++, dto.getAuthor() );
			stmt.setString( index++, dto.getImagePath() );
			stmt.setString( index++, dto.getImagePathMed() );
			stmt.setString( index++, dto.getImagePathSml() );
			stmt.setShort( index++, dto.getAPublic() );
			stmt.setTimestamp( index++, dto.getDateCreated()==null ? null : new java.sql.Timestamp( dto.getDateCreated().getTime() ) );
			stmt.setTimestamp( index++, dto.getDateModified()==null ? null : new java.sql.Timestamp( dto.getDateModified().getTime() ) );
			if (dto.isContestRelatedNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getContestRelated() );
			}
			
			if (dto.isFeaturedNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getFeatured() );
			}
			
			if (dto.isCraftNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getCraft() );
			}

			
			stmt.setShort( index++, dto.getUnsaved() );
			stmt.setString( index++, dto.getStoredAudioPath() );
			
			if (dto.isIsProcessingNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getIsProcessing() );
			}
			
			if (dto.isIsCompliedNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getIsComplied() );
			}
			
			stmt.setTimestamp( index++, dto.getDateComplied()==null ? null : new java.sql.Timestamp( dto.getDateComplied().getTime() ) );
			
			if (dto.isIsErrorNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getIsError() );
			}
			
			// These three columns follow is_error at positions 20 to 22; mp4_job_requested_date
			// and is_audio_muted are not in this statement.
			stmt.setShort( index++, dto.getProcessAsMp4() );
			stmt.setTimestamp( index++, dto.getMp4JobCompletedDate()==null ? null : new java.sql.Timestamp( dto.getMp4JobCompletedDate().getTime() ) );
			stmt.setString( index++, dto.getFilename() );
			
			// Position 23 is the WHERE story_id placeholder and relies on exactly 22 SET columns
			// being bound before it.
			stmt.setLong( 23, pk.getStoryId() );
			
			// Zero rows means no row had the pk's story_id; no exception is raised in that case.
			int rows = stmt.executeUpdate();
			
			// reset any obj references
			reset(dto);
		
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		} 
		catch (Exception _e) {
			_e.printStackTrace();
			throw new StoriesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * Removes at most the rows whose story_id equals the key.
	 */
	protected final String SQL_DELETE = "DELETE FROM " + getTableName() + " WHERE story_id = ?";

	/**
	 * @see com.sylerix.dao.StoriesDao#delete(com.sylerix.dto.StoriesPk)
	 */
	public void delete(StoriesPk pk) throws StoriesDaoException
	{
		long t1 = System.currentTimeMillis();
		// declare variables
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			System.out.println("Executing " + SQL_DELETE + " with PK: " + pk);
			
			stmt = conn.prepareStatement(SQL_DELETE);
			stmt.setLong( 1, pk.getStoryId() );
			// A key with no matching row simply gives a count of 0 and no error.
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		} 
		catch (Exception _e) {
			_e.printStackTrace();
			throw new StoriesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
		
	}

	/**
	 * @see com.sylerix.dao.StoriesDao#findByPrimaryKey(StoriesPk pk)
	 */
	public Stories findByPrimaryKey(StoriesPk pk) throws StoriesDaoException
	{
		// Unwraps the key and uses the long overload, so both return null when nothing matches.
		return findByPrimaryKey( pk.getStoryId() );
	}

	/**
	 * @see com.sylerix.dao.StoriesDao#findByPrimaryKey(long storyId)
	 */
	public Stories findByPrimaryKey(long storyId) throws StoriesDaoException
	{
		// Returns the first row or null for an empty result rather than an empty array.
		Stories ret[] = findByDynamicSelect( SQL_SELECT + " WHERE story_id = ?", new Object[] {  new Long(storyId) } );
		return ret.length==0 ? null : ret[0];
	}

	/**
	 * @see com.sylerix.dao.StoriesDao#findAll()
	 */
	public Stories[] findAll() throws StoriesDaoException
	{
		// Reads the whole table in story_id order, limited only by maxRows.
		return findByDynamicSelect( SQL_SELECT + " ORDER BY story_id", null);
	}

	/**
	 * @see com.sylerix.dao.StoriesDao#findByUsers(long userId)
	 */
	public Stories[] findByUsers(long userId)
		throws StoriesDaoException
	{
		// Same filter as findWhereUserIdEquals but without an ORDER BY, so row order is left to
		// the database.
		return findByDynamicSelect(SQL_SELECT + " WHERE user_id = ?", new Object[] { new Long(userId) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereStoryIdEquals(long storyId)
	 */
	public Stories[] findWhereStoryIdEquals(long storyId) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE story_id = ? ORDER BY story_id", new Object[] { new Long(storyId) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereUserIdEquals(long userId)
	 */
	public Stories[] findWhereUserIdEquals(long userId) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE user_id = ? ORDER BY user_id", new Object[] { new Long(userId) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereTitleEquals(String title)
	 */
	public Stories[] findWhereTitleEquals(String title) throws StoriesDaoException
	{
		// A null title cannot select rows whose title is NULL, because SQL equality with NULL is
		// never true.
		return findByDynamicSelect( SQL_SELECT + " WHERE title = ? ORDER BY title", new Object[] { title } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereAuthorEquals(String author)
	 */
	public Stories[] findWhereAuthorEquals(String author) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE author = ? ORDER BY author", new Object[] { author } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereImagePathEquals(String imagePath)
	 */
	public Stories[] findWhereImagePathEquals(String imagePath) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE image_path = ? ORDER BY image_path", new Object[] { imagePath } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereImagePathMedEquals(String imagePathMed)
	 */
	public Stories[] findWhereImagePathMedEquals(String imagePathMed) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE image_path_med = ? ORDER BY image_path_med", new Object[] { imagePathMed } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereImagePathSmlEquals(String imagePathSml)
	 */
	public Stories[] findWhereImagePathSmlEquals(String imagePathSml) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE image_path_sml = ? ORDER BY image_path_sml", new Object[] { imagePathSml } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereAPublicEquals(short aPublic)
	 */
	public Stories[] findWhereAPublicEquals(short aPublic) throws StoriesDaoException
	{
		// The primitive is boxed so setObject in findByDynamicSelect can bind it.
		return findByDynamicSelect( SQL_SELECT + " WHERE public = ? ORDER BY public", new Object[] { new Short(aPublic) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereDateCreatedEquals(Date dateCreated)
	 */
	public Stories[] findWhereDateCreatedEquals(Date dateCreated) throws StoriesDaoException
	{
		// Matches only rows whose timestamp equals the given Date exactly to the millisecond it
		// carries.
		return findByDynamicSelect( SQL_SELECT + " WHERE date_created = ? ORDER BY date_created", new Object[] { dateCreated==null ? null : new java.sql.Timestamp( dateCreated.getTime() ) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereDateModifiedEquals(Date dateModified)
	 */
	public Stories[] findWhereDateModifiedEquals(Date dateModified) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE date_modified = ? ORDER BY date_modified", new Object[] { dateModified==null ? null : new java.sql.Timestamp( dateModified.getTime() ) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereContestRelatedEquals(short contestRelated)
	 */
	public Stories[] findWhereContestRelatedEquals(short contestRelated) throws StoriesDaoException
	{
		// Rows whose contest_related is NULL never match, whatever short is passed.
		return findByDynamicSelect( SQL_SELECT + " WHERE contest_related = ? ORDER BY contest_related", new Object[] { new Short(contestRelated) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereFeaturedEquals(short featured)
	 */
	public Stories[] findWhereFeaturedEquals(short featured) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE featured = ? ORDER BY featured", new Object[] { new Short(featured) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereCraftEquals(short craft)
	 */
	public Stories[] findWhereCraftEquals(short craft) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE craft = ? ORDER BY craft", new Object[] { new Short(craft) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereUnsavedEquals(short unsaved)
	 */
	public Stories[] findWhereUnsavedEquals(short unsaved) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE unsaved = ? ORDER BY unsaved", new Object[] { new Short(unsaved) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereAudioPathEquals(String audioPath)
	 */
	public Stories[] findWhereAudioPathEquals(String audioPath) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE audio_path = ? ORDER BY audio_path", new Object[] { audioPath } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereIsProcessingEquals(short isProcessing)
	 */
	public Stories[] findWhereIsProcessingEquals(short isProcessing) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE is_processing = ? ORDER BY is_processing", new Object[] { new Short(isProcessing) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereIsCompliedEquals(short isComplied)
	 */
	public Stories[] findWhereIsCompliedEquals(short isComplied) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE is_complied = ? ORDER BY is_complied", new Object[] { new Short(isComplied) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereIsErrorEquals(short isError)
	 */
	public Stories[] findWhereIsErrorEquals(short isError) throws StoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE is_error = ? ORDER BY is_error", new Object[] { new Short(isError) } );
	}

	/** 
	 * @see com.sylerix.dao.StoriesDao#findWhereDateCompliedEquals(Date dateComplied)
	 */
	public Stories[] findWhereDateCompliedEquals(Date dateComplied) throws StoriesDaoException
	{
		// Converted to Timestamp the same way as the other date finders; null becomes a null
		// parameter.
		return findByDynamicSelect( SQL_SELECT + " WHERE date_complied = ? ORDER BY date_complied", new Object[] { dateComplied==null ? null : new java.sql.Timestamp( dateComplied.getTime() ) } );
	}

 	// ---------------------------------------------------------------------------------------
	
	/**
	 * Creates a DAO that obtains its own connections from the ResourceManager
	 * 
	 */
	public StoriesDaoImpl()
	{
	}

	/**
	 * Creates a DAO that uses the supplied connection
	 * 
	 * @param userConn
	 */
	public StoriesDaoImpl(final Connection userConn)
	{
		// The given connection is stored, not copied or checked; passing null gives the same
		// behaviour as the no-argument constructor.
		this.userConn = userConn;
	}

	/**
	 * Sets the value of maxRows
	 */
	public void setMaxRows(int maxRows)
	{
		// Applies to later queries only; 0 removes the limit, and the insert, update and delete
		// statements ignore it.
		this.maxRows = maxRows;
	}

	/**
	 * Gets the value of maxRows
	 */
	public int getMaxRows()
	{
		return maxRows;
	}

	/**
	 * Returns the name of the table this DAO works on
	 */
	public String getTableName()
	{
		// Single source of the table name used to build every SQL string in this class.
		return "stories";
	}

	/**
	 * Fetches a single row from the result set
	 */
	protected Stories fetchSingleResult(ResultSet rs) throws SQLException
	{
		// Reads only the next row; any further rows in the result set are left unread, and an
		// empty result gives null.
		if (rs.next()) {
			Stories dto = new Stories();
			populateDto( dto, rs );
			return dto;
		}
		else {
			return null;
		}
	}

	/**
	 * Fetches multiple rows from the result set
	 */
	protected Stories[] fetchMultiResults(ResultSet rs) throws SQLException
	{
		// Drains the result set in order, one new DTO per row, and returns an empty array rather
		// than null when there are no rows.
		Collection resultList = new ArrayList();
		while (rs.next()) {
			Stories dto = new Stories();
			populateDto(dto, rs);
			resultList.add(dto);
		}
		
		// create a new array of the correct type and size
		Stories ret[] = new Stories[resultList.size()];
		
		// copy the list into an array
		resultList.toArray(ret);
		
		return ret;
	}
	
	/**
	 * Populates a DTO with data from a ResultSet
	 */
	protected void populateDto(Stories dto, ResultSet rs) throws SQLException
	{
		// Reads by position, so the result set must list columns in the SQL_SELECT order and hold
		// at least 24 of them.
		dto.setStoryId( rs.getLong( COLUMN_STORY_ID ) );
		dto.setUserId( rs.getLong( COLUMN_USER_ID ) );
		dto.setTitle( rs.getString( COLUMN_TITLE ) );
		dto.setAuthor( rs.getString( COLUMN_AUTHOR ) );
		dto.setImagePath( rs.getString( COLUMN_IMAGE_PATH ) );
		dto.setImagePathMed( rs.getString( COLUMN_IMAGE_PATH_MED ) );
		dto.setImagePathSml( rs.getString( COLUMN_IMAGE_PATH_SML ) );
		dto.setAPublic( rs.getShort( COLUMN_A_PUBLIC ) );
		dto.setDateCreated( rs.getTimestamp( COLUMN_DATE_CREATED ) );
		dto.setDateModified( rs.getTimestamp( COLUMN_DATE_MODIFIED ) );
		dto.setContestRelated( rs.getShort( COLUMN_CONTEST_RELATED ) );
		
		// wasNull reports on the most recent getter only, so each check must follow its own
		// getShort directly; a zero read from a NULL column is then marked through the null flag.
		if (rs.wasNull()) {
			dto.setContestRelatedNull( true );
		}
		
		// Read after the contest_related check and before the featured getter, so it does not
		// disturb either wasNull test.
		dto.setIsAudioMuted( rs.getBoolean( COLUMN_IS_AUDIO_MUTED ) );
		
		dto.setFeatured( rs.getShort( COLUMN_FEATURED ) );
		
		if (rs.wasNull()) {
			dto.setFeaturedNull( true );
		}
		
		dto.setCraft( rs.getShort( COLUMN_CRAFT ) );
		
		if (rs.wasNull()) {
			dto.setCraftNull( true );
		}
		
		dto.setUnsaved( rs.getShort( COLUMN_UNSAVED ) );
		// Stored through setAudioPath while insert and update read getStoredAudioPath.
		dto.setAudioPath( rs.getString( COLUMN_AUDIO_PATH ) );
		dto.setIsProcessing( rs.getShort( COLUMN_IS_PROCESSING ) );
		
		if (rs.wasNull()) {
			dto.setIsProcessingNull( true );
		}
		
		dto.setIsComplied( rs.getShort( COLUMN_IS_COMPLIED ) );
		
		if (rs.wasNull()) {
			dto.setIsCompliedNull( true );
		}
		
		dto.setDateComplied( rs.getTimestamp( COLUMN_DATE_COMPLIED ) );
		dto.setIsError( rs.getShort( COLUMN_IS_ERROR ) );
		
		if (rs.wasNull()) {
			dto.setIsErrorNull( true );
		}
		
		// These four columns have no null flag; a NULL short reads as 0 and a NULL timestamp as
		// null.
		dto.setProcessAsMp4( rs.getShort( COLUMN_PROCESS_AS_MP4 ) );
		dto.setMp4JobRequestedDate( rs.getTimestamp( COLUMN_MP4_JOB_REQUESTED_DATE ) );
		dto.setMp4JobCompletedDate( rs.getTimestamp( COLUMN_MP4_JOB_COMPLETED_DATE ) );
		dto.setFilename( rs.getString( COLUMN_FILE_NAME ) );
	}

	/**
	 * Resets (sets to null) any object references in the specified DTO
	 */
	protected void reset(Stories dto)
	{
		// nothing to do here
	}
		
	/**
	 * Returns all rows from the stories table that match the specified arbitrary SQL statement
	 */
	public Stories[] findByDynamicSelect(String sql, Object[] sqlParams) throws StoriesDaoException
	{
		// declare variables
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			// Same ownership rule as the writes: only a connection taken here is closed in the
			// finally block.
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			System.out.println("Executing " + sql);
			
			// prepare statement
			stmt = conn.prepareStatement( sql );
			// maxRows is read at call time, so a setMaxRows call affects every later query on this
			// instance.
			stmt.setMaxRows( maxRows );
			
			// Binds parameters in array order to placeholders 1..n; a null array binds nothing, so
			// the SQL must then have no placeholders.
			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			// fetchMultiResults reads all rows before the finally block closes the result set.
			rs = stmt.executeQuery();

			// fetch the results
			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new StoriesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			// Closed result set first, then statement, then the connection if this method owns it.
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * Returns all rows from the stories table that match the specified SQL where clause
	 */
	public Stories[] findByDynamicWhere(String sql, Object[] sqlParams) throws StoriesDaoException
	{
		// declare variables
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			// construct the SQL statement
			String SQL = SQL_SELECT + " WHERE " + sql;

			// The caller's text follows the standard select list and WHERE, so it must be a
			// condition, optionally with ORDER BY. Example: "user_id = ? ORDER BY title" with {
			// new Long(3) } gives the stories of user 3 sorted by title.
			System.out.println("Executing " + SQL);
			
			// prepare statement
			stmt = conn.prepareStatement( SQL );
			stmt.setMaxRows( maxRows );
			
			// Same positional binding as findByDynamicSelect; the array must supply one value for
			// each placeholder in the clause.
			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();

			// fetch the results
			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new StoriesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}
}
