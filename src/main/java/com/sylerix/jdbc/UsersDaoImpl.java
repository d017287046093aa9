package com.sylerix.jdbc;

import com.sylerix.dao.UsersDao;
import com.sylerix.dto.Users;
import com.sylerix.exceptions.UsersDaoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class UsersDaoImpl extends AbstractDAO implements UsersDao {

	protected Connection userConn;

	protected final String SQL_SELECT = "SELECT user_id, bucket_path FROM " + getTableName();

	protected static final int COLUMN_USER_ID = 1;
	protected static final int COLUMN_BUCKET_PATH = 2;
	protected static final int NUMBER_OF_COLUMNS = 2;

	/** 
	 * @see com.sylerix.dao.UsersDao#findWhereUserIdEquals(long userId)
	 */
	public Users[] findWhereUserIdEquals(long userId) throws UsersDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE user_id = ? ORDER BY user_id", new Object[] { new Long(userId) } );
	}

 	// ---------------------------------------------------------------------------------------

	/**
	 * Creates a DAO that obtains its own connections from the ResourceManager
	 */
	public UsersDaoImpl()
	{
	}

	/**
	 * Creates a DAO that uses the supplied connection
	 * 
	 * @param userConn
	 */
	public UsersDaoImpl(final Connection userConn)
	{
		this.userConn = userConn;
	}

	/**
	 * Returns the name of the table this DAO works on
	 */
	public String getTableName()
	{
		return "users";
	}

	/**
	 * Fetches multiple rows from the result set
	 */
	protected Users[] fetchMultiResults(ResultSet rs) throws SQLException
	{
		Collection resultList = new ArrayList();
		while (rs.next()) {
			Users dto = new Users();
			populateDto(dto, rs);
			resultList.add(dto);
		}
		
		// create a new array of the correct type and size
		Users ret[] = new Users[resultList.size()];
		
		// copy the list into an array
		resultList.toArray(ret);
		
		return ret;
	}

	/**
	 * Populates a DTO with data from a ResultSet
	 */
	protected void populateDto(Users dto, ResultSet rs) throws SQLException
	{
		dto.setUserId( rs.getLong( COLUMN_USER_ID ) );
		dto.setBucketPath( rs.getString( COLUMN_BUCKET_PATH ) );
	}

	/**
	 * Returns all rows from the users table that match the specified arbitrary SQL statement
	 */
	protected Users[] findByDynamicSelect(String sql, Object[] sqlParams) throws UsersDaoException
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
			
			for (int i = 0; sqlParams != null && i < sqlParams.length; i++) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();

			// fetch the results
			return fetchMultiResults( rs );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new UsersDaoException("Exception: " + _e.getMessage(), _e);
		}
		finally {
			ResourceManager.close(rs);
			ResourceManager.close(stmt);
			if ( !isConnSupplied )
			ResourceManager.close(conn);
		}
	}
}
