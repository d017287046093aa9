/*
 * Reads and writes rows of the mp4_files table as MP4Files objects over JDBC. A connection given
 * to the constructor is reused and left open; otherwise each call opens its own connection from
 * ResourceManager and closes it. Inserts and updates bind seven columns, writing SQL NULL for
 * is_processing, is_complied and is_error when the DTO's matching null flag is set. Every lookup
 * goes through findByDynamicSelect or findByDynamicWhere, which cap rows with maxRows and build
 * one DTO per row in populateDto, where wasNull restores those flags. Any exception is printed and
 * rethrown wrapped in MP4FilesDaoException.
 */
package com.sylerix.jdbc;

import com.sylerix.dao.MP4FilesDao;
import com.sylerix.dto.MP4Files;
import com.sylerix.dto.MP4FilesPk;
import com.sylerix.exceptions.MP4FilesDaoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class MP4FilesDaoImpl extends AbstractDAO implements MP4FilesDao {

	/**
	 * Connection handed to the second constructor, or null. When it is non-null, every method uses
	 * it and never closes it, leaving its lifetime and transactions to the caller.
	 */
	protected Connection userConn;

	/**
	 * The user_id column is read and written through the DTO's buyerUserId property. The column
	 * order here fixes the COLUMN_ positions that populateDto reads.
	 */
	protected final String SQL_SELECT = "SELECT mp4_id, story_id, user_id, is_processing, is_complied, date_complied, is_error FROM " + getTableName();

	/**
	 * Row cap applied by setMaxRows on each query. The default 0 means no limit in JDBC, and a
	 * negative value makes the query fail with the wrapped exception.
	 */
	protected int maxRows;

	/**
	 * The seven placeholders follow the column list, and insert fills them in that same order
	 * through index.
	 */
	protected final String SQL_INSERT = "INSERT INTO " + getTableName() + " ( mp4_id, story_id, user_id, is_processing, is_complied, date_complied, is_error ) VALUES ( ?, ?, ?, ?, ?, ?, ? )";

	protected static final int COLUMN_MP4_ID = 1;
	protected static final int COLUMN_STORY_ID = 2;
	protected static final int COLUMN_USER_ID = 3;
	protected static final int COLUMN_IS_PROCESSING = 4;
	protected static final int COLUMN_IS_COMPLIED = 5;
	protected static final int COLUMN_DATE_COMPLIED = 6;
	protected static final int COLUMN_IS_ERROR = 7;
	protected static final int NUMBER_OF_COLUMNS = 7;
	protected static final int PK_COLUMN_MP4_ID = 1;

	/**
	 * @see com.sylerix.dao.MP4FilesDao#insert(com.sylerix.dto.MP4Files)
	 */
	public MP4FilesPk insert(MP4Files dto) throws MP4FilesDaoException
	{
		// The timing starts before the connection is obtained, so the logged milliseconds include
		// getting the connection and preparing the statement.
		long t1 = System.currentTimeMillis();
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			stmt = conn.prepareStatement( SQL_INSERT, Statement.RETURN_GENERATED_KEYS );
			int index=1;
			stmt.setLong( index++, dto.getMp4Id() );
			stmt.setLong( index++, dto.getStoryId() );
			stmt.setLong( index++, dto.getBuyerUserId() );
			// Each nullable flag column checks the DTO's null flag first. When the flag is set,
			// SQL NULL of type INTEGER is bound and the short value is ignored; otherwise the
			// short is bound. index advances in both branches, so later positions stay aligned.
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

			// A null dateComplied is bound as a null Timestamp; otherwise its milliseconds are
			// carried into a java.sql.Timestamp.
			stmt.setTimestamp( index++, dto.getDateComplied()==null ? null : new java.sql.Timestamp( dto.getDateComplied().getTime() ) );
			if (dto.isIsErrorNull() ) {
				stmt.setNull( index++, Types.INTEGER );
			} else {
				stmt.setShort( index++, dto.getIsError() );
			}

			System.out.println("Executing " + SQL_INSERT + " with DTO: " + dto);

			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");

			rs = stmt.getGeneratedKeys();
			if (rs != null && rs.next()) {
				// A generated key, when the database returns one, replaces the DTO's mp4 id before
				// createPk reads it. Without a generated-key row, the id passed in is kept.
				dto.setMp4Id( rs.getLong(COLUMN_MP4_ID));
			}

			reset(dto);

			return dto.createPk();
		}
		catch (Exception _e) {
			_e.printStackTrace();
			// Every exception type, including a NullPointerException from a null dto, is printed
			// and rethrown with the original as its cause.
			throw new MP4FilesDaoException("Exception: " + _e.getMessage(), _e);
		} finally {
			// The connection is closed only when this call took it from ResourceManager; the
			// result set and statement are always closed first.
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * mp4_id is set from the DTO and matched against the pk, so a DTO whose id differs from the pk
	 * moves the row to the DTO's id.
	 */
	protected final String SQL_UPDATE = "UPDATE " + getTableName() + " SET mp4_id = ?, story_id = ?, user_id = ?, is_processing = ?, is_complied = ?, date_complied = ?, is_error = ? WHERE mp4_id = ?";

	/**
	 * @see com.sylerix.dao.MP4FilesDao#update(com.sylerix.dto.MP4FilesPk, com.sylerix.dto.MP4Files)
	 */
	public void update(MP4FilesPk pk, MP4Files dto) throws MP4FilesDaoException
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
			stmt.setLong( index++, dto.getMp4Id() );
			stmt.setLong( index++, dto.getStoryId() );
			stmt.setLong( index++, dto.getBuyerUserId() );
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

			// Position 8 is the WHERE placeholder after the seven SET values. A pk with no
			// matching row updates nothing and raises no error.
			stmt.setLong( 8, pk.getMp4Id() );
			int rows = stmt.executeUpdate();
			reset(dto);
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new MP4FilesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	protected final String SQL_DELETE = "DELETE FROM " + getTableName() + " WHERE mp4_id = ?";

	/**
	 * @see com.sylerix.dao.MP4FilesDao#delete(com.sylerix.dto.MP4FilesPk)
	 */
	public void delete(MP4FilesPk pk) throws MP4FilesDaoException
	{
		long t1 = System.currentTimeMillis();
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			System.out.println("Executing " + SQL_DELETE + " with PK: " + pk);

			stmt = conn.prepareStatement(SQL_DELETE);
			stmt.setLong( 1, pk.getMp4Id() );
			// A missing key deletes zero rows and returns normally; only the logged count shows
			// it.
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new MP4FilesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * @see com.sylerix.dao.MP4FilesDao#findByPrimaryKey(MP4FilesPk pk)
	 */
	public MP4Files findByPrimaryKey(MP4FilesPk pk) throws MP4FilesDaoException
	{
		// A null pk throws a NullPointerException here, outside the try blocks, so it is not
		// wrapped in MP4FilesDaoException.
		return findByPrimaryKey( pk.getMp4Id() );
	}

	/**
	 * @see com.sylerix.dao.MP4FilesDao#findByPrimaryKey(long mp4Idd)
	 */
	public MP4Files findByPrimaryKey(long mp4Idd) throws MP4FilesDaoException
	{
		// Returns null when no row matches; otherwise the first row returned is used.
		MP4Files ret[] = findByDynamicSelect( SQL_SELECT + " WHERE mp4_id = ?", new Object[] {  new Long(mp4Idd) } );
		return ret.length==0 ? null : ret[0];
	}

	/**
	 * @see com.sylerix.dao.MP4FilesDao#findAll()
	 */
	public MP4Files[] findAll() throws MP4FilesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " ORDER BY mp4_id", null);
	}

	/**
	 * @see com.sylerix.dao.MP4FilesDao#findByUsers(long userId)
	 */
	public MP4Files[] findByUsers(long userId) throws MP4FilesDaoException
	{
		// Unlike findWhereUserIdEquals, this query has no ORDER BY, so the row order is left to
		// the database.
		return findByDynamicSelect( SQL_SELECT + " WHERE user_id = ?", new Object[] { new Long(userId) } );
	}

	/**
	 * @see com.sylerix.dao.MP4FilesDao#findWhereMp4IddEquals(long mp4Idd)
	 */
	public MP4Files[] findWhereMp4IddEquals(long mp4Idd) throws MP4FilesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE mp4_id = ? ORDER BY mp4_id", new Object[] { new Long(mp4Idd) } );
	}

	/**
	 * @see com.sylerix.dao.MP4FilesDao#findWhereStoryIdEquals(long storyId)
	 */
	public MP4Files[] findWhereStoryIdEquals(long storyId) throws MP4FilesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE story_id = ? ORDER BY story_id", new Object[] { new Long(storyId) } );
	}

	/**
	 * @see com.sylerix.dao.MP4FilesDao#findWhereUserIdEquals(long userId)
	 */
	public MP4Files[] findWhereUserIdEquals(long userId) throws MP4FilesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE user_id = ? ORDER BY user_id", new Object[] { new Long(userId) } );
	}

	/**
	 * @see com.sylerix.dao.MP4FilesDao#findWhereIsProcessingEquals(short isProcessing)
	 */
	public MP4Files[] findWhereIsProcessingEquals(short isProcessing) throws MP4FilesDaoException
	{
		// SQL equality never matches NULL, so rows whose is_processing is NULL are not returned
		// for any value passed here.
		return findByDynamicSelect( SQL_SELECT + " WHERE is_processing = ? ORDER BY is_processing", new Object[] { new Short(isProcessing) } );
	}

	/**
	 * @see com.sylerix.dao.MP4FilesDao#findWhereIsCompliedEquals(short isComplied)
	 */
	public MP4Files[] findWhereIsCompliedEquals(short isComplied) throws MP4FilesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE is_complied = ? ORDER BY is_complied", new Object[] { new Short(isComplied) } );
	}

	/**
	 * @see com.sylerix.dao.MP4FilesDao#findWhereIsErrorEquals(short isError)
	 */
	public MP4Files[] findWhereIsErrorEquals(short isError) throws MP4FilesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE is_error = ? ORDER BY is_error", new Object[] { new Short(isError) } );
	}

	/**
	 * @see com.sylerix.dao.MP4FilesDao#findWhereDateCompliedEquals(Date dateComplied)
	 */
	public MP4Files[] findWhereDateCompliedEquals(Date dateComplied) throws MP4FilesDaoException
	{
		// The date is converted to a java.sql.Timestamp so that it binds as a timestamp with its
		// milliseconds kept.
		return findByDynamicSelect( SQL_SELECT + " WHERE date_complied = ? ORDER BY date_complied", new Object[] { dateComplied==null ? null : new java.sql.Timestamp( dateComplied.getTime() ) } );
	}

	/**
	 * Creates a DAO that obtains its own connections from the ResourceManager
	 */
	public MP4FilesDaoImpl()
	{
	}

	/**
	 * Creates a DAO that uses the supplied connection
	 *
	 * @param userConn
	 */
	public MP4FilesDaoImpl(final Connection userConn)
	{
		// A non-null connection makes every method reuse it and leave it open.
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
		// This is read while the SQL fields are initialised, so the table name is fixed into each
		// statement string when the object is created.
		return "mp4_files";
	}

	/**
	 * Fetches a single row from the result set
	 */
	protected MP4Files fetchSingleResult(ResultSet rs) throws SQLException
	{
		// Moves the cursor once and reads at most that row, returning null when the result set has
		// no further row.
		if (rs.next()) {
			MP4Files dto = new MP4Files();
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
	protected MP4Files[] fetchMultiResults(ResultSet rs) throws SQLException
	{
		// Reads every remaining row into a fresh DTO, so an empty result produces a zero-length
		// array, which findByPrimaryKey relies on.
		Collection resultList = new ArrayList();
		while (rs.next()) {
			MP4Files dto = new MP4Files();
			populateDto(dto, rs);
			resultList.add(dto);
		}

		MP4Files ret[] = new MP4Files[resultList.size()];
		resultList.toArray(ret);
		return ret;
	}

	/**
	 * Populates a DTO with data from a ResultSet
	 */
	protected void populateDto(MP4Files dto, ResultSet rs) throws SQLException
	{
		// Columns are read by position and must follow the column order of SQL_SELECT. JDBC
		// getLong returns 0 for a NULL story_id or user_id, with no flag to mark it.
		dto.setMp4Id( rs.getLong( COLUMN_MP4_ID ) );
		dto.setStoryId( rs.getLong( COLUMN_STORY_ID ) );
		dto.setBuyerUserId( rs.getLong( COLUMN_USER_ID ) );
		// wasNull reports only the most recent get, so each check must sit directly under its
		// getShort. A NULL column gives 0 from getShort and sets the flag. This method never
		// clears a flag, so a reused DTO would keep a flag set by an earlier row.
		dto.setIsProcessing( rs.getShort( COLUMN_IS_PROCESSING ) );
		if (rs.wasNull()) {
			dto.setIsProcessingNull( true );
		}

		dto.setIsComplied( rs.getShort( COLUMN_IS_COMPLIED ) );
		if (rs.wasNull()) {
			dto.setIsCompliedNull( true );
		}

		// getTimestamp returns null for a NULL date_complied, so no separate flag is needed for
		// it.
		dto.setDateComplied( rs.getTimestamp( COLUMN_DATE_COMPLIED ) );
		dto.setIsError( rs.getShort( COLUMN_IS_ERROR ) );
		if (rs.wasNull()) {
			dto.setIsErrorNull( true );
		}
	}

	/**
	 * Resets (sets to null) any object references in the specified DTO
	 */
	protected void reset(MP4Files dto)
	{
	}

	/**
	 * Returns all rows from the mp4_files table that match the specified arbitrary SQL statement
	 */
	public MP4Files[] findByDynamicSelect(String sql, Object[] sqlParams) throws MP4FilesDaoException
	{
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			System.out.println("Executing " + sql);

			stmt = conn.prepareStatement( sql );
			// maxRows is applied before execution; for example, a value of 1 limits findAll to a
			// single MP4Files.
			stmt.setMaxRows( maxRows );

			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				// Values bind to placeholders 1 to n in array order, with setObject choosing the
				// SQL type from each Java value.
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();

			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new MP4FilesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * Returns all rows from the mp4_files table that match the specified SQL where clause
	 */
	public MP4Files[] findByDynamicWhere(String sql, Object[] sqlParams) throws MP4FilesDaoException
	{
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			String SQL = SQL_SELECT + " WHERE " + sql;

			// The caller's clause is appended after WHERE, so it can include ORDER BY. For
			// example, "story_id = ? ORDER BY mp4_id" with one Long parameter returns that story's
			// rows ordered by id.
			System.out.println("Executing " + SQL);

			stmt = conn.prepareStatement( SQL );
			stmt.setMaxRows( maxRows );

			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();

			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new MP4FilesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			// The result set and statement are always closed. The connection is closed only when
			// this call opened it, so a supplied connection stays open.
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}
}
