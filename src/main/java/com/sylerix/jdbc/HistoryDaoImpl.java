/*
 * Maps rows of the history table to History objects and back over JDBC, with one method per
 * insert, update, delete or lookup. Every lookup builds a SELECT over the same eleven columns and
 * goes through findByDynamicSelect or findByDynamicWhere. Those two bind positional parameters,
 * cap the row count with maxRows and turn each row into a History through populateDto. When a
 * connection was passed to the constructor, every call reuses it and leaves it open; otherwise
 * each call takes its own connection from ResourceManager and closes it in its finally block.
 * Failures of any kind are printed and rethrown wrapped in HistoryDaoException.
 */
package com.sylerix.jdbc;

import com.sylerix.dao.HistoryDao;
import com.sylerix.dto.History;
import com.sylerix.dto.HistoryPk;
import com.sylerix.exceptions.HistoryDaoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class HistoryDaoImpl extends AbstractDAO implements HistoryDao {

	/**
	 * Connection handed to the second constructor, or null. When it is non-null, every method uses
	 * it instead of ResourceManager and never closes it, so the caller owns its lifetime and any
	 * transaction on it.
	 */
	protected Connection userConn;
	
	/**
	 * The column order here fixes the result-set positions that the COLUMN_ constants below read
	 * in populateDto. Adding or reordering a column means renumbering those constants to match.
	 * The string is built per instance from getTableName() while fields are initialised.
	 */
	protected final String SQL_SELECT = "SELECT history_id, session_id, page_controller, page_action, page_params, page_title, page_type, referer, user_ip, user_agent, date FROM " + getTableName();
	
	/**
	 * Row cap passed to setMaxRows on every query. It starts at 0, which JDBC treats as no limit.
	 * A negative value makes setMaxRows throw, and the query fails with the wrapped exception.
	 */
	protected int maxRows;

	/**
	 * Binds all eleven columns including history_id, so the id written comes from the DTO. The
	 * placeholder positions match the order of the setter calls in insert.
	 */
	protected final String SQL_INSERT = "INSERT INTO " + getTableName() + " ( history_id, session_id, page_controller, page_action, page_params, page_title, page_type, referer, user_ip, user_agent, date ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

	/**
	 * One-based positions in the SELECT column list. COLUMN_HISTORY_ID is also used as position 1
	 * of the generated-keys result set in insert.
	 */
	protected static final int COLUMN_HISTORY_ID = 1;
	protected static final int COLUMN_SESSION_ID = 2;
	protected static final int COLUMN_PAGE_CONTROLLER = 3;
	protected static final int COLUMN_PAGE_ACTION = 4;
	protected static final int COLUMN_PAGE_PARAMS = 5;
	protected static final int COLUMN_PAGE_TITLE = 6;
	protected static final int COLUMN_PAGE_TYPE = 7;
	protected static final int COLUMN_REFERER = 8;
	protected static final int COLUMN_USER_IP = 9;
	protected static final int COLUMN_USER_AGENT = 10;
	protected static final int COLUMN_DATE = 11;
	protected static final int NUMBER_OF_COLUMNS = 11;
	protected static final int PK_COLUMN_HISTORY_ID = 1;

	/**
 	 * @see com.sylerix.dao.HistoryDao#insert(com.sylerix.dto.History)
 	 */
 	public HistoryPk insert(History dto) throws HistoryDaoException
 	{
		// The start time is taken before the connection is obtained, so the logged duration
		// includes getting the connection and preparing the statement.
		long t1 = System.currentTimeMillis();

		// declare variable(s)
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			// isConnSupplied decides both which connection is used here and whether the finally
			// block closes it.
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();
			
			// RETURN_GENERATED_KEYS asks the driver to expose any key the database generates for
			// this row, which is read back after executeUpdate.
			stmt = conn.prepareStatement( SQL_INSERT, Statement.RETURN_GENERATED_KEYS );
			int index=1;
			stmt.setLong( index++, dto.getHistoryId() );
			stmt.setLong( index++, dto.getSessionId() );
			stmt.setString( index++, dto.getPageController() );
			stmt.setString( index++, dto.getPageAction() );
			stmt.setString( index++, dto.getPageParams() );
			stmt.setString( index++, dto.getPageTitle() );
			stmt.setShort( index++, dto.getPageType() );
			stmt.setString( index++, dto.getReferer() );
			stmt.setString( index++, dto.getUserIp() );
			stmt.setString( index++, dto.getUserAgent() );
			// A null date is bound as a null Timestamp; otherwise its millisecond value is carried
			// into a java.sql.Timestamp.
			stmt.setTimestamp( index++, dto.getDate()==null ? null : new java.sql.Timestamp( dto.getDate().getTime() ) );
			
			// execute the INSERT statement
			System.out.println("Executing " + SQL_INSERT + " with DTO: " + dto);
			
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
			
			// get the generated key
			rs = stmt.getGeneratedKeys();
			// set the key in the obj
			if (rs != null && rs.next()) {
				// If the database returned a generated key, it overwrites the DTO's id. With no
				// generated-key row the id passed in is kept; for example, a DTO carrying 42
				// yields a key built from 42.
				dto.setHistoryId( rs.getLong(COLUMN_HISTORY_ID));
			}

			// reset any obj references
			reset(dto);

			// createPk reads the DTO's id after the generated-key step, so it reflects whichever
			// value that step left.
			return dto.createPk();
		} 
		catch (Exception _e) {
			// Every exception type is caught here, including a NullPointerException from a null
			// dto. It is printed and rethrown with the original kept as the cause.
			_e.printStackTrace();
			throw new HistoryDaoException("Exception: " + _e.getMessage(), _e);
		} finally {
			// The result set and statement are closed before the connection. The connection is
			// closed only when this call took it from ResourceManager.
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * history_id appears both in SET, taken from the DTO, and in WHERE, taken from the pk. Passing
	 * a DTO whose id differs from the pk therefore moves the row to the DTO's id.
	 */
	protected final String SQL_UPDATE = "UPDATE " + getTableName() + " SET history_id = ?, session_id = ?, page_controller = ?, page_action = ?, page_params = ?, page_title = ?, page_type = ?, referer = ?, user_ip = ?, user_agent = ?, date = ? WHERE history_id = ?";

	/**
	 * @see com.sylerix.dao.HistoryDao#update(com.sylerix.dto.HistoryPk, com.sylerix.dto.History)
	 */
	public void update(HistoryPk pk, History dto) throws HistoryDaoException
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
			stmt.setLong( index++, dto.getHistoryId() );
			stmt.setLong( index++, dto.getSessionId() );
			stmt.setString( index++, dto.getPageController() );
			stmt.setString( index++, dto.getPageAction() );
			stmt.setString( index++, dto.getPageParams() );
			stmt.setString( index++, dto.getPageTitle() );
			stmt.setShort( index++, dto.getPageType() );
			stmt.setString( index++, dto.getReferer() );
			stmt.setString( index++, dto.getUserIp() );
			stmt.setString( index++, dto.getUserAgent() );
			stmt.setTimestamp( index++, dto.getDate()==null ? null : new java.sql.Timestamp( dto.getDate().getTime() ) );
			// Position 12 is the WHERE placeholder; the eleven SET values above fill positions 1
			// to 11 through index.
			stmt.setLong( 12, pk.getHistoryId() );
			// A pk matching no row updates zero rows and raises no error; only the logged count
			// shows it.
			int rows = stmt.executeUpdate();
			
			// reset any obj references
			reset(dto);
		
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		} 
		catch (Exception _e) {
			_e.printStackTrace();
			throw new HistoryDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	protected final String SQL_DELETE = "DELETE FROM " + getTableName() + " WHERE history_id = ?";

	/**
	 * @see com.sylerix.dao.HistoryDao#delete(com.sylerix.dto.HistoryPk)
	 */
	public void delete(HistoryPk pk) throws HistoryDaoException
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
			stmt.setLong( 1, pk.getHistoryId() );
			// Deleting a key that does not exist affects zero rows and returns normally.
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		} 
		catch (Exception _e) {
			_e.printStackTrace();
			throw new HistoryDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * @see com.sylerix.dao.HistoryDao#findByPrimaryKey(HistoryPk pk)
	 */
	public History findByPrimaryKey(HistoryPk pk) throws HistoryDaoException
	{
		// A null pk throws a NullPointerException here, before any query runs and without
		// HistoryDaoException wrapping.
		return findByPrimaryKey( pk.getHistoryId() );
	}

	/**
	 * @see com.sylerix.dao.HistoryDao#findByPrimaryKey(long historyId)
	 */
	public History findByPrimaryKey(long historyId) throws HistoryDaoException
	{
		// Returns null when the query yields no row. If several rows share the id, the first row
		// the database returns is used.
		History ret[] = findByDynamicSelect( SQL_SELECT + " WHERE history_id = ?", new Object[] {  new Long(historyId) } );
		return ret.length==0 ? null : ret[0];
	}

	/**
	 * @see com.sylerix.dao.HistoryDao#findAll()
	 */
	public History[] findAll() throws HistoryDaoException
	{
		// A null parameter array is allowed, because the binding loop in findByDynamicSelect
		// checks for null before each step.
		return findByDynamicSelect( SQL_SELECT + " ORDER BY history_id", null);
	}

	/**
	 * @see com.sylerix.dao.HistoryDao#findBySession(long sessionId)
	 */
	public History[] findBySession(long sessionId)
		throws HistoryDaoException
	{
		// There is no ORDER BY, so rows come back in whatever order the database chooses, unlike
		// findWhereSessionIdEquals.
		return findByDynamicSelect(SQL_SELECT + " WHERE session_id = ?", new Object[] { new Long(sessionId) } );
	}

	/** 
	 * @see com.sylerix.dao.HistoryDao#findWhereHistoryIdEquals(long historyId)
	 */
	public History[] findWhereHistoryIdEquals(long historyId) throws HistoryDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE history_id = ? ORDER BY history_id", new Object[] { new Long(historyId) } );
	}

	/** 
	 * @see com.sylerix.dao.HistoryDao#findWhereSessionIdEquals(long sessionId)
	 */
	public History[] findWhereSessionIdEquals(long sessionId) throws HistoryDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE session_id = ? ORDER BY session_id", new Object[] { new Long(sessionId) } );
	}

	/** 
	 * @see com.sylerix.dao.HistoryDao#findWherePageControllerEquals(String pageController)
	 */
	public History[] findWherePageControllerEquals(String pageController) throws HistoryDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE page_controller = ? ORDER BY page_controller", new Object[] { pageController } );
	}

	/** 
	 * @see com.sylerix.dao.HistoryDao#findWherePageActionEquals(String pageAction)
	 */
	public History[] findWherePageActionEquals(String pageAction) throws HistoryDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE page_action = ? ORDER BY page_action", new Object[] { pageAction } );
	}

	/** 
	 * @see com.sylerix.dao.HistoryDao#findWherePageParamsEquals(String pageParams)
	 */
	public History[] findWherePageParamsEquals(String pageParams) throws HistoryDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE page_params = ? ORDER BY page_params", new Object[] { pageParams } );
	}

	/** 
	 * @see com.sylerix.dao.HistoryDao#findWherePageTitleEquals(String pageTitle)
	 */
	public History[] findWherePageTitleEquals(String pageTitle) throws HistoryDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE page_title = ? ORDER BY page_title", new Object[] { pageTitle } );
	}

	/** 
	 * @see com.sylerix.dao.HistoryDao#findWherePageTypeEquals(short pageType)
	 */
	public History[] findWherePageTypeEquals(short pageType) throws HistoryDaoException
	{
		// The short is boxed so that setObject binds it the same way as the other parameters.
		return findByDynamicSelect( SQL_SELECT + " WHERE page_type = ? ORDER BY page_type", new Object[] { new Short(pageType) } );
	}

	/** 
	 * @see com.sylerix.dao.HistoryDao#findWhereRefererEquals(String referer)
	 */
	public History[] findWhereRefererEquals(String referer) throws HistoryDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE referer = ? ORDER BY referer", new Object[] { referer } );
	}

	/** 
	 * @see com.sylerix.dao.HistoryDao#findWhereUserIpEquals(String userIp)
	 */
	public History[] findWhereUserIpEquals(String userIp) throws HistoryDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE user_ip = ? ORDER BY user_ip", new Object[] { userIp } );
	}

	/** 
	 * @see com.sylerix.dao.HistoryDao#findWhereUserAgentEquals(String userAgent)
	 */
	public History[] findWhereUserAgentEquals(String userAgent) throws HistoryDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE user_agent = ? ORDER BY user_agent", new Object[] { userAgent } );
	}

	/** 
	 * @see com.sylerix.dao.HistoryDao#findWhereDateEquals(Date date)
	 */
	public History[] findWhereDateEquals(Date date) throws HistoryDaoException
	{
		// The java.util.Date is turned into a java.sql.Timestamp so that it is bound as a
		// timestamp value with its milliseconds kept.
		return findByDynamicSelect( SQL_SELECT + " WHERE date = ? ORDER BY date", new Object[] { date==null ? null : new java.sql.Timestamp( date.getTime() ) } );
	}

 	// ---------------------------------------------------------------------------------------
	
	/**
	 * Creates a DAO that obtains its own connections from the ResourceManager
	 * 
	 */
	public HistoryDaoImpl()
	{
	}

	/**
	 * Creates a DAO that uses the supplied connection
	 * 
	 * @param userConn
	 */
	public HistoryDaoImpl(final Connection userConn)
	{
		// Storing a non-null connection switches every method to reuse it and leave it open.
		this.userConn = userConn;
	}

	/**
	 * Sets the value of maxRows
	 */
	public void setMaxRows(int maxRows)
	{
		// The new value takes effect on the next query; it is read only by findByDynamicSelect and
		// findByDynamicWhere.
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
		// This is called while the SQL fields are initialised, so the table name is fixed into
		// every statement string when the object is created.
		return "history";
	}

	/**
	 * Fetches a single row from the result set
	 */
	protected History fetchSingleResult(ResultSet rs) throws SQLException
	{
		// Advances the cursor once, so it reads at most the next row and returns null when none
		// remains.
		if (rs.next()) {
			History dto = new History();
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
	protected History[] fetchMultiResults(ResultSet rs) throws SQLException
	{
		// Collects every remaining row, so an empty result gives a zero-length array rather than
		// null, which findByPrimaryKey relies on.
		Collection resultList = new ArrayList();
		while (rs.next()) {
			History dto = new History();
			populateDto(dto, rs);
			resultList.add(dto);
		}
		
		// create a new array of the correct type and size
		History ret[] = new History[resultList.size()];
		
		// copy the list into an array
		resultList.toArray(ret);
		
		return ret;
	}
	
	/**
	 * Populates a DTO with data from a ResultSet
	 */
	protected void populateDto(History dto, ResultSet rs) throws SQLException
	{
		// Columns are read by position, so this depends on the column order of SQL_SELECT. JDBC
		// getLong and getShort return 0 for SQL NULL, so a null session_id or page_type arrives as
		// 0 with no way to tell it apart. getTimestamp returns null for a null date.
		dto.setHistoryId( rs.getLong( COLUMN_HISTORY_ID ) );
		dto.setSessionId( rs.getLong( COLUMN_SESSION_ID ) );
		dto.setPageController( rs.getString( COLUMN_PAGE_CONTROLLER ) );
		dto.setPageAction( rs.getString( COLUMN_PAGE_ACTION ) );
		dto.setPageParams( rs.getString( COLUMN_PAGE_PARAMS ) );
		dto.setPageTitle( rs.getString( COLUMN_PAGE_TITLE ) );
		dto.setPageType( rs.getShort( COLUMN_PAGE_TYPE ) );
		dto.setReferer( rs.getString( COLUMN_REFERER ) );
		dto.setUserIp( rs.getString( COLUMN_USER_IP ) );
		dto.setUserAgent( rs.getString( COLUMN_USER_AGENT ) );
		dto.setDate( rs.getTimestamp( COLUMN_DATE ) );
	}

	/**
	 * Resets (sets to null) any object references in the specified DTO
	 */
	protected void reset(History dto)
	{
		// nothing to do here
	}
		
	/**
	 * Returns all rows from the history table that match the specified arbitrary SQL statement
	 */
	public History[] findByDynamicSelect(String sql, Object[] sqlParams) throws HistoryDaoException
	{
		// declare variables
		boolean isConnSupplied = (userConn != null);
		// The sql is executed exactly as given, so it must select the eleven columns in the order
		// of SQL_SELECT for populateDto to read them correctly.
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			System.out.println("Executing " + sql);
			
			// prepare statement
			stmt = conn.prepareStatement( sql );
			// The row cap is applied before execution. For example, a maxRows of 1 makes findAll
			// return at most one History.
			stmt.setMaxRows( maxRows );
			
			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				// Parameters fill placeholders from position 1 in array order, and setObject lets
				// the driver pick the SQL type from each Java value.
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();

			// fetch the results
			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new HistoryDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * Returns all rows from the history table that match the specified SQL where clause
	 */
	public History[] findByDynamicWhere(String sql, Object[] sqlParams) throws HistoryDaoException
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

			// The caller's text is appended after WHERE, so it may also carry trailing clauses.
			// For example, "session_id = ? ORDER BY date" with one Long parameter returns that
			// session's rows sorted by date.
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
			throw new HistoryDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			// The connection is closed only when this call opened it, so a supplied connection
			// stays usable after the call.
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}
}
