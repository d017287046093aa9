/*
 * Maps rows of the green_tips table, each holding an id, a text and a creation time, to GreenTips
 * objects and back over plain JDBC. A connection given to the constructor is used and left open;
 * otherwise each method takes one from ResourceManager and closes it in its finally block. insert,
 * update and delete bind DTO fields to positional placeholders, while every finder routes through
 * findByDynamicSelect, which binds the parameters, applies maxRows and builds an array through
 * fetchMultiResults and populateDto. Failures are printed and rethrown as GreenTipsDaoException,
 * with the cause attached.
 */
package com.sylerix.jdbc;

import com.sylerix.dao.GreenTipsDao;
import com.sylerix.dto.GreenTips;
import com.sylerix.dto.GreenTipsPk;
import com.sylerix.exceptions.GreenTipsDaoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class GreenTipsDaoImpl extends AbstractDAO implements GreenTipsDao {

	/**
	 * Caller-owned connection. When it is set, no method here closes it.
	 */
	protected Connection userConn;

	/**
	 * The order tip_id, tip_text, date_created fixes the positions 1 to 3 that populateDto reads
	 * by. The string is built once per instance from getTableName.
	 */
	protected final String SQL_SELECT = "SELECT tip_id, tip_text, date_created FROM " + getTableName();

	/**
	 * Row limit applied to every finder. The default 0 means no limit under JDBC.
	 */
	protected int maxRows;

	/**
	 * insert binds the three placeholders in this column order.
	 */
	protected final String SQL_INSERT = "INSERT INTO " + getTableName() + " ( tip_id, tip_text, date_created ) VALUES ( ?, ?, ? )";

	protected static final int COLUMN_TIP_ID = 1;
	protected static final int COLUMN_TIP_TEXT = 2;
	protected static final int COLUMN_DATE_CREATED = 3;
	protected static final int NUMBER_OF_COLUMNS = 3;
	protected static final int PK_COLUMN_TIP_ID = 1;

	/**
	 * @see com.sylerix.dao.GreenTipsDao#insert(com.sylerix.dto.GreenTips)
	 */
	public GreenTipsPk insert(GreenTips dto) throws GreenTipsDaoException
	{
		// The elapsed time logged later includes getting the connection.
		long t1 = System.currentTimeMillis();
		// declare variables
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			// Asks the driver to return any key the database generates for the new row.
			stmt = conn.prepareStatement( SQL_INSERT, Statement.RETURN_GENERATED_KEYS );
			int index=1;
			stmt.setLong( index++, dto.getTipId() );
			stmt.setString( index++, dto.getTipText() );
			// The date is carried over by its milliseconds, so the time of day is kept. A null
			// date is bound as SQL NULL.
			stmt.setTimestamp( index++, dto.getDateCreated()==null ? null : new java.sql.Timestamp( dto.getDateCreated().getTime() ) );
			System.out.println("Executing " + SQL_INSERT + " with DTO: " + dto);
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");

			// get the generated key
			rs = stmt.getGeneratedKeys();
			// If the database generates a key, it overwrites tip_id in the given DTO before the
			// key object is built. Otherwise the id the caller set is kept.
			if (rs != null && rs.next()) {
				dto.setTipId( rs.getLong(COLUMN_TIP_ID));
			}

			// reset any obj references
			reset(dto);

			return dto.createPk();
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new GreenTipsDaoException("Exception: " + _e.getMessage(), _e);
		} finally {
			ResourceManager.close(stmt);
			// The connection is closed only when this method took it from ResourceManager.
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * The SET list also rewrites tip_id from the DTO while the WHERE clause uses the key, so the
	 * row can be moved to a new id.
	 */
	protected final String SQL_UPDATE = "UPDATE " + getTableName() + " SET tip_id = ?, tip_text = ?, date_created = ? WHERE tip_id = ?";

	/**
	 * @see com.sylerix.dao.GreenTipsDao#update(com.sylerix.dto.GreenTipsPk, com.sylerix.dto.GreenTips)
	 */
	public void update(GreenTipsPk pk, GreenTips dto) throws GreenTipsDaoException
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
			stmt.setLong( index++, dto.getTipId() );
			stmt.setString( index++, dto.getTipText() );
			stmt.setTimestamp( index++, dto.getDateCreated()==null ? null : new java.sql.Timestamp( dto.getDateCreated().getTime() ) );
			// Placeholder 4 is the WHERE key, right after the three SET values, and adding a
			// column to SQL_UPDATE shifts it. For example, a pk of 3 with a dto id of 8 renumbers
			// row 3 as 8.
			stmt.setLong( 4, pk.getTipId() );
			// A key that matches no row gives 0 rows and no exception.
			int rows = stmt.executeUpdate();

			// reset any obj references
			reset(dto);

			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new GreenTipsDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	protected final String SQL_DELETE = "DELETE FROM " + getTableName() + " WHERE tip_id = ?";

	/**
	 * @see com.sylerix.dao.GreenTipsDao#delete(com.sylerix.dto.GreenTipsPk)
	 */
	public void delete(GreenTipsPk pk) throws GreenTipsDaoException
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
			stmt.setLong( 1, pk.getTipId() );
			// Deleting a missing id affects 0 rows and is not treated as an error.
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new GreenTipsDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * @see com.sylerix.dao.GreenTipsDao#findByPrimaryKey(GreenTipsPk pk)
	 */
	public GreenTips findByPrimaryKey(GreenTipsPk pk) throws GreenTipsDaoException
	{
		// Delegates with the key's id, so both lookups run one query.
		return findByPrimaryKey( pk.getTipId() );
	}

	/**
	 * @see com.sylerix.dao.GreenTipsDao#findByPrimaryKey(long tipId)
	 */
	public GreenTips findByPrimaryKey(long tipId) throws GreenTipsDaoException
	{
		// Returns the first row, or null when nothing matches.
		GreenTips ret[] = findByDynamicSelect( SQL_SELECT + " WHERE tip_id = ?", new Object[] {  new Long(tipId) } );
		return ret.length==0 ? null : ret[0];
	}

	/**
	 * @see com.sylerix.dao.GreenTipsDao#findAll()
	 */
	public GreenTips[] findAll() throws GreenTipsDaoException
	{
		// No parameters are bound, and the rows come back in id order.
		return findByDynamicSelect( SQL_SELECT + " ORDER BY tip_id", null);
	}

	/**
	 * @see com.sylerix.dao.GreenTipsDao#findWhereTipIdEquals(long tipId)
	 */
	public GreenTips[] findWhereTipIdEquals(long tipId) throws GreenTipsDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE tip_id = ? ORDER BY tip_id", new Object[] { new Long(tipId) } );
	}

	/**
	 * @see com.sylerix.dao.GreenTipsDao#findWhereTipTextEquals(String tipText)
	 */
	public GreenTips[] findWhereTipTextEquals(String tipText) throws GreenTipsDaoException
	{
		// The text is compared with =, so only an exact match under the database's collation is
		// returned.
		return findByDynamicSelect( SQL_SELECT + " WHERE tip_text = ? ORDER BY tip_text", new Object[] { tipText } );
	}

	/**
	 * @see com.sylerix.dao.GreenTipsDao#findWhereDateCreatedEquals(Date dateCreated)
	 */
	public GreenTips[] findWhereDateCreatedEquals(Date dateCreated) throws GreenTipsDaoException
	{
		// The comparison includes the time of day, because the whole millisecond value is bound as
		// a Timestamp.
		return findByDynamicSelect( SQL_SELECT + " WHERE date_created = ? ORDER BY date_created", new Object[] { dateCreated==null ? null : new java.sql.Timestamp( dateCreated.getTime() ) } );
	}

	/**
	 * Creates a DAO that obtains its own connections from the ResourceManager
	 */
	public GreenTipsDaoImpl()
	{
	}

	/**
	 * Creates a DAO that uses the supplied connection
	 *
	 * @param userConn
	 */
	public GreenTipsDaoImpl(final Connection userConn)
	{
		// Stored as given. A null behaves like the no-argument constructor.
		this.userConn = userConn;
	}

	/**
	 * Sets the value of maxRows
	 */
	public void setMaxRows(int maxRows)
	{
		// Applies to every later finder call on this instance.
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
		// Read during field initialisation to build every SQL string.
		return "green_tips";
	}

	/**
	 * Fetches a single row from the result set
	 */
	protected GreenTips fetchSingleResult(ResultSet rs) throws SQLException
	{
		// Consumes at most one row and returns null when the cursor is exhausted.
		if (rs.next()) {
			GreenTips dto = new GreenTips();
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
	protected GreenTips[] fetchMultiResults(ResultSet rs) throws SQLException
	{
		// Collects rows until the cursor ends. No rows gives an empty array, not null.
		Collection resultList = new ArrayList();
		while (rs.next()) {
			GreenTips dto = new GreenTips();
			populateDto(dto, rs);
			resultList.add(dto);
		}

		// create a new array of the correct type and size
		GreenTips ret[] = new GreenTips[resultList.size()];

		// copy the list into an array
		resultList.toArray(ret);

		return ret;
	}

	/**
	 * Populates a DTO with data from a ResultSet
	 */
	protected void populateDto(GreenTips dto, ResultSet rs) throws SQLException
	{
		// Reads by position, so any SQL passed to findByDynamicSelect must select these three
		// columns first and in this order.
		dto.setTipId( rs.getLong( COLUMN_TIP_ID ) );
		dto.setTipText( rs.getString( COLUMN_TIP_TEXT ) );
		dto.setDateCreated( rs.getTimestamp( COLUMN_DATE_CREATED ) );
	}

	/**
	 * Resets (sets to null) any object references in the specified DTO
	 */
	protected void reset(GreenTips dto)
	{
		// nothing to do here
	}

	/**
	 * Returns all rows from the green_tips table that match the specified arbitrary SQL statement
	 */
	public GreenTips[] findByDynamicSelect(String sql, Object[] sqlParams) throws GreenTipsDaoException
	{
		// declare variables
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			System.out.println("Executing " + sql);

			// prepare statement
			stmt = conn.prepareStatement( sql );
			// 0 means no limit on the returned rows.
			stmt.setMaxRows( maxRows );

			// Values are bound in array order to placeholders 1, 2 and so on. A null array binds
			// none.
			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			// Rows are copied out before the finally block closes the result set, statement and
			// any owned connection.
			rs = stmt.executeQuery();

			// fetch the results
			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new GreenTipsDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * Returns all rows from the green_tips table that match the specified SQL where clause
	 */
	public GreenTips[] findByDynamicWhere(String sql, Object[] sqlParams) throws GreenTipsDaoException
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

			// The condition is appended after " WHERE " as given, for example "tip_text LIKE ?"
			// with one value in sqlParams.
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
			throw new GreenTipsDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}
}
