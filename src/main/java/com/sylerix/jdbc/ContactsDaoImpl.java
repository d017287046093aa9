/*
 * Maps the contacts table to Contacts objects over JDBC. Every finder builds a SELECT from the
 * fixed column list in SQL_SELECT and goes through findByDynamicSelect, which binds parameters by
 * position, applies maxRows and turns rows into Contacts via fetchMultiResults and populateDto.
 * Insert, update and delete bind the DTO fields in column order. Each call either uses the
 * Connection given to the constructor and leaves it open, or borrows one from ResourceManager and
 * closes it in finally, and failures are printed and rethrown wrapped in ContactsDaoException.
 */
package com.sylerix.jdbc;

import com.sylerix.dao.ContactsDao;
import com.sylerix.dto.Contacts;
import com.sylerix.dto.ContactsPk;
import com.sylerix.exceptions.ContactsDaoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * An instance's only mutable state is userConn and maxRows, and every query reads both, so threads
 * sharing one instance also share that connection and row cap.
 */
public class ContactsDaoImpl extends AbstractDAO implements ContactsDao {

	/**
	 * Null after the no-arg constructor; when set, every method uses it and none closes it, so its
	 * lifetime and transactions belong to the caller.
	 */
	protected Connection userConn;

	/**
	 * Column order must match the COLUMN_ indexes below, because populateDto reads by position;
	 * adding a column means changing both. getTableName is called while this field initializes.
	 */
	protected final String SQL_SELECT = "SELECT contact_id, user_id, name, email, image_path, date_created, date_modified FROM " + getTableName();

	/**
	 * Defaults to 0, which JDBC's Statement.setMaxRows treats as no limit.
	 */
	protected int maxRows;

	/**
	 * Seven placeholders, which insert binds in the same column order as SQL_SELECT.
	 */
	protected final String SQL_INSERT = "INSERT INTO " + getTableName() + " ( contact_id, user_id, name, email, image_path, date_created, date_modified ) VALUES ( ?, ?, ?, ?, ?, ?, ? )";

	/**
	 * One-based positions in SQL_SELECT's result, used by populateDto; insert also reads the
	 * generated key at COLUMN_CONTACT_ID, which is the first generated-key column.
	 */
	protected static final int COLUMN_CONTACT_ID = 1;
	protected static final int COLUMN_USER_ID = 2;
	protected static final int COLUMN_NAME = 3;
	protected static final int COLUMN_EMAIL = 4;
	protected static final int COLUMN_IMAGE_PATH = 5;
	protected static final int COLUMN_DATE_CREATED = 6;
	protected static final int COLUMN_DATE_MODIFIED = 7;
	protected static final int NUMBER_OF_COLUMNS = 7;
	protected static final int PK_COLUMN_CONTACT_ID = 1;

	/**
	 * @see com.sylerix.dao.ContactsDao#insert(com.sylerix.dto.Contacts)
	 */
	public ContactsPk insert(Contacts dto) throws ContactsDaoException
	{
		// Start time for the elapsed milliseconds printed after the statement runs.
		long t1 = System.currentTimeMillis();
		// Decided once per call so that finally closes only a connection this method borrowed
		// itself.
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			stmt = conn.prepareStatement( SQL_INSERT, Statement.RETURN_GENERATED_KEYS );
			int index=1;
			// The DTO's id is sent as is, which is 0 for a DTO whose id was never set.
			stmt.setLong( index++, dto.getContactId() );
			stmt.setLong( index++, dto.getUserId() );
			stmt.setString( index++, dto.getName() );
			stmt.setString( index++, dto.getEmail() );
			stmt.setString( index++, dto.getImagePath() );
			// A null Date binds SQL NULL; otherwise its milliseconds are copied into a new
			// Timestamp, so a Date of 1000 ms binds a Timestamp of 1000 ms.
			stmt.setTimestamp( index++, dto.getDateCreated()==null ? null : new java.sql.Timestamp( dto.getDateCreated().getTime() ) );
			stmt.setTimestamp( index++, dto.getDateModified()==null ? null : new java.sql.Timestamp( dto.getDateModified().getTime() ) );
			System.out.println("Executing " + SQL_INSERT + " with DTO: " + dto);

			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");

			// If the driver returns a key row, its value replaces the DTO's contactId; otherwise
			// the id passed in is kept. Either way the caller's dto is updated in place.
			rs = stmt.getGeneratedKeys();
			if (rs != null && rs.next()) {
				dto.setContactId( rs.getLong(COLUMN_CONTACT_ID));
			}

			reset(dto);

			// Built after the key copy, so the returned key carries the database-assigned id when
			// there was one.
			return dto.createPk();
		}
		catch (Exception _e) {
			// Any exception is printed and rethrown wrapped with the original as its cause; this
			// includes runtime ones such as a NullPointerException from a null dto.
			_e.printStackTrace();
			throw new ContactsDaoException("Exception: " + _e.getMessage(), _e);
		} finally {
			// Runs on success and failure alike, closing the result set, then the statement, then
			// the connection only if it was borrowed.
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * The SET list also rewrites contact_id from the DTO while WHERE uses the key object, so an
	 * update can move a row to a new id; the eighth placeholder holds the old key.
	 */
	protected final String SQL_UPDATE = "UPDATE " + getTableName() + " SET contact_id = ?, user_id = ?, name = ?, email = ?, image_path = ?, date_created = ?, date_modified = ? WHERE contact_id = ?";

	/**
	 * @see com.sylerix.dao.ContactsDao#update(com.sylerix.dto.ContactsPk, com.sylerix.dto.Contacts)
	 */
	public void update(ContactsPk pk, Contacts dto) throws ContactsDaoException
	{
		long t1 = System.currentTimeMillis();
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			System.out.println("Executing " + SQL_UPDATE + " with DTO: " + dto);

			stmt = conn.prepareStatement(SQL_UPDATE);
			int index=1;
			stmt.setLong( index++, dto.getContactId() );
			stmt.setLong( index++, dto.getUserId() );
			stmt.setString( index++, dto.getName() );
			stmt.setString( index++, dto.getEmail() );
			stmt.setString( index++, dto.getImagePath() );
			stmt.setTimestamp( index++, dto.getDateCreated()==null ? null : new java.sql.Timestamp( dto.getDateCreated().getTime() ) );
			stmt.setTimestamp( index++, dto.getDateModified()==null ? null : new java.sql.Timestamp( dto.getDateModified().getTime() ) );
			// Position 8 is written literally because the seven DTO fields fill positions 1 to 7.
			stmt.setLong( 8, pk.getContactId() );
			// When no row matches pk, executeUpdate returns 0 and no exception is raised; the
			// count is only printed.
			int rows = stmt.executeUpdate();
			reset(dto);

			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new ContactsDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	protected final String SQL_DELETE = "DELETE FROM " + getTableName() + " WHERE contact_id = ?";

	/**
	 * @see com.sylerix.dao.ContactsDao#delete(com.sylerix.dto.ContactsPk)
	 */
	public void delete(ContactsPk pk) throws ContactsDaoException
	{
		long t1 = System.currentTimeMillis();
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			System.out.println("Executing " + SQL_DELETE + " with PK: " + pk);

			stmt = conn.prepareStatement(SQL_DELETE);
			// Deleting an id that has no row likewise just reports 0 rows affected.
			stmt.setLong( 1, pk.getContactId() );
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new ContactsDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * @see com.sylerix.dao.ContactsDao#findByPrimaryKey(ContactsPk pk)
	 */
	public Contacts findByPrimaryKey(ContactsPk pk) throws ContactsDaoException
	{
		// A null pk throws NullPointerException here, outside any try, so the caller gets it
		// unwrapped rather than as ContactsDaoException.
		return findByPrimaryKey( pk.getContactId() );
	}

	/**
	 * @see com.sylerix.dao.ContactsDao#findByPrimaryKey(long contactId)
	 */
	public Contacts findByPrimaryKey(long contactId) throws ContactsDaoException
	{
		// The id is boxed for setObject; when the query returns no rows the result is null, and
		// otherwise only the first element is returned.
		Contacts ret[] = findByDynamicSelect( SQL_SELECT + " WHERE contact_id = ?", new Object[] { new Long(contactId) } );
		return ret.length==0 ? null : ret[0];
	}

	/**
	 * @see com.sylerix.dao.ContactsDao#findAll()
	 */
	public Contacts[] findAll() throws ContactsDaoException
	{
		// A null parameter array makes findByDynamicSelect skip binding entirely.
		return findByDynamicSelect( SQL_SELECT + " ORDER BY contact_id", null);
	}

	/**
	 * @see com.sylerix.dao.ContactsDao#findByUsers(long userId)
	 */
	public Contacts[] findByUsers(long userId) throws ContactsDaoException
	{
		// No ORDER BY here, so row order is whatever the database returns, unlike
		// findWhereUserIdEquals.
		return findByDynamicSelect( SQL_SELECT + " WHERE user_id = ?", new Object[] { new Long(userId) } );
	}

	/**
	 * @see com.sylerix.dao.ContactsDao#findWhereContactIdEquals(long contactId)
	 */
	public Contacts[] findWhereContactIdEquals(long contactId) throws ContactsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE contact_id = ? ORDER BY contact_id", new Object[] { new Long(contactId) } );
	}

	/**
	 * @see com.sylerix.dao.ContactsDao#findWhereUserIdEquals(long userId)
	 */
	public Contacts[] findWhereUserIdEquals(long userId) throws ContactsDaoException
	{
		// Ordering by the column the query filters on leaves rows with the same user in the
		// database's own order.
		return findByDynamicSelect( SQL_SELECT + " WHERE user_id = ? ORDER BY user_id", new Object[] { new Long(userId) } );
	}

	/**
	 * @see com.sylerix.dao.ContactsDao#findWhereNameEquals(String name)
	 */
	public Contacts[] findWhereNameEquals(String name) throws ContactsDaoException
	{
		// The database evaluates the equality, so its collation decides case and accent matching.
		return findByDynamicSelect( SQL_SELECT + " WHERE name = ? ORDER BY name", new Object[] { name } );
	}

	/**
	 * @see com.sylerix.dao.ContactsDao#findWhereEmailEquals(String email)
	 */
	public Contacts[] findWhereEmailEquals(String email) throws ContactsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE email = ? ORDER BY email", new Object[] { email } );
	}

	/**
	 * @see com.sylerix.dao.ContactsDao#findWhereImagePathEquals(String imagePath)
	 */
	public Contacts[] findWhereImagePathEquals(String imagePath) throws ContactsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE image_path = ? ORDER BY image_path", new Object[] { imagePath } );
	}

	/**
	 * @see com.sylerix.dao.ContactsDao#findWhereDateCreatedEquals(Date dateCreated)
	 */
	public Contacts[] findWhereDateCreatedEquals(Date dateCreated) throws ContactsDaoException
	{
		// Converting to Timestamp keeps the time of day in the comparison instead of only the
		// calendar day.
		return findByDynamicSelect( SQL_SELECT + " WHERE date_created = ? ORDER BY date_created", new Object[] { dateCreated==null ? null : new java.sql.Timestamp( dateCreated.getTime() ) } );
	}

	/**
	 * @see com.sylerix.dao.ContactsDao#findWhereDateModifiedEquals(Date dateModified)
	 */
	public Contacts[] findWhereDateModifiedEquals(Date dateModified) throws ContactsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE date_modified = ? ORDER BY date_modified", new Object[] { dateModified==null ? null : new java.sql.Timestamp( dateModified.getTime() ) } );
	}

	/**
	 * Creates a DAO that obtains its own connections from the ResourceManager
	 */
	public ContactsDaoImpl()
	{
	}

	/**
	 * Creates a DAO that uses the supplied connection
	 *
	 * @param userConn
	 */
	public ContactsDaoImpl(final Connection userConn)
	{
		// Storing the connection makes every method skip ResourceManager for it and leave it open.
		this.userConn = userConn;
	}

	/**
	 * Sets the value of maxRows
	 */
	public void setMaxRows(int maxRows)
	{
		// Applied by both dynamic finders to each later statement; for example, 10 caps findAll at
		// ten rows.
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
		// Read while the SQL string fields initialize, so its value settles the table for the
		// instance's whole lifetime.
		return "contacts";
	}

	/**
	 * Fetches a single row from the result set
	 */
	protected Contacts fetchSingleResult(ResultSet rs) throws SQLException
	{
		// Advances the cursor at most one row and returns null when no row is left.
		if (rs.next()) {
			Contacts dto = new Contacts();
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
	protected Contacts[] fetchMultiResults(ResultSet rs) throws SQLException
	{
		// Filled in cursor order, so the array keeps any ORDER BY the query had.
		Collection resultList = new ArrayList();
		while (rs.next()) {
			Contacts dto = new Contacts();
			populateDto( dto, rs );
			resultList.add( dto );
		}

		// An empty result gives a zero-length array, never null, which findByPrimaryKey relies on.
		Contacts ret[] = new Contacts[ resultList.size() ];
		resultList.toArray( ret );
		return ret;
	}

	/**
	 * Populates a DTO with data from a ResultSet
	 */
	protected void populateDto(Contacts dto, ResultSet rs) throws SQLException
	{
		// Reads by position, so SQL passed to findByDynamicSelect must select these seven columns
		// in this order for the mapping to hold.
		dto.setContactId( rs.getLong( COLUMN_CONTACT_ID ) );
		// getLong returns 0 for SQL NULL, so a NULL user_id is indistinguishable from 0.
		dto.setUserId( rs.getLong( COLUMN_USER_ID ) );
		dto.setName( rs.getString( COLUMN_NAME ) );
		dto.setEmail( rs.getString( COLUMN_EMAIL ) );
		dto.setImagePath( rs.getString( COLUMN_IMAGE_PATH ) );
		// A java.sql.Timestamp is stored into the Date field, and a NULL column stays null.
		dto.setDateCreated( rs.getTimestamp( COLUMN_DATE_CREATED ) );
		dto.setDateModified( rs.getTimestamp( COLUMN_DATE_MODIFIED ) );
	}

	/**
	 * Resets (sets to null) any object references in the specified DTO
	 */
	protected void reset(Contacts dto)
	{
	}

	/**
	 * Returns all rows from the contacts table that match the specified arbitrary SQL statement
	 */
	public Contacts[] findByDynamicSelect(String sql, Object[] sqlParams) throws ContactsDaoException
	{
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			System.out.println("Executing " + sql);

			// The sql text is executed exactly as given; only the values in sqlParams are bound as
			// parameters.
			stmt = conn.prepareStatement( sql );
			// The cap applies to this statement only and is read from the field on each call.
			stmt.setMaxRows( maxRows );

			// Binds one-based in array order, so {Long 7} fills the first placeholder. A null
			// array binds nothing, and a count that differs from the placeholders is left to the
			// driver to reject.
			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();

			// All rows are copied into DTOs before finally closes the result set, so the returned
			// array does not need the cursor.
			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new ContactsDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * Returns all rows from the contacts table that match the specified SQL where clause
	 */
	public Contacts[] findByDynamicWhere(String sql, Object[] sqlParams) throws ContactsDaoException
	{
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			// The caller's text follows WHERE unchanged; for example, "user_id = ? ORDER BY name"
			// yields SQL_SELECT plus " WHERE user_id = ? ORDER BY name".
			String SQL = SQL_SELECT + " WHERE " + sql;

			System.out.println("Executing " + SQL);

			stmt = conn.prepareStatement( SQL );
			stmt.setMaxRows( maxRows );

			// Binds by position the same way as findByDynamicSelect, and placeholders inside the
			// caller's clause are numbered from 1.
			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();

			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new ContactsDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}
}
