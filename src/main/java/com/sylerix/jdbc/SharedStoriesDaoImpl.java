/*
 * Maps rows of the shared_stories table (shared_story_id, user_id, story_id) to SharedStories
 * objects with plain JDBC prepared statements. Every finder builds a SELECT and passes it to
 * findByDynamicSelect, which runs it and hands the result set to fetchMultiResults and populateDto
 * to build one object per row. Each operation uses the connection given to the constructor if
 * there was one; otherwise it opens a fresh one through ResourceManager and closes it in its
 * finally block. Any exception is printed and rethrown wrapped in SharedStoriesDaoException.
 */
package com.sylerix.jdbc;

import com.sylerix.dao.SharedStoriesDao;
import com.sylerix.dto.SharedStories;
import com.sylerix.dto.SharedStoriesPk;
import com.sylerix.exceptions.SharedStoriesDaoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The SQL strings below are final instance fields built from getTableName() when the object is
 * constructed.
 */
public class SharedStoriesDaoImpl extends AbstractDAO implements SharedStoriesDao {

	/**
	 * When null, each call opens and closes its own connection. When set, every call reuses it and
	 * never closes it, so its lifetime belongs to the caller.
	 */
	protected Connection userConn;

	/**
	 * The column order here is what the COLUMN_ constants and populateDto read by position.
	 * Reordering this list without changing them would put values into the wrong fields.
	 */
	protected final String SQL_SELECT = "SELECT shared_story_id, user_id, story_id FROM " + getTableName();

	/**
	 * Passed to setMaxRows on every query. It starts at 0, which JDBC treats as no limit.
	 */
	protected int maxRows;

	/**
	 * The key column is bound from the DTO like the others. insert replaces the DTO's id
	 * afterwards only if the driver returns a generated key.
	 */
	protected final String SQL_INSERT = "INSERT INTO " + getTableName() + " ( shared_story_id, user_id, story_id ) VALUES ( ?, ?, ? )";

	/**
	 * These are 1-based positions of the columns in SQL_SELECT, used by populateDto.
	 * COLUMN_SHARED_STORY_ID is also used as the column index into the generated-keys result set.
	 */
	protected static final int COLUMN_SHARED_STORY_ID = 1;
	protected static final int COLUMN_USER_ID = 2;
	protected static final int COLUMN_STORY_ID = 3;
	protected static final int NUMBER_OF_COLUMNS = 3;
	protected static final int PK_COLUMN_SHARED_STORY_ID = 1;

	/**
	 * @see com.sylerix.dao.SharedStoriesDao#insert(com.sylerix.dto.SharedStories)
	 */
	public SharedStoriesPk insert(SharedStories dto) throws SharedStoriesDaoException
	{
		// Taken before the connection is obtained, so the logged time includes opening a
		// connection when none was supplied.
		long t1 = System.currentTimeMillis();
		// declare variables
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			// RETURN_GENERATED_KEYS asks the driver to make any database-generated key available
			// through getGeneratedKeys after the update.
			stmt = conn.prepareStatement( SQL_INSERT, Statement.RETURN_GENERATED_KEYS );
			int index=1;
			// Parameters are bound in the order of SQL_INSERT's column list: shared_story_id,
			// user_id, story_id.
			stmt.setLong( index++, dto.getSharedStoryId() );
			stmt.setLong( index++, dto.getUserId() );
			stmt.setLong( index++, dto.getStoryId() );
			System.out.println("Executing " + SQL_INSERT + " with DTO: " + dto);
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");

			// get the generated key
			rs = stmt.getGeneratedKeys();
			// If the driver returns no key row, the id bound from the DTO stays, and createPk
			// reports that id.
			if (rs != null && rs.next()) {
				dto.setSharedStoryId( rs.getLong(COLUMN_SHARED_STORY_ID));
			}

			// reset any obj references
			reset(dto);

			// The key is built after the possible copy of the generated id, so it reflects the
			// generated value when there is one.
			return dto.createPk();
		}
		catch (Exception _e) {
			// Every failure is printed and rethrown with the original as its cause, including a
			// jdbc.properties that ResourceManager cannot read.
			_e.printStackTrace();
			throw new SharedStoriesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			// A supplied connection is left open. Only a connection this call opened is closed.
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * shared_story_id appears in both SET and WHERE, so an update can move a row to a new key.
	 */
	protected final String SQL_UPDATE = "UPDATE " + getTableName() + " SET shared_story_id = ?, user_id = ?, story_id = ? WHERE shared_story_id = ?";

	/**
	 * @see com.sylerix.dao.SharedStoriesDao#update(com.sylerix.dto.SharedStoriesPk, com.sylerix.dto.SharedStories)
	 */
	public void update(SharedStoriesPk pk, SharedStories dto) throws SharedStoriesDaoException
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
			stmt.setLong( index++, dto.getSharedStoryId() );
			stmt.setLong( index++, dto.getUserId() );
			stmt.setLong( index++, dto.getStoryId() );
			// Position 4 is the WHERE parameter, after the three SET values at 1 to 3, and it
			// comes from pk, not the DTO. For example, pk id 7 with a DTO id of 9 rewrites row 7
			// so that it becomes row 9.
			stmt.setLong( 4, pk.getSharedStoryId() );
			int rows = stmt.executeUpdate();

			// reset any obj references
			reset(dto);

			// Taken after the update, so the logged time covers connection setup, preparation and
			// execution.
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new SharedStoriesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	protected final String SQL_DELETE = "DELETE FROM " + getTableName() + " WHERE shared_story_id = ?";

	/**
	 * @see com.sylerix.dao.SharedStoriesDao#delete(com.sylerix.dto.SharedStoriesPk)
	 */
	public void delete(SharedStoriesPk pk) throws SharedStoriesDaoException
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
			// When no row has this id, the logged count is 0 and no exception is raised.
			stmt.setLong( 1, pk.getSharedStoryId() );
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new SharedStoriesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * @see com.sylerix.dao.SharedStoriesDao#findByPrimaryKey(SharedStoriesPk pk)
	 */
	public SharedStories findByPrimaryKey(SharedStoriesPk pk) throws SharedStoriesDaoException
	{
		// Unwraps the key and delegates to the long overload.
		return findByPrimaryKey( pk.getSharedStoryId() );
	}

	/**
	 * @see com.sylerix.dao.SharedStoriesDao#findByPrimaryKey(long sharedStoryId)
	 */
	public SharedStories findByPrimaryKey(long sharedStoryId) throws SharedStoriesDaoException
	{
		SharedStories ret[] = findByDynamicSelect( SQL_SELECT + " WHERE shared_story_id = ?", new Object[] { new Long(sharedStoryId) } );
		// An empty result yields null rather than an exception. If several rows were returned,
		// only the first is used.
		return ret.length==0 ? null : ret[0];
	}

	/**
	 * @see com.sylerix.dao.SharedStoriesDao#findAll()
	 */
	public SharedStories[] findAll() throws SharedStoriesDaoException
	{
		// A null parameter array is allowed because the binding loop in findByDynamicSelect checks
		// for null before reading it.
		return findByDynamicSelect( SQL_SELECT + " ORDER BY shared_story_id", null);
	}

	/**
	 * @see com.sylerix.dao.SharedStoriesDao#findByUsers(long userId)
	 */
	public SharedStories[] findByUsers(long userId) throws SharedStoriesDaoException
	{
		// Every returned row has the same user_id, so this ORDER BY does not fix the order among
		// the rows.
		return findByDynamicSelect( SQL_SELECT + " WHERE user_id = ? ORDER BY user_id", new Object[] { new Long(userId) } );
	}

	/**
	 * @see com.sylerix.dao.SharedStoriesDao#findByStories(long storyId)
	 */
	public SharedStories[] findByStories(long storyId) throws SharedStoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE story_id = ? ORDER BY story_id", new Object[] { new Long(storyId) } );
	}

	/**
	 * @see com.sylerix.dao.SharedStoriesDao#findWhereSharedStoryIdEquals(long sharedStoryId)
	 */
	public SharedStories[] findWhereSharedStoryIdEquals(long sharedStoryId) throws SharedStoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE shared_story_id = ? ORDER BY shared_story_id", new Object[] { new Long(sharedStoryId) } );
	}

	/**
	 * @see com.sylerix.dao.SharedStoriesDao#findWhereUserIdEquals(long userId)
	 */
	public SharedStories[] findWhereUserIdEquals(long userId) throws SharedStoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE user_id = ? ORDER BY user_id", new Object[] { new Long(userId) } );
	}

	/**
	 * @see com.sylerix.dao.SharedStoriesDao#findWhereStoryIdEquals(long storyId)
	 */
	public SharedStories[] findWhereStoryIdEquals(long storyId) throws SharedStoriesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE story_id = ? ORDER BY story_id", new Object[] { new Long(storyId) } );
	}

	/**
	 * Creates a DAO that obtains its own connections from the ResourceManager
	 */
	public SharedStoriesDaoImpl()
	{
	}

	/**
	 * Creates a DAO that uses the supplied connection
	 *
	 * @param userConn
	 */
	public SharedStoriesDaoImpl(final Connection userConn)
	{
		// Supplying a connection makes every method reuse it and skip closing it.
		this.userConn = userConn;
	}

	/**
	 * Sets the value of maxRows
	 */
	public void setMaxRows(int maxRows)
	{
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
		// The field initializers call this, so an override changes the table in every SQL string
		// built above.
		return "shared_stories";
	}

	/**
	 * Fetches a single row from the result set
	 */
	protected SharedStories fetchSingleResult(ResultSet rs) throws SQLException
	{
		// Advances the cursor once. Returns null when the result set has no rows and leaves any
		// further rows unread.
		if (rs.next()) {
			SharedStories dto = new SharedStories();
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
	protected SharedStories[] fetchMultiResults(ResultSet rs) throws SQLException
	{
		// Rows are collected in result order and copied into a SharedStories array of exact size.
		// No rows gives an empty array, not null.
		Collection resultList = new ArrayList();
		while (rs.next()) {
			SharedStories dto = new SharedStories();
			populateDto(dto, rs);
			resultList.add(dto);
		}

		// create a new array of the correct type and size
		SharedStories ret[] = new SharedStories[resultList.size()];

		// copy the list into an array
		resultList.toArray(ret);

		return ret;
	}

	/**
	 * Populates a DTO with data from a ResultSet
	 */
	protected void populateDto(SharedStories dto, ResultSet rs) throws SQLException
	{
		// Reads by position, so any SQL given to findByDynamicSelect must return these three
		// columns first and in SQL_SELECT's order. getLong returns 0 for an SQL NULL.
		dto.setSharedStoryId( rs.getLong( COLUMN_SHARED_STORY_ID ) );
		dto.setUserId( rs.getLong( COLUMN_USER_ID ) );
		dto.setStoryId( rs.getLong( COLUMN_STORY_ID ) );
	}

	/**
	 * Resets (sets to null) any object references in the specified DTO
	 */
	protected void reset(SharedStories dto)
	{
		// nothing to do here
	}

	/**
	 * Returns all rows from the shared_stories table that match the specified arbitrary SQL statement
	 */
	public SharedStories[] findByDynamicSelect(String sql, Object[] sqlParams) throws SharedStoriesDaoException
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
			// Applied before execution. With the default 0 there is no row cap.
			stmt.setMaxRows( maxRows );

			// Parameters bind 1-based in array order, so sqlParams[0] fills the first placeholder.
			// A null array binds nothing, so the SQL must then have no placeholders.
			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();

			// fetch the results
			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new SharedStoriesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * Returns all rows from the shared_stories table that match the specified SQL where clause
	 */
	public SharedStories[] findByDynamicWhere(String sql, Object[] sqlParams) throws SharedStoriesDaoException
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

			// The caller's text follows SQL_SELECT and " WHERE ", so it must be only a condition.
			// For example, "user_id = ?" with {5L} runs SELECT shared_story_id, user_id, story_id
			// FROM shared_stories WHERE user_id = ? with 5 bound.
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
			throw new SharedStoriesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}
}
