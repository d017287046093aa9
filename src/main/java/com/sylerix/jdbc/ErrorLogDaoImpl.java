/*
 * Maps the error_log table to ErrorLog objects over JDBC, with the same structure as the contacts
 * DAO. Finders compose SELECTs over the four columns in SQL_SELECT and all run through
 * findByDynamicSelect, which binds parameters, caps rows at maxRows and builds the array via
 * fetchMultiResults and populateDto. insert reads back a generated id, and update and delete
 * address a row by ErrorLogPk. A connection given to the constructor is reused and left open;
 * otherwise each call takes one from ResourceManager and closes it in finally, and every failure
 * reaches the caller as ErrorLogDaoException.
 */
package com.sylerix.jdbc;

import com.sylerix.dao.ErrorLogDao;
import com.sylerix.dto.ErrorLog;
import com.sylerix.dto.ErrorLogPk;
import com.sylerix.exceptions.ErrorLogDaoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * State is limited to userConn and maxRows, and every query reads both, so threads sharing an
 * instance share them too.
 */
public class ErrorLogDaoImpl extends AbstractDAO implements ErrorLogDao {

	/**
	 * When non-null this connection is used by every call and never closed here, so the caller
	 * owns commit, rollback and close.
	 */
	protected Connection userConn;

	/**
	 * The four columns' order must agree with the COLUMN_ constants, since populateDto maps by
	 * index rather than by name.
	 */
	protected final String SQL_SELECT = "SELECT id, description, story_id, date_created FROM " + getTableName();

	/**
	 * 0 by default, meaning no row limit under JDBC's setMaxRows.
	 */
	protected int maxRows;

	/**
	 * Placeholders are bound by insert in this same column order: id, description, story_id,
	 * date_created.
	 */
	protected final String SQL_INSERT = "INSERT INTO " + getTableName() + " ( id, description, story_id, date_created ) VALUES ( ?, ?, ?, ? )";

	/**
	 * One-based indexes into SQL_SELECT's columns; insert also uses COLUMN_ID to read the first
	 * generated-key column.
	 */
	protected static final int COLUMN_ID = 1;
	protected static final int COLUMN_DESCRIPTION = 2;
	protected static final int COLUMN_STORY_ID = 3;
	protected static final int COLUMN_DATE_CREATED = 4;
	protected static final int NUMBER_OF_COLUMNS = 4;
	protected static final int PK_COLUMN_ID = 1;

	/**
	 * @see com.sylerix.dao.ErrorLogDao#insert(com.sylerix.dto.ErrorLog)
	 */
	public ErrorLogPk insert(ErrorLog dto) throws ErrorLogDaoException
	{
		long t1 = System.currentTimeMillis();
		// Remembered so that finally closes only a connection this call borrowed.
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			// Requests generated keys so that an id assigned by the database can be copied back
			// into the DTO.
			stmt = conn.prepareStatement( SQL_INSERT, Statement.RETURN_GENERATED_KEYS );
			int index=1;
			// Sends the DTO's current id, 0 when it was never set.
			stmt.setLong( index++, dto.getId() );
			stmt.setString( index++, dto.getDescription() );
			stmt.setLong( index++, dto.getStoryId() );
			// A null date binds SQL NULL; otherwise the millisecond value becomes a new Timestamp.
			stmt.setTimestamp( index++, dto.getDateCreated()==null ? null : new java.sql.Timestamp( dto.getDateCreated().getTime() ) );
			System.out.println("Executing " + SQL_INSERT + " with DTO: " + dto);
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");

			// The generated id overwrites the DTO's id only if the driver returned a key row; with
			// no row the id passed in stays.
			rs = stmt.getGeneratedKeys();
			if (rs != null && rs.next()) {
				dto.setId( rs.getLong(COLUMN_ID));
			}

			reset(dto);
			// Created after the copy, so the key carries the generated id when there is one.
			return dto.createPk();
		}
		catch (Exception _e) {
			// Checked and unchecked exceptions alike are printed and wrapped, and the original is
			// kept as the cause.
			_e.printStackTrace();
			throw new ErrorLogDaoException("Exception: " + _e.getMessage(), _e);
		} finally {
			// Runs after success or failure and closes the connection only when this method
			// obtained it.
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * id is both set from the DTO and matched against the key, so passing a DTO with a new id
	 * renumbers the row; the fifth placeholder is the old id.
	 */
	protected final String SQL_UPDATE = "UPDATE " + getTableName() + " SET id = ?, description = ?, story_id = ?, date_created = ? WHERE id = ?";

	/**
	 * @see com.sylerix.dao.ErrorLogDao#update(com.sylerix.dto.ErrorLogPk, com.sylerix.dto.ErrorLog)
	 */
	public void update(ErrorLogPk pk, ErrorLog dto) throws ErrorLogDaoException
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
			stmt.setLong( index++, dto.getId() );
			stmt.setString( index++, dto.getDescription() );
			stmt.setLong( index++, dto.getStoryId() );
			stmt.setTimestamp( index++, dto.getDateCreated()==null ? null : new java.sql.Timestamp( dto.getDateCreated().getTime() ) );
			// Position 5 follows the four DTO fields bound at positions 1 to 4.
			stmt.setLong( 5, pk.getId() );
			// A key with no matching row yields 0 affected rows and no exception.
			int rows = stmt.executeUpdate();
			reset(dto);
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new ErrorLogDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	protected final String SQL_DELETE = "DELETE FROM " + getTableName() + " WHERE id = ?";

	/**
	 * @see com.sylerix.dao.ErrorLogDao#delete(com.sylerix.dto.ErrorLogPk)
	 */
	public void delete(ErrorLogPk pk) throws ErrorLogDaoException
	{
		long t1 = System.currentTimeMillis();
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();
			System.out.println("Executing " + SQL_DELETE + " with PK: " + pk);
			stmt = conn.prepareStatement(SQL_DELETE);
			// A missing id just reports 0 rows affected.
			stmt.setLong( 1, pk.getId() );
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new ErrorLogDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * @see com.sylerix.dao.ErrorLogDao#findByPrimaryKey(ErrorLogPk pk)
	 */
	public ErrorLog findByPrimaryKey(ErrorLogPk pk) throws ErrorLogDaoException
	{
		// A null pk raises NullPointerException here, before any try block, so the caller receives
		// it unwrapped.
		return findByPrimaryKey( pk.getId() );
	}

	/**
	 * @see com.sylerix.dao.ErrorLogDao#findByPrimaryKey(long id)
	 */
	public ErrorLog findByPrimaryKey(long id) throws ErrorLogDaoException
	{
		// Returns null for no match, or the first element of the result if several rows share the
		// id.
		ErrorLog ret[] = findByDynamicSelect( SQL_SELECT + " WHERE id = ?", new Object[] { new Long(id) } );
		return ret.length==0 ? null : ret[0];
	}

	/**
	 * @see com.sylerix.dao.ErrorLogDao#findAll()
	 */
	public ErrorLog[] findAll() throws ErrorLogDaoException
	{
		// null parameters mean the binding loop in findByDynamicSelect does nothing.
		return findByDynamicSelect( SQL_SELECT + " ORDER BY id", null);
	}

	/**
	 * @see com.sylerix.dao.ErrorLogDao#findWhereIdEquals(long id)
	 */
	public ErrorLog[] findWhereIdEquals(long id) throws ErrorLogDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE id = ? ORDER BY id", new Object[] { new Long(id) } );
	}

	/**
	 * @see com.sylerix.dao.ErrorLogDao#findWhereDescriptionEquals(String description)
	 */
	public ErrorLog[] findWhereDescriptionEquals(String description) throws ErrorLogDaoException
	{
		// String equality is decided by the database's collation, not by Java's equals.
		return findByDynamicSelect( SQL_SELECT + " WHERE description = ? ORDER BY description", new Object[] { description } );
	}

	/**
	 * @see com.sylerix.dao.ErrorLogDao#findWhereStoryIdEquals(long storyId)
	 */
	public ErrorLog[] findWhereStoryIdEquals(long storyId) throws ErrorLogDaoException
	{
		// Sorting on the filtered column leaves rows with the same story_id in the database's
		// order.
		return findByDynamicSelect( SQL_SELECT + " WHERE story_id = ? ORDER BY story_id", new Object[] { new Long(storyId) } );
	}

	/**
	 * @see com.sylerix.dao.ErrorLogDao#findWhereDateCreatedEquals(Date dateCreated)
	 */
	public ErrorLog[] findWhereDateCreatedEquals(Date dateCreated) throws ErrorLogDaoException
	{
		// The Timestamp carries the time of day, so only rows equal to this exact instant, as the
		// database compares them, match.
		return findByDynamicSelect( SQL_SELECT + " WHERE date_created = ? ORDER BY date_created", new Object[] { dateCreated==null ? null : new java.sql.Timestamp( dateCreated.getTime() ) } );
	}

	/**
	 * Creates a DAO that obtains its own connections from the ResourceManager
	 */
	public ErrorLogDaoImpl()
	{
	}

	/**
	 * Creates a DAO that uses the supplied connection
	 *
	 * @param userConn
	 */
	public ErrorLogDaoImpl(final Connection userConn)
	{
		// With a connection kept, no method touches ResourceManager for connections or closes this
		// one.
		this.userConn = userConn;
	}

	/**
	 * Sets the value of maxRows
	 */
	public void setMaxRows(int maxRows)
	{
		// Read by both dynamic finders on every later query; for example, 50 limits findAll to
		// fifty rows.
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
		// Consulted while the SQL fields initialize, so the table name is settled when the
		// instance is constructed.
		return "error_log";
	}

	/**
	 * Fetches a single row from the result set
	 */
	protected ErrorLog fetchSingleResult(ResultSet rs) throws SQLException
	{
		// Returns null once the cursor has no further row, and otherwise maps exactly one row.
		if (rs.next()) {
			ErrorLog dto = new ErrorLog();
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
	protected ErrorLog[] fetchMultiResults(ResultSet rs) throws SQLException
	{
		// Rows are collected in cursor order so that any ORDER BY survives into the array.
		Collection resultList = new ArrayList();
		while (rs.next()) {
			ErrorLog dto = new ErrorLog();
			populateDto(dto, rs);
			resultList.add(dto);
		}

		// Zero rows give an empty array, never null.
		ErrorLog ret[] = new ErrorLog[resultList.size()];
		resultList.toArray(ret);
		return ret;
	}

	/**
	 * Populates a DTO with data from a ResultSet
	 */
	protected void populateDto(ErrorLog dto, ResultSet rs) throws SQLException
	{
		// Positional reads mean custom SQL given to findByDynamicSelect must list these four
		// columns in this order.
		dto.setId( rs.getLong( COLUMN_ID ) );
		dto.setDescription( rs.getString( COLUMN_DESCRIPTION ) );
		// A NULL story_id comes back as 0, since getLong has no null result.
		dto.setStoryId( rs.getLong( COLUMN_STORY_ID ) );
		// SQL NULL yields null; otherwise a java.sql.Timestamp is stored as the Date.
		dto.setDateCreated( rs.getTimestamp( COLUMN_DATE_CREATED ) );
	}

	/**
	 * Resets (sets to null) any object references in the specified DTO
	 */
	protected void reset(ErrorLog dto)
	{
	}

	/**
	 * Returns all rows from the error_log table that match the specified arbitrary SQL statement
	 */
	public ErrorLog[] findByDynamicSelect(String sql, Object[] sqlParams) throws ErrorLogDaoException
	{
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();
			System.out.println("Executing " + sql);
			// The statement text runs unchanged, and only sqlParams values are bound.
			stmt = conn.prepareStatement( sql );
			// The cap is set per statement from the field's current value.
			stmt.setMaxRows( maxRows );
			// One-based binding in array order, so a single-element array fills the first
			// placeholder and a null array binds nothing.
			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();
			// All rows become DTOs before finally closes the cursor, so the array stands on its
			// own.
			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new ErrorLogDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * Returns all rows from the error_log table that match the specified SQL where clause
	 */
	public ErrorLog[] findByDynamicWhere(String sql, Object[] sqlParams) throws ErrorLogDaoException
	{
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();
			// The clause is appended after WHERE unchanged; for example, "story_id = ?" queries
			// error_log rows with that story id.
			String SQL = SQL_SELECT + " WHERE " + sql;
			System.out.println("Executing " + SQL);
			stmt = conn.prepareStatement( SQL );
			stmt.setMaxRows( maxRows );
			// Placeholders in the caller's clause are numbered from 1, matching the order of
			// sqlParams.
			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();
			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new ErrorLogDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}
}
