/*
 * Maps rows of the story_pages table to StoryPages objects with plain JDBC. The eleven columns
 * hold page text, a page number, three image paths, an audio path, two timestamps and an unsaved
 * flag. insert, update and delete bind every DTO field into prepared statements. Each finder
 * builds a WHERE clause and runs it through findByDynamicSelect, which creates one StoryPages per
 * row via fetchMultiResults and populateDto. A connection given to the constructor is reused and
 * left open; otherwise each call opens one through ResourceManager and closes it. Dates go in as
 * java.sql.Timestamp, and failures are printed and rethrown as StoryPagesDaoException.
 */
package com.sylerix.jdbc;

import com.sylerix.dao.StoryPagesDao;
import com.sylerix.dto.StoryPages;
import com.sylerix.dto.StoryPagesPk;
import com.sylerix.exceptions.StoryPagesDaoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * The SQL strings below are final instance fields built from getTableName() at construction time.
 */
public class StoryPagesDaoImpl extends AbstractDAO implements StoryPagesDao {

	/**
	 * When null, each call opens and closes its own connection. When set, every call shares this
	 * one and never closes it.
	 */
	protected Connection userConn;
	
	/**
	 * The column order must match the COLUMN_ constants, which populateDto reads by position.
	 */
	protected final String SQL_SELECT = "SELECT story_page_id, story_id, body, page_num, image_path, image_path_med, image_path_sml, audio_path, date_created, date_modified, unsaved FROM " + getTableName();
	
	/**
	 * Applied to every query through setMaxRows. The default 0 means no limit in JDBC.
	 */
	protected int maxRows;

	/**
	 * Eleven placeholders in the order of the column list. The bind sequences in insert and update
	 * rely on this order.
	 */
	protected final String SQL_INSERT = "INSERT INTO " + getTableName() + " ( story_page_id, story_id, body, page_num, image_path, image_path_med, image_path_sml, audio_path, date_created, date_modified, unsaved ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

	/**
	 * These are 1-based positions in SQL_SELECT and in SQL_INSERT's column list.
	 * COLUMN_STORY_PAGE_ID also indexes the generated-keys result set.
	 */
	protected static final int COLUMN_STORY_PAGE_ID = 1;
	protected static final int COLUMN_STORY_ID = 2;
	protected static final int COLUMN_BODY = 3;
	protected static final int COLUMN_PAGE_NUM = 4;
	protected static final int COLUMN_IMAGE_PATH = 5;
	protected static final int COLUMN_IMAGE_PATH_MED = 6;
	protected static final int COLUMN_IMAGE_PATH_SML = 7;
	protected static final int COLUMN_AUDIO_PATH = 8;
	protected static final int COLUMN_DATE_CREATED = 9;
	protected static final int COLUMN_DATE_MODIFIED = 10;
	protected static final int COLUMN_UNSAVED = 11;
	protected static final int NUMBER_OF_COLUMNS = 11;
	protected static final int PK_COLUMN_STORY_PAGE_ID = 1;

	/**
 	 * @see com.sylerix.dao.StoryPagesDao#insert(com.sylerix.dto.StoryPages)
 	 */
 	public StoryPagesPk insert(StoryPages dto) throws StoryPagesDaoException
 	{
		// The timer starts before the connection is obtained, so the logged milliseconds include
		// connecting when no connection was supplied.
		long t1 = System.currentTimeMillis();
		// declare variable(s)
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();
			
			// The driver is asked to expose generated keys so that a database-assigned
			// story_page_id can be copied back into the DTO.
			stmt = conn.prepareStatement( SQL_INSERT, Statement.RETURN_GENERATED_KEYS );
			int index=1;
			stmt.setLong( index++, dto.getStoryPageId() );
			stmt.setLong( index++, dto.getStoryId() );
			stmt.setString( index++, dto.getBody() );
			// page_num and unsaved are short values bound with setShort. The string columns are
			// bound with setString.
			stmt.setShort( index++, dto.getPageNum() );
			stmt.setString( index++, dto.getImagePath() );
			stmt.setString( index++, dto.getImagePathMed() );
			stmt.setString( index++, dto.getImagePathSml() );
			// audio_path is bound from getStoredAudioPath, while populateDto fills the DTO through
			// setAudioPath.
			stmt.setString( index++, dto.getStoredAudioPath() );
			// A java.util.Date is converted to java.sql.Timestamp through its millisecond value. A
			// null date stays null, so getTime is never called on null.
			stmt.setTimestamp( index++, dto.getDateCreated()==null ? null : new java.sql.Timestamp( dto.getDateCreated().getTime() ) );
			stmt.setTimestamp( index++, dto.getDateModified()==null ? null : new java.sql.Timestamp( dto.getDateModified().getTime() ) );
			// This is the eleventh and last parameter, matching the eleven placeholders in
			// SQL_INSERT.
			stmt.setShort( index++, dto.getUnsaved() );
			
			// execute the INSERT statement
			System.out.println("Executing " + SQL_INSERT + " with DTO: " + dto);
			
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
			
			// get the generated key
			rs = stmt.getGeneratedKeys();
			// set the key in the obj
			if (rs != null && rs.next()) {
				// The DTO's id is replaced only when the driver returns a key row. Otherwise the
				// bound id stays, and createPk uses it.
				dto.setStoryPageId( rs.getLong(COLUMN_STORY_PAGE_ID));
			}

			// reset any obj references
			reset(dto);

			// The key is built after the possible id copy, so it reflects the generated value when
			// there is one.
			return dto.createPk();
		} 
		catch (Exception _e) {
			// Any failure, including one from reading jdbc.properties, is printed and rethrown
			// with the original as its cause.
			_e.printStackTrace();
			throw new StoryPagesDaoException("Exception: " + _e.getMessage(), _e);
		} finally {
			ResourceManager.close(stmt);
			// A supplied connection stays open. Only a connection opened by this call is closed.
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * story_page_id sits in both SET and WHERE, so the row matched by pk takes the DTO's id. There
	 * are twelve placeholders in all.
	 */
	protected final String SQL_UPDATE = "UPDATE " + getTableName() + " SET story_page_id = ?, story_id = ?, body = ?, page_num = ?, image_path = ?, image_path_med = ?, image_path_sml = ?, audio_path = ?, date_created = ?, date_modified = ?, unsaved = ? WHERE story_page_id = ?";

	/**
	 * @see com.sylerix.dao.StoryPagesDao#update(com.sylerix.dto.StoryPagesPk, com.sylerix.dto.StoryPages)
	 */
	public void update(StoryPagesPk pk, StoryPages dto) throws StoryPagesDaoException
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
			// The binding order for parameters 1 to 11 mirrors insert exactly and follows the SET
			// list.
			stmt.setLong( index++, dto.getStoryPageId() );
			stmt.setLong( index++, dto.getStoryId() );
			stmt.setString( index++, dto.getBody() );
			stmt.setShort( index++, dto.getPageNum() );
			stmt.setString( index++, dto.getImagePath() );
			stmt.setString( index++, dto.getImagePathMed() );
			stmt.setString( index++, dto.getImagePathSml() );
			stmt.setString( index++, dto.getStoredAudioPath() );
			stmt.setTimestamp( index++, dto.getDateCreated()==null ? null : new java.sql.Timestamp( dto.getDateCreated().getTime() ) );
			stmt.setTimestamp( index++, dto.getDateModified()==null ? null : new java.sql.Timestamp( dto.getDateModified().getTime() ) );
			stmt.setShort( index++, dto.getUnsaved() );
			// Parameter 12 is the WHERE key, taken from pk. For example, pk 20 with a DTO id of 21
			// rewrites row 20 so that it becomes row 21.
			stmt.setLong( 12, pk.getStoryPageId() );
			// Zero affected rows, when no row has pk's id, is only logged and not reported as an
			// error.
			int rows = stmt.executeUpdate();
			
			// reset any obj references
			reset(dto);
		
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		} 
		catch (Exception _e) {
			_e.printStackTrace();
			throw new StoryPagesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	protected final String SQL_DELETE = "DELETE FROM " + getTableName() + " WHERE story_page_id = ?";

	/**
	 * @see com.sylerix.dao.StoryPagesDao#delete(com.sylerix.dto.StoryPagesPk)
	 */
	public void delete(StoryPagesPk pk) throws StoryPagesDaoException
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
			// Only the id from pk is used. When nothing matches, 0 rows are logged and no
			// exception is raised.
			stmt.setLong( 1, pk.getStoryPageId() );
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)");
		} 
		catch (Exception _e) {
			_e.printStackTrace();
			throw new StoryPagesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
		
	}

	/**
	 * @see com.sylerix.dao.StoryPagesDao#findByPrimaryKey(StoryPagesPk pk)
	 */
	public StoryPages findByPrimaryKey(StoryPagesPk pk) throws StoryPagesDaoException
	{
		// Unwraps the key and calls the long overload.
		return findByPrimaryKey( pk.getStoryPageId() );
	}

	/**
	 * @see com.sylerix.dao.StoryPagesDao#findByPrimaryKey(long storyPageId)
	 */
	public StoryPages findByPrimaryKey(long storyPageId) throws StoryPagesDaoException
	{
		StoryPages ret[] = findByDynamicSelect( SQL_SELECT + " WHERE story_page_id = ?", new Object[] {  new Long(storyPageId) } );
		// Returns null when no row matches; otherwise the first row returned.
		return ret.length==0 ? null : ret[0];
	}

	/**
	 * @see com.sylerix.dao.StoryPagesDao#findAll()
	 */
	public StoryPages[] findAll() throws StoryPagesDaoException
	{
		// A null parameter array is allowed because the binding loop checks for null.
		return findByDynamicSelect( SQL_SELECT + " ORDER BY story_page_id", null);
	}

	/**
	 * @see com.sylerix.dao.StoryPagesDao#findByStories(long storyId)
	 */
	public StoryPages[] findByStories(long storyId)
		throws StoryPagesDaoException
	{
		// There is no ORDER BY here, so the story's pages come back in whatever order the database
		// returns them, not sorted by page_num.
		return findByDynamicSelect(SQL_SELECT + " WHERE story_id = ?", new Object[] { new Long(storyId) } );
	}

	/** 
	 * @see com.sylerix.dao.StoryPagesDao#findWhereStoryPageIdEquals(long storyPageId)
	 */
	public StoryPages[] findWhereStoryPageIdEquals(long storyPageId) throws StoryPagesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE story_page_id = ? ORDER BY story_page_id", new Object[] { new Long(storyPageId) } );
	}

	/** 
	 * @see com.sylerix.dao.StoryPagesDao#findWhereStoryIdEquals(long storyId)
	 */
	public StoryPages[] findWhereStoryIdEquals(long storyId) throws StoryPagesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE story_id = ? ORDER BY story_id", new Object[] { new Long(storyId) } );
	}

	/** 
	 * @see com.sylerix.dao.StoryPagesDao#findWhereBodyEquals(String body)
	 */
	public StoryPages[] findWhereBodyEquals(String body) throws StoryPagesDaoException
	{
		// Equality with NULL is never true in SQL, so this finder cannot return rows whose body is
		// NULL. The same holds for the path and date finders below.
		return findByDynamicSelect( SQL_SELECT + " WHERE body = ? ORDER BY body", new Object[] { body } );
	}

	/** 
	 * @see com.sylerix.dao.StoryPagesDao#findWherePageNumEquals(short pageNum)
	 */
	public StoryPages[] findWherePageNumEquals(short pageNum) throws StoryPagesDaoException
	{
		// The short is boxed as a Short before being passed to setObject.
		return findByDynamicSelect( SQL_SELECT + " WHERE page_num = ? ORDER BY page_num", new Object[] { new Short(pageNum) } );
	}

	/** 
	 * @see com.sylerix.dao.StoryPagesDao#findWhereImagePathEquals(String imagePath)
	 */
	public StoryPages[] findWhereImagePathEquals(String imagePath) throws StoryPagesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE image_path = ? ORDER BY image_path", new Object[] { imagePath } );
	}

	/** 
	 * @see com.sylerix.dao.StoryPagesDao#findWhereImagePathMedEquals(String imagePathMed)
	 */
	public StoryPages[] findWhereImagePathMedEquals(String imagePathMed) throws StoryPagesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE image_path_med = ? ORDER BY image_path_med", new Object[] { imagePathMed } );
	}

	/** 
	 * @see com.sylerix.dao.StoryPagesDao#findWhereImagePathSmlEquals(String imagePathSml)
	 */
	public StoryPages[] findWhereImagePathSmlEquals(String imagePathSml) throws StoryPagesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE image_path_sml = ? ORDER BY image_path_sml", new Object[] { imagePathSml } );
	}

	/** 
	 * @see com.sylerix.dao.StoryPagesDao#findWhereAudioPathEquals(String audioPath)
	 */
	public StoryPages[] findWhereAudioPathEquals(String audioPath) throws StoryPagesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE audio_path = ? ORDER BY audio_path", new Object[] { audioPath } );
	}

	/** 
	 * @see com.sylerix.dao.StoryPagesDao#findWhereDateCreatedEquals(Date dateCreated)
	 */
	public StoryPages[] findWhereDateCreatedEquals(Date dateCreated) throws StoryPagesDaoException
	{
		// The date is converted to a Timestamp by its milliseconds, so a row matches only when
		// date_created equals that exact instant.
		return findByDynamicSelect( SQL_SELECT + " WHERE date_created = ? ORDER BY date_created", new Object[] { dateCreated==null ? null : new java.sql.Timestamp( dateCreated.getTime() ) } );
	}

	/** 
	 * @see com.sylerix.dao.StoryPagesDao#findWhereDateModifiedEquals(Date dateModified)
	 */
	public StoryPages[] findWhereDateModifiedEquals(Date dateModified) throws StoryPagesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE date_modified = ? ORDER BY date_modified", new Object[] { dateModified==null ? null : new java.sql.Timestamp( dateModified.getTime() ) } );
	}

	/** 
	 * @see com.sylerix.dao.StoryPagesDao#findWhereUnsavedEquals(short unsaved)
	 */
	public StoryPages[] findWhereUnsavedEquals(short unsaved) throws StoryPagesDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE unsaved = ? ORDER BY unsaved", new Object[] { new Short(unsaved) } );
	}

 	// ---------------------------------------------------------------------------------------
	
	/**
	 * Creates a DAO that obtains its own connections from the ResourceManager
	 * 
	 */
	public StoryPagesDaoImpl()
	{
	}

	/**
	 * Creates a DAO that uses the supplied connection
	 * 
	 * @param userConn
	 */
	public StoryPagesDaoImpl(final Connection userConn)
	{
		// Setting a connection makes every method reuse it and leave it open.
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
		// The field initializers call this, so an override changes the table in every statement.
		return "story_pages";
	}

	/**
	 * Fetches a single row from the result set
	 */
	protected StoryPages fetchSingleResult(ResultSet rs) throws SQLException
	{
		// Reads at most one row. Returns null when the result set is empty.
		if (rs.next()) {
			StoryPages dto = new StoryPages();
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
	protected StoryPages[] fetchMultiResults(ResultSet rs) throws SQLException
	{
		// Builds one StoryPages per remaining row, in result order. With no rows the array is
		// empty, not null.
		Collection resultList = new ArrayList();
		while (rs.next()) {
			StoryPages dto = new StoryPages();
			populateDto(dto, rs);
			resultList.add(dto);
		}
		
		// create a new array of the correct type and size
		StoryPages ret[] = new StoryPages[resultList.size()];
		
		// copy the list into an array
		resultList.toArray(ret);
		
		return ret;
	}
	
	/**
	 * Populates a DTO with data from a ResultSet
	 */
	protected void populateDto(StoryPages dto, ResultSet rs) throws SQLException
	{
		// Reads by position, so any SQL given to findByDynamicSelect must return these eleven
		// columns first and in this order. getLong and getShort return 0 for an SQL NULL, while
		// getString and getTimestamp return null.
		dto.setStoryPageId( rs.getLong( COLUMN_STORY_PAGE_ID ) );
		dto.setStoryId( rs.getLong( COLUMN_STORY_ID ) );
		dto.setBody( rs.getString( COLUMN_BODY ) );
		dto.setPageNum( rs.getShort( COLUMN_PAGE_NUM ) );
		dto.setImagePath( rs.getString( COLUMN_IMAGE_PATH ) );
		dto.setImagePathMed( rs.getString( COLUMN_IMAGE_PATH_MED ) );
		dto.setImagePathSml( rs.getString( COLUMN_IMAGE_PATH_SML ) );
		dto.setAudioPath( rs.getString( COLUMN_AUDIO_PATH ) );
		// The java.sql.Timestamp from the result set is stored directly, since it is a subclass of
		// java.util.Date.
		dto.setDateCreated( rs.getTimestamp( COLUMN_DATE_CREATED ) );
		dto.setDateModified( rs.getTimestamp( COLUMN_DATE_MODIFIED ) );
		dto.setUnsaved( rs.getShort( COLUMN_UNSAVED ) );
	}

	/**
	 * Resets (sets to null) any object references in the specified DTO
	 */
	protected void reset(StoryPages dto)
	{
		// nothing to do here
	}
		
	/**
	 * Returns all rows from the story_pages table that match the specified arbitrary SQL statement
	 */
	public StoryPages[] findByDynamicSelect(String sql, Object[] sqlParams) throws StoryPagesDaoException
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
			// Set before execution. Every finder passes through here, so the cap applies to all of
			// them.
			stmt.setMaxRows( maxRows );
			
			// Placeholders are numbered from 1, so sqlParams[0] binds to the first placeholder. A
			// null array binds nothing.
			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();

			// fetch the results
			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new StoryPagesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}

	/**
	 * Returns all rows from the story_pages table that match the specified SQL where clause
	 */
	public StoryPages[] findByDynamicWhere(String sql, Object[] sqlParams) throws StoryPagesDaoException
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

			// The condition follows SQL_SELECT and " WHERE ", so sql must be only a WHERE
			// condition. For example, "story_id = ? AND page_num = ?" with {3L, (short) 2} selects
			// page 2 of story 3.
			System.out.println("Executing " + SQL);
			
			// prepare statement
			stmt = conn.prepareStatement( SQL );
			// Uses the same row cap as findByDynamicSelect, with 0 meaning no limit.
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
			throw new StoryPagesDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}
}
