/*
 * Maps rows of the gift_cards table to GiftCards objects and back over plain JDBC. Each public
 * operation picks its connection the same way: it uses the one given to the constructor if there
 * is one, and otherwise takes a fresh one from ResourceManager and closes it again in its finally
 * block. insert, update and delete bind each DTO field to a positional placeholder. Every finder
 * builds a SELECT and passes it to findByDynamicSelect, which binds the parameters, applies
 * maxRows and turns the rows into an array through fetchMultiResults and populateDto. Any failure
 * is printed and rethrown as GiftCardsDaoException, with the original exception as its cause.
 */
package com.sylerix.jdbc;

import com.sylerix.dao.GiftCardsDao;
import com.sylerix.dto.GiftCards;
import com.sylerix.dto.GiftCardsPk;
import com.sylerix.exceptions.GiftCardsDaoException;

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

public class GiftCardsDaoImpl extends AbstractDAO implements GiftCardsDao {

	/**
	 * Connection supplied by the caller. When it is non-null, every method runs on it and leaves
	 * it open, so the caller owns its transaction and its closing.
	 */
	protected Connection userConn;

	/**
	 * The column order here fixes the 1-based positions in the COLUMN_ constants that populateDto
	 * reads by, so adding or moving a column means changing both. The string is built once per
	 * instance during field initialisation, by calling getTableName.
	 */
	protected final String SQL_SELECT = "SELECT gift_card_id, order_id, buyer_email, date_created, redemption_code, paid, date_expires, date_redeemed, redeemed_by, gift_receiver, gift_sender, gift_message FROM " + getTableName();

	/**
	 * Passed to setMaxRows on every query. The default 0 means no limit under JDBC, so all
	 * matching rows are returned.
	 */
	protected int maxRows;

	/**
	 * The twelve placeholders must be bound in the same order as the column list, which insert
	 * does by counting up from 1.
	 */
	protected final String SQL_INSERT = "INSERT INTO " + getTableName() + " ( gift_card_id, order_id, buyer_email, date_created, redemption_code, paid, date_expires, date_redeemed, redeemed_by, gift_receiver, gift_sender, gift_message ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

	/**
	 * 1-based positions of the columns in SQL_SELECT, used when reading a row in populateDto and
	 * when reading the generated key.
	 */
	protected static final int COLUMN_GIFT_CARD_ID = 1;
	protected static final int COLUMN_ORDER_ID = 2;
	protected static final int COLUMN_BUYER_EMAIL = 3;
	protected static final int COLUMN_DATE_CREATED = 4;
	protected static final int COLUMN_REDEMPTION_CODE = 5;
	protected static final int COLUMN_PAID = 6;
	protected static final int COLUMN_DATE_EXPIRES = 7;
	protected static final int COLUMN_DATE_REDEEMED = 8;
	protected static final int COLUMN_REDEEMED_BY = 9;
	protected static final int COLUMN_GIFT_RECEIVER = 10;
	protected static final int COLUMN_GIFT_SENDER = 11;
	protected static final int COLUMN_GIFT_MESSAGE = 12;
	/**
	 * Count of columns in the select list, matching the twelve COLUMN_ positions above.
	 */
	protected static final int NUMBER_OF_COLUMNS = 12;
	protected static final int PK_COLUMN_GIFT_CARD_ID = 1;

	/**
	 * @see com.sylerix.dao.GiftCardsDao#insert(com.sylerix.dto.GiftCards)
	 */
	public GiftCardsPk insert(GiftCards dto) throws GiftCardsDaoException
	{
		// Timing starts here, so the logged milliseconds include getting a connection and binding
		// the values, not just the execution.
		long t1 = System.currentTimeMillis();
		// declare variables
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			// RETURN_GENERATED_KEYS asks the driver to hand back any key the database assigns,
			// which is read after executeUpdate.
			stmt = conn.prepareStatement( SQL_INSERT, Statement.RETURN_GENERATED_KEYS );
			int index=1;
			stmt.setLong( index++, dto.getGiftCardId() );
			stmt.setString( index++, dto.getOrderId() );
			stmt.setString( index++, dto.getBuyerEmail() );
			// Each java.util.Date is turned into a java.sql.Timestamp through its millisecond
			// value, so the time of day is kept. A null date is bound as SQL NULL.
			stmt.setTimestamp( index++, dto.getDateCreated()==null ? null : new java.sql.Timestamp( dto.getDateCreated().getTime() ) );
			stmt.setString( index++, dto.getRedemptionCode() );
			stmt.setShort( index++, dto.getPaid() );
			stmt.setTimestamp( index++, dto.getDateExpires()==null ? null : new java.sql.Timestamp( dto.getDateExpires().getTime() ) );
			stmt.setTimestamp( index++, dto.getDateRedeemed()==null ? null : new java.sql.Timestamp( dto.getDateRedeemed().getTime() ) );
			// The DTO keeps a separate null flag for redeemed_by, because a primitive long cannot
			// hold null. When the flag is set, the column is written as a BIGINT NULL instead of
			// the long value.
			if (dto.isRedeemedByNull() ) {
				stmt.setNull( index++, Types.BIGINT );
			} else {
				stmt.setLong( index++, dto.getRedeemedBy() );
			}

			stmt.setString( index++, dto.getGiftReceiver() );
			stmt.setString( index++, dto.getGiftSender() );
			stmt.setString( index++, dto.getGiftMessage() );
			System.out.println("Executing " + SQL_INSERT + " with DTO: " + dto);
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");

			// get the generated key
			rs = stmt.getGeneratedKeys();
			// If the driver returns a generated key, it replaces the id in the passed DTO, so the
			// caller's object and the returned key both hold the database's value. When no key
			// comes back, the id the caller set is kept.
			if (rs != null && rs.next()) {
				dto.setGiftCardId( rs.getLong(COLUMN_GIFT_CARD_ID));
			}

			// reset any obj references
			reset(dto);

			// The key is built from the DTO only after any generated id has been copied in.
			return dto.createPk();
		}
		catch (Exception _e) {
			// Catching Exception also wraps runtime errors such as a null dto, so callers only
			// ever see GiftCardsDaoException.
			_e.printStackTrace();
			throw new GiftCardsDaoException("Exception: " + _e.getMessage(), _e);
		} finally {
			// Resources are closed in the reverse order of opening. The connection is closed only
			// when this method obtained it itself.
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * The SET list also writes gift_card_id from the DTO while the WHERE clause uses the key, so
	 * an update can move a row to a new id.
	 */
	protected final String SQL_UPDATE = "UPDATE " + getTableName() + " SET gift_card_id = ?, order_id = ?, buyer_email = ?, date_created = ?, redemption_code = ?, paid = ?, date_expires = ?, date_redeemed = ?, redeemed_by = ?, gift_receiver = ?, gift_sender = ?, gift_message = ? WHERE gift_card_id = ?";

	/**
	 * @see com.sylerix.dao.GiftCardsDao#update(com.sylerix.dto.GiftCardsPk, com.sylerix.dto.GiftCards)
	 */
	public void update(GiftCardsPk pk, GiftCards dto) throws GiftCardsDaoException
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
			// The first twelve placeholders follow the SET list in the same order as insert.
			// Binding them in any other order would write values into the wrong columns.
			stmt.setLong( index++, dto.getGiftCardId() );
			stmt.setString( index++, dto.getOrderId() );
			stmt.setString( index++, dto.getBuyerEmail() );
			stmt.setTimestamp( index++, dto.getDateCreated()==null ? null : new java.sql.Timestamp( dto.getDateCreated().getTime() ) );
			stmt.setString( index++, dto.getRedemptionCode() );
			stmt.setShort( index++, dto.getPaid() );
			stmt.setTimestamp( index++, dto.getDateExpires()==null ? null : new java.sql.Timestamp( dto.getDateExpires().getTime() ) );
			stmt.setTimestamp( index++, dto.getDateRedeemed()==null ? null : new java.sql.Timestamp( dto.getDateRedeemed().getTime() ) );
			if (dto.isRedeemedByNull() ) {
				stmt.setNull( index++, Types.BIGINT );
			} else {
				stmt.setLong( index++, dto.getRedeemedBy() );
			}

			stmt.setString( index++, dto.getGiftReceiver() );
			stmt.setString( index++, dto.getGiftSender() );
			stmt.setString( index++, dto.getGiftMessage() );
			// After twelve bindings the next position is 13, the WHERE placeholder. It is written
			// as a literal, so adding a SET column means changing this number too. For example, a
			// pk with id 7 and a dto with id 9 turn row 7 into row 9.
			stmt.setLong( 13, pk.getGiftCardId() );
			// Zero rows is not an error: an unknown key just logs 0 rows affected.
			int rows = stmt.executeUpdate();

			// reset any obj references
			reset(dto);

			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new GiftCardsDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	protected final String SQL_DELETE = "DELETE FROM " + getTableName() + " WHERE gift_card_id = ?";

	/**
	 * @see com.sylerix.dao.GiftCardsDao#delete(com.sylerix.dto.GiftCardsPk)
	 */
	public void delete(GiftCardsPk pk) throws GiftCardsDaoException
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
			stmt.setLong( 1, pk.getGiftCardId() );
			// As with update, a key that matches no row deletes nothing and raises no exception.
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new GiftCardsDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findByPrimaryKey(GiftCardsPk pk)
	 */
	public GiftCards findByPrimaryKey(GiftCardsPk pk) throws GiftCardsDaoException
	{
		// Delegates with the key's id, so both lookups share one query.
		return findByPrimaryKey( pk.getGiftCardId() );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findByPrimaryKey(long giftCardId)
	 */
	public GiftCards findByPrimaryKey(long giftCardId) throws GiftCardsDaoException
	{
		// Boxing the id as a Long lets findByDynamicSelect bind it through setObject.
		GiftCards ret[] = findByDynamicSelect( SQL_SELECT + " WHERE gift_card_id = ?", new Object[] {  new Long(giftCardId) } );
		// Returns the first row, or null when nothing matches.
		return ret.length==0 ? null : ret[0];
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findAll()
	 */
	public GiftCards[] findAll() throws GiftCardsDaoException
	{
		// A null parameter array means no placeholders are bound.
		return findByDynamicSelect( SQL_SELECT + " ORDER BY gift_card_id", null);
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findByUsers(long userId)
	 */
	public GiftCards[] findByUsers(long userId)
		throws GiftCardsDaoException
	{
		// Uses the same filter as findWhereRedeemedByEquals but has no ORDER BY, so the row order
		// is whatever the database returns.
		return findByDynamicSelect(SQL_SELECT + " WHERE redeemed_by = ?", new Object[] { new Long(userId) } );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findWhereGiftCardIdEquals(long giftCardId)
	 */
	public GiftCards[] findWhereGiftCardIdEquals(long giftCardId) throws GiftCardsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE gift_card_id = ? ORDER BY gift_card_id", new Object[] { new Long(giftCardId) } );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findWhereOrderIdEquals(String orderId)
	 */
	public GiftCards[] findWhereOrderIdEquals(String orderId) throws GiftCardsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE order_id = ? ORDER BY order_id", new Object[] { orderId } );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findWhereBuyerEmailEquals(String buyerEmail)
	 */
	public GiftCards[] findWhereBuyerEmailEquals(String buyerEmail) throws GiftCardsDaoException
	{
		// Strings are compared with = in SQL, so exact-match rules such as case follow the
		// database's collation.
		return findByDynamicSelect( SQL_SELECT + " WHERE buyer_email = ? ORDER BY buyer_email", new Object[] { buyerEmail } );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findWhereDateCreatedEquals(Date dateCreated)
	 */
	public GiftCards[] findWhereDateCreatedEquals(Date dateCreated) throws GiftCardsDaoException
	{
		// The date is converted to a Timestamp, so the comparison includes the time of day. A Date
		// holding midnight matches only rows stored at exactly that instant.
		return findByDynamicSelect( SQL_SELECT + " WHERE date_created = ? ORDER BY date_created", new Object[] { dateCreated==null ? null : new java.sql.Timestamp( dateCreated.getTime() ) } );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findWhereRedemptionCodeEquals(String redemptionCode)
	 */
	public GiftCards[] findWhereRedemptionCodeEquals(String redemptionCode) throws GiftCardsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE redemption_code = ? ORDER BY redemption_code", new Object[] { redemptionCode } );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findWherePaidEquals(short paid)
	 */
	public GiftCards[] findWherePaidEquals(short paid) throws GiftCardsDaoException
	{
		// Boxed as a Short so that setObject can bind it.
		return findByDynamicSelect( SQL_SELECT + " WHERE paid = ? ORDER BY paid", new Object[] { new Short(paid) } );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findWhereDateExpiresEquals(Date dateExpires)
	 */
	public GiftCards[] findWhereDateExpiresEquals(Date dateExpires) throws GiftCardsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE date_expires = ? ORDER BY date_expires", new Object[] { dateExpires==null ? null : new java.sql.Timestamp( dateExpires.getTime() ) } );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findWhereDateRedeemedEquals(Date dateRedeemed)
	 */
	public GiftCards[] findWhereDateRedeemedEquals(Date dateRedeemed) throws GiftCardsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE date_redeemed = ? ORDER BY date_redeemed", new Object[] { dateRedeemed==null ? null : new java.sql.Timestamp( dateRedeemed.getTime() ) } );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findWhereRedeemedByEquals(long redeemedBy)
	 */
	public GiftCards[] findWhereRedeemedByEquals(long redeemedBy) throws GiftCardsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE redeemed_by = ? ORDER BY redeemed_by", new Object[] { new Long(redeemedBy) } );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findWhereGiftReceiverEquals(String giftReceiver)
	 */
	public GiftCards[] findWhereGiftReceiverEquals(String giftReceiver) throws GiftCardsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE gift_receiver = ? ORDER BY gift_receiver", new Object[] { giftReceiver } );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findWhereGiftSenderEquals(String giftSender)
	 */
	public GiftCards[] findWhereGiftSenderEquals(String giftSender) throws GiftCardsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE gift_sender = ? ORDER BY gift_sender", new Object[] { giftSender } );
	}

	/**
	 * @see com.sylerix.dao.GiftCardsDao#findWhereGiftMessageEquals(String giftMessage)
	 */
	public GiftCards[] findWhereGiftMessageEquals(String giftMessage) throws GiftCardsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE gift_message = ? ORDER BY gift_message", new Object[] { giftMessage } );
	}

	// ---------------------------------------------------------------------------------------

	/**
	 * Creates a DAO that obtains its own connections from the ResourceManager
	 */
	public GiftCardsDaoImpl()
	{
	}

	/**
	 * Creates a DAO that uses the supplied connection
	 *
	 * @param userConn
	 */
	public GiftCardsDaoImpl(final Connection userConn)
	{
		// Stored as given. A null here behaves like the no-argument constructor.
		this.userConn = userConn;
	}

	/**
	 * Sets the value of maxRows
	 */
	public void setMaxRows(int maxRows)
	{
		// Takes effect on the next query and applies to every finder of this instance.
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
		// Read during field initialisation to build every SQL string, so changing it retargets all
		// statements.
		return "gift_cards";
	}

	/**
	 * Fetches a single row from the result set
	 */
	protected GiftCards fetchSingleResult(ResultSet rs) throws SQLException
	{
		// Consumes at most one row from the cursor and returns null when none remain.
		if (rs.next()) {
			GiftCards dto = new GiftCards();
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
	protected GiftCards[] fetchMultiResults(ResultSet rs) throws SQLException
	{
		// Rows are gathered in a list first because their count is unknown until the cursor ends.
		// An empty result gives an empty array, not null.
		Collection resultList = new ArrayList();
		while (rs.next()) {
			GiftCards dto = new GiftCards();
			populateDto(dto, rs);
			resultList.add(dto);
		}

		// create a new array of the correct type and size
		GiftCards ret[] = new GiftCards[resultList.size()];

		// copy the list into an array
		resultList.toArray(ret);

		return ret;
	}

	/**
	 * Populates a DTO with data from a ResultSet
	 */
	protected void populateDto(GiftCards dto, ResultSet rs) throws SQLException
	{
		// Columns are read by position, not by name. Any SQL passed to findByDynamicSelect must
		// therefore select the same twelve columns in the order of SQL_SELECT.
		dto.setGiftCardId( rs.getLong( COLUMN_GIFT_CARD_ID ) );
		dto.setOrderId( rs.getString( COLUMN_ORDER_ID ) );
		dto.setBuyerEmail( rs.getString( COLUMN_BUYER_EMAIL ) );
		dto.setDateCreated( rs.getTimestamp( COLUMN_DATE_CREATED ) );
		dto.setRedemptionCode( rs.getString( COLUMN_REDEMPTION_CODE ) );
		dto.setPaid( rs.getShort( COLUMN_PAID ) );
		dto.setDateExpires( rs.getTimestamp( COLUMN_DATE_EXPIRES ) );
		dto.setDateRedeemed( rs.getTimestamp( COLUMN_DATE_REDEEMED ) );
		// getLong returns 0 for SQL NULL, so wasNull must be checked straight after this read and
		// before any other get, or it would report on a different column.
		dto.setRedeemedBy( rs.getLong( COLUMN_REDEEMED_BY ) );
		if (rs.wasNull()) {
			dto.setRedeemedByNull( true );
		}

		dto.setGiftReceiver( rs.getString( COLUMN_GIFT_RECEIVER ) );
		dto.setGiftSender( rs.getString( COLUMN_GIFT_SENDER ) );
		dto.setGiftMessage( rs.getString( COLUMN_GIFT_MESSAGE ) );
	}

	/**
	 * Resets (sets to null) any object references in the specified DTO
	 */
	protected void reset(GiftCards dto)
	{
		// nothing to do here
	}

	/**
	 * Returns all rows from the gift_cards table that match the specified arbitrary SQL statement
	 */
	public GiftCards[] findByDynamicSelect(String sql, Object[] sqlParams) throws GiftCardsDaoException
	{
		// declare variables
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			// Only the SQL text is logged, not the bound values.
			System.out.println("Executing " + sql);

			// prepare statement
			stmt = conn.prepareStatement( sql );
			stmt.setMaxRows( maxRows );

			// Parameters are bound in array order to placeholders 1, 2 and so on. A null array
			// binds nothing, and the array length must match the number of placeholders in sql.
			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			// All rows are copied into the array before the finally block closes the result set,
			// statement and connection, so the returned objects do not depend on the cursor.
			rs = stmt.executeQuery();

			// fetch the results
			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new GiftCardsDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * Returns all rows from the gift_cards table that match the specified SQL where clause
	 */
	public GiftCards[] findByDynamicWhere(String sql, Object[] sqlParams) throws GiftCardsDaoException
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

			// The caller's text is appended after " WHERE " unchanged, so it holds only the
			// condition. For example, "paid = ? AND redeemed_by = ?" needs two values in
			// sqlParams, which are bound as in findByDynamicSelect.
			System.out.println("Executing " + SQL);

			// prepare statement
			stmt = conn.prepareStatement( SQL );
			stmt.setMaxRows( maxRows );

			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();

			// fetch the results
			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new GiftCardsDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}
}
