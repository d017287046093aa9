package com.sylerix.jdbc;

import com.sylerix.dao.PaypalIpnDao;
import com.sylerix.dto.PaypalIpn;
import com.sylerix.dto.PaypalIpnPk;
import com.sylerix.exceptions.PaypalIpnDaoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * JDBC data access for the paypal_ipn table. Each method either uses the connection given at
 * construction or opens and closes one per call.
 */
public class PaypalIpnDaoImpl
         extends AbstractDAO 
         implements PaypalIpnDao
{

  /** 
	 * Inserts a new record into the PAYPAL_IPN table.
	 */
	 @Override
	 public com.sylerix.dto.PaypalIpnPk insert(com.sylerix.dto.PaypalIpn dto) throws com.sylerix.exceptions.PaypalIpnDaoException
	 {
	 	// t1 is taken before the connection is obtained, so the logged time includes acquiring the
	 	// connection and binding parameters.
	 	long t1 = System.currentTimeMillis();
		// declare variables
		final boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {

			// get the user-specified connection or get a connection from the ResourceManager
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			// RETURN_GENERATED_KEYS is required for getGeneratedKeys below to return the
			// database-assigned id.
			stmt = conn.prepareStatement( SQL_INSERT, Statement.RETURN_GENERATED_KEYS );

      		// The binding order must match the column list in SQL_INSERT, with index running from
      		// 1 to 11. Adding or reordering a column means changing both the SQL and these lines.
      		int index=1;
      		stmt.setLong( index++, dto.getPaypalIpnId() );
      		stmt.setString( index++, dto.getResponse() );
      		stmt.setString( index++, dto.getTxnId() );
      		stmt.setString( index++, dto.getTxnType() );
      		stmt.setString( index++, dto.getPaymentStatus() );
      		stmt.setString( index++, dto.getPaymentAmount() );
      		stmt.setString( index++, dto.getPayerEmail() );
      		stmt.setTimestamp(index++, dto.getPaymentDate()==null ? null : new java.sql.Timestamp( dto.getPaymentDate().getTime() ) );
      		stmt.setTimestamp(index++, dto.getIpnDate()==null ? null : new java.sql.Timestamp( dto.getIpnDate().getTime() ) );
      		stmt.setString( index++, dto.getKeys() );
      		stmt.setString( index++, dto.getVals() );

			System.out.println( "Executing " + SQL_INSERT + " with DTO: " + dto );

			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)" );
			
  			// The key is read from column 1 of the generated-keys result, not from the table's
  			// column 1. If the driver returns no keys, the dto keeps the id it was inserted with.
  			rs = stmt.getGeneratedKeys();
  			if ( rs != null && rs.next() )
  			{
				// populate auto-increment field in DTO
				dto.setPaypalIpnId( rs.getLong(COLUMN_PAYPAL_IPN_ID) );
			}
			
			// reset any dirty flags
			this.reset(dto);			
			
			// return the generated pk
			return dto.createPk();
		}  
		catch (Exception _e) {
			_e.printStackTrace();
			// Every exception, including a NullPointerException from a null dto, is rethrown as
			// PaypalIpnDaoException with the original as its cause.
			throw new PaypalIpnDaoException( "Exception: " + _e.getMessage(), _e );
		}
		finally {
			ResourceManager.close( stmt );
			// A connection passed to the constructor belongs to the caller and stays open. Only
			// one taken from ResourceManager in this call is closed here.
			if (!isConnSupplied) {
				ResourceManager.close( conn );
			}
		}
	}																

	/** 
	 * Updates a single row in the PAYPAL_IPN table.
	 */
	@Override
	public void update(com.sylerix.dto.PaypalIpnPk pk, com.sylerix.dto.PaypalIpn dto) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		long t1 = System.currentTimeMillis();
		// declare variables
		final boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		
		try
		{
			// get the user-specified connection or get a connection from the ResourceManager
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();
			
			// The SQL is logged before prepareStatement, so it still appears when preparation
			// fails.
			System.out.println( "Executing " + SQL_UPDATE + " with DTO: " + dto );
			stmt = conn.prepareStatement( SQL_UPDATE );
			int index=1;
			stmt.setLong( index++, dto.getPaypalIpnId() );
			stmt.setString( index++, dto.getResponse() );
			stmt.setString( index++, dto.getTxnId() );
			stmt.setString( index++, dto.getTxnType() );
			stmt.setString( index++, dto.getPaymentStatus() );
			stmt.setString( index++, dto.getPaymentAmount() );
			stmt.setString( index++, dto.getPayerEmail() );
			stmt.setTimestamp(index++, dto.getPaymentDate()==null ? null : new java.sql.Timestamp( dto.getPaymentDate().getTime() ) );
			stmt.setTimestamp(index++, dto.getIpnDate()==null ? null : new java.sql.Timestamp( dto.getIpnDate().getTime() ) );
			stmt.setString( index++, dto.getKeys() );
			stmt.setString( index++, dto.getVals() );

			// Parameter 12 is the WHERE key. Parameters 1 to 11 are the SET columns in SQL_UPDATE
			// order, so a dto id that differs from the pk id moves the row. For example, pk 5 with
			// dto id 7 rewrites row 5 as id 7.
			stmt.setLong( 12, pk.getPaypalIpnId() );

			// When no row has the pk id, rows is 0 and no exception is thrown.
			int rows = stmt.executeUpdate();
			
			// reset any dirty flags
			this.reset( dto );			
			// In update, t2 is taken after reset, so the logged time includes the reset step.
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)" );
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new PaypalIpnDaoException( "Exception: " + _e.getMessage(), _e );
		}
		finally {
			ResourceManager.close( stmt );
			if (!isConnSupplied) {
				ResourceManager.close( conn );
			}
		}
	}
	
	/** 
	 * Deletes a single row in the PAYPAL_IPN table.
	 */
	@Override
	public void delete(com.sylerix.dto.PaypalIpnPk pk) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		long t1 = System.currentTimeMillis();
		// declare variables
		final boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		
		try {

			// get the user-specified connection or get a connection from the ResourceManager
			conn = isConnSupplied ? userConn : ResourceManager.getConnection();
		
			System.out.println( "Executing " + SQL_DELETE + " with PK: " + pk );
			stmt = conn.prepareStatement( SQL_DELETE );
			stmt.setLong( 1, pk.getPaypalIpnId() );

			// Deleting an id that does not exist leaves rows at 0 and is not reported as an error.
			int rows = stmt.executeUpdate();
			long t2 = System.currentTimeMillis();
			System.out.println( rows + " rows affected (" + (t2-t1) + " ms)" );
		}
		
 		catch (Exception _e) {
			_e.printStackTrace();
			throw new PaypalIpnDaoException( "Exception: " + _e.getMessage(), _e );
		}
		finally {
			ResourceManager.close( stmt );
			if (!isConnSupplied) {
				ResourceManager.close( conn );
			}
		}
	}

	/** 
	 * Returns the row from the PAYPAL_IPN table that matches the given primary key, or null.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn findByPrimaryKey(com.sylerix.dto.PaypalIpnPk pk) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		// This line is outside any try block, so a null pk surfaces as a NullPointerException
		// rather than a PaypalIpnDaoException.
		return findByPrimaryKey( pk.getPaypalIpnId() );
	}

	/** 
	 * Returns the row from the PAYPAL_IPN table that matches the criteria 'PAYPAL_IPN_ID = :paypalIpnId', or null.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn findByPrimaryKey(long paypalIpnId) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		// When several rows match, only the first one returned is used. Fewer rows can come back
		// if maxRows is set.
		com.sylerix.dto.PaypalIpn ret[] = findByDynamicSelect( SQL_SELECT + " WHERE paypal_ipn_id = ?", new Object[] {  new Long(paypalIpnId) } );
		// No matching row gives null, not an exception.
		return ret.length==0 ? null : ret[0];
	}

	/** 
	 * Returns all rows from the PAYPAL_IPN table.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findAll() throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		// Rows are ordered by id. With maxRows set, only the first maxRows ids come back.
		return findByDynamicSelect( SQL_SELECT + " ORDER BY paypal_ipn_id", null );
	}

	/** 
	 * Returns all rows from the PAYPAL_IPN table that match the criteria 'PAYPAL_IPN_ID = :paypalIpnId'.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findWherePaypalIpnIdEquals(long paypalIpnId) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE paypal_ipn_id = ? ORDER BY paypal_ipn_id", new Object[] {  new Long(paypalIpnId) } );
	}

	/** 
	 * Returns all rows from the PAYPAL_IPN table that match the criteria 'RESPONSE = :response'.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findWhereResponseEquals(String response) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		// In SQL "= NULL" is never true, so a null argument does not find rows whose column is
		// NULL.
		return findByDynamicSelect( SQL_SELECT + " WHERE response = ? ORDER BY response", new Object[] { response } );
	}

	/** 
	 * Returns all rows from the PAYPAL_IPN table that match the criteria 'TXN_ID = :txnId'.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findWhereTxnIdEquals(String txnId) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE txn_id = ? ORDER BY txn_id", new Object[] { txnId } );
	}

	/** 
	 * Returns all rows from the PAYPAL_IPN table that match the criteria 'TXN_TYPE = :txnType'.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findWhereTxnTypeEquals(String txnType) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE txn_type = ? ORDER BY txn_type", new Object[] { txnType } );
	}

	/** 
	 * Returns all rows from the PAYPAL_IPN table that match the criteria 'PAYMENT_STATUS = :paymentStatus'.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findWherePaymentStatusEquals(String paymentStatus) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE payment_status = ? ORDER BY payment_status", new Object[] { paymentStatus } );
	}

	/** 
	 * Returns all rows from the PAYPAL_IPN table that match the criteria 'PAYMENT_AMOUNT = :paymentAmount'.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findWherePaymentAmountEquals(String paymentAmount) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE payment_amount = ? ORDER BY payment_amount", new Object[] { paymentAmount } );
	}

	/** 
	 * Returns all rows from the PAYPAL_IPN table that match the criteria 'PAYER_EMAIL = :payerEmail'.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findWherePayerEmailEquals(String payerEmail) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE payer_email = ? ORDER BY payer_email", new Object[] { payerEmail } );
	}

	/** 
	 * Returns all rows from the PAYPAL_IPN table that match the criteria 'PAYMENT_DATE = :paymentDate'.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findWherePaymentDateEquals(java.util.Date paymentDate) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		// The Date is converted to Timestamp so the comparison keeps millisecond precision. In SQL
		// a comparison with NULL is never true, so a null date does not find rows whose column is
		// NULL.
		return findByDynamicSelect( SQL_SELECT + " WHERE payment_date = ? ORDER BY payment_date", new Object[] { paymentDate==null ? null : new java.sql.Timestamp( paymentDate.getTime() ) } );
	}

	/** 
	 * Returns all rows from the PAYPAL_IPN table that match the criteria 'IPN_DATE = :ipnDate'.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findWhereIpnDateEquals(java.util.Date ipnDate) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE ipn_date = ? ORDER BY ipn_date", new Object[] { ipnDate==null ? null : new java.sql.Timestamp( ipnDate.getTime() ) } );
	}

	/** 
	 * Returns all rows from the PAYPAL_IPN table that match the criteria 'KEYS = :keys'.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findWhereKeysEquals(String keys) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE keys = ? ORDER BY keys", new Object[] { keys } );
	}

	/** 
	 * Returns all rows from the PAYPAL_IPN table that match the criteria 'VALS = :vals'.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findWhereValsEquals(String vals) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		return findByDynamicSelect( SQL_SELECT + " WHERE vals = ? ORDER BY vals", new Object[] { vals } );
	}

	/**
	 * With no supplied connection, each call obtains its own connection from ResourceManager and
	 * closes it before returning.
	 */
	public PaypalIpnDaoImpl()
	{
	}

	/** 
	 * Creates a DAO that uses the given connection for all calls.
	 */
	public PaypalIpnDaoImpl(final java.sql.Connection userConn)
	{
		// Every call uses this connection and none of them closes it, so the caller must close it.
		this.userConn = userConn;
	}

	/** 
	 * Sets the value of maxRows
	 */
	@Override
	public void setMaxRows(int maxRows)
	{
		// The new value applies only to later find calls. It does not affect insert, update or
		// delete.
		this.maxRows = maxRows;
	}
	
	/** 
	 * Gets the value of maxRows
	 */
	@Override
	public int getMaxRows()
	{
		return maxRows;
	}

	/** 
	 * Get the name of the table associated with this dao
	 */
  	public String getTableName()
  	{
  		// This is called while the SQL_* instance fields are initialised, before any subclass
  		// fields are set. An override must therefore return a constant and must not depend on
  		// instance state.
  		return "paypal_ipn";
  	}
  	
	/** 
	 * Fetches a single row from the result set
	 */
	protected com.sylerix.dto.PaypalIpn fetchSingleResult( java.sql.ResultSet rs ) throws java.sql.SQLException
	{
		// Only the first row is read and any further rows are ignored. An empty result gives null.
		if ( rs.next() )
		{
			// create the instance
			com.sylerix.dto.PaypalIpn dto = new com.sylerix.dto.PaypalIpn();
			
			// populate the instance
			populateDto( dto, rs );
			// return the instance
			return dto;
		}
		
		return null;
	}

	/** 
	 * Fetches multiple rows from the result set
	 */
	protected com.sylerix.dto.PaypalIpn[] fetchMultiResults( java.sql.ResultSet rs ) throws java.sql.SQLException
	{
		// create the ArrayList to hold the results
		Collection resultList = new ArrayList();
		
		// iterate over the result set
		while ( rs.next() )
		{
			// create a new instance
			com.sylerix.dto.PaypalIpn dto = new com.sylerix.dto.PaypalIpn();
			
			// populate the instance
			populateDto( dto, rs );
			
			// add the instance to the collection
			resultList.add( dto );
		}
		
		// copy the collection to a primitive array
		com.sylerix.dto.PaypalIpn[] ret = new com.sylerix.dto.PaypalIpn[ resultList.size() ];
		// The array is sized exactly to the list, so the result is never null. No rows gives an
		// empty array.
		resultList.toArray( ret );
		
		// return the primitive array
		return ret;		
	}

	/** 
	 * Populates a DTO with data from a ResultSet.
	 */
	protected void populateDto( com.sylerix.dto.PaypalIpn dto, java.sql.ResultSet rs ) throws java.sql.SQLException
	{
		// Columns are read by position, so SQL_SELECT must list them in COLUMN_* order. getLong
		// yields 0 for a NULL id, and getTimestamp yields null for a NULL date.
		dto.setPaypalIpnId( rs.getLong( COLUMN_PAYPAL_IPN_ID ) );
		dto.setResponse( rs.getString( COLUMN_RESPONSE ) );
		dto.setTxnId( rs.getString( COLUMN_TXN_ID ) );
		dto.setTxnType( rs.getString( COLUMN_TXN_TYPE ) );
		dto.setPaymentStatus( rs.getString( COLUMN_PAYMENT_STATUS ) );
		dto.setPaymentAmount( rs.getString( COLUMN_PAYMENT_AMOUNT ) );
		dto.setPayerEmail( rs.getString( COLUMN_PAYER_EMAIL ) );
		dto.setPaymentDate( rs.getTimestamp( COLUMN_PAYMENT_DATE ) );
		dto.setIpnDate( rs.getTimestamp( COLUMN_IPN_DATE ) );
		dto.setKeys( rs.getString( COLUMN_KEYS ) );
		dto.setVals( rs.getString( COLUMN_VALS ) );
	}

	/** 
	 * Resets any dirty flags for the DTO.
	 */
	protected void reset(com.sylerix.dto.PaypalIpn dto)
	{
	}
	
	/** 
	 * Executes the SQL SELECT statement and returns and array of DTO objects.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findByDynamicSelect(String sql, Object[] sqlParams) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		// declare variables
		final boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
		// get the user-specified connection or get a connection from the ResourceManager
		conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			// Only the SQL text is logged; bound parameter values are not.
			System.out.println( "Executing " + sql );
			
			// prepare statement
			stmt = conn.prepareStatement( sql );
			// A maxRows of 0, the field's default, means no limit. A negative value makes
			// setMaxRows throw SQLException, which surfaces as PaypalIpnDaoException.
			stmt.setMaxRows( maxRows );
			
			// bind parameters
			for ( int i=0; sqlParams!=null && i<sqlParams.length; i++ ) {
				// JDBC parameters are 1-based, so sqlParams[0] binds to the first '?'. A null
				// sqlParams binds nothing, which suits SQL without placeholders.
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();

			// fetch the results
			return fetchMultiResults(rs);
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new PaypalIpnDaoException( "Exception: " + _e.getMessage(), _e );
		}
		finally {
			// Resources are closed in reverse order of creation: result set, statement, then
			// connection if this call opened it.
			ResourceManager.close( rs );
			ResourceManager.close( stmt );
			if (!isConnSupplied) {
				ResourceManager.close( conn );
			}
		}		
	}

	/** 
	 * Executes the SQL SELECT statement with the given WHERE clause and returns and array of DTO objects.
	 */
	@Override
	public com.sylerix.dto.PaypalIpn[] findByDynamicWhere(String sql, Object[] sqlParams) throws com.sylerix.exceptions.PaypalIpnDaoException
	{
		// declare variables
		final boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
		// get the user-specified connection or get a connection from the ResourceManager
		conn = isConnSupplied ? userConn : ResourceManager.getConnection();

			// construct the SQL statement
			final String SQL = SQL_SELECT + " WHERE " + sql;

			System.out.println( "Executing " + SQL );
			
			// prepare statement
			stmt = conn.prepareStatement( SQL );
			stmt.setMaxRows( maxRows );
			
			// bind parameters
			for ( int i=0; sqlParams!=null && i<sqlParams.length; i++ ) {
				stmt.setObject( i+1, sqlParams[i] );
			}

			rs = stmt.executeQuery();

			// fetch the results
			return fetchMultiResults(rs);
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw new PaypalIpnDaoException( "Exception: " + _e.getMessage(), _e );
		}
		finally {
			ResourceManager.close( rs );
			ResourceManager.close( stmt );
			if (!isConnSupplied) {
				ResourceManager.close( conn );
			}
		}		
	}

	/** 
	 * The connection specified by the user; if null, a connection is
	 * retrieved from the ResourceManager for each call.
	 */
	protected java.sql.Connection userConn;
	
	/**
	 * The number of rows to fetch from the database
	 */
	protected int maxRows;

	/** 
	 * Selects all columns of the PAYPAL_IPN table.
	 */
	protected final String SQL_SELECT = "SELECT paypal_ipn_id, response, txn_id, txn_type, payment_status, payment_amount, payer_email, payment_date, ipn_date, keys, vals FROM " + getTableName();
	
/** 
	 * Index of column PAYPAL_IPN_ID
	 */
	protected static final int COLUMN_PAYPAL_IPN_ID = 1;
	
	/** 
	 * Index of column RESPONSE
	 */
	protected static final int COLUMN_RESPONSE = 2;
	
	/** 
	 * Index of column TXN_ID
	 */
	protected static final int COLUMN_TXN_ID = 3;
	
	/** 
	 * Index of column TXN_TYPE
	 */
	protected static final int COLUMN_TXN_TYPE = 4;
	
	/** 
	 * Index of column PAYMENT_STATUS
	 */
	protected static final int COLUMN_PAYMENT_STATUS = 5;
	
	/** 
	 * Index of column PAYMENT_AMOUNT
	 */
	protected static final int COLUMN_PAYMENT_AMOUNT = 6;
	
	/** 
	 * Index of column PAYER_EMAIL
	 */
	protected static final int COLUMN_PAYER_EMAIL = 7;
	
	/** 
	 * Index of column PAYMENT_DATE
	 */
	protected static final int COLUMN_PAYMENT_DATE = 8;
	
	/** 
	 * Index of column IPN_DATE
	 */
	protected static final int COLUMN_IPN_DATE = 9;
	
	/** 
	 * Index of column KEYS
	 */
	protected static final int COLUMN_KEYS = 10;
	
	/** 
	 * Index of column VALS
	 */
	protected static final int COLUMN_VALS = 11;

	/**
	 * Number of columns in the table
	 */
	protected static final int NUMBER_OF_COLUMNS = 11;

	/** 
	 * Index of primary-key column PAYPAL_IPN_ID
	 */
	protected static final int PK_COLUMN_PAYPAL_IPN_ID = 1;
	
	/** 
	 * Inserts a new row in the PAYPAL_IPN table.
	 */
	protected final String SQL_INSERT = "INSERT INTO " + getTableName() + " ( paypal_ipn_id, response, txn_id, txn_type, payment_status, payment_amount, payer_email, payment_date, ipn_date, keys, vals ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

	/** 
	 * Updates a single row in the PAYPAL_IPN table.
	 */
	protected final String SQL_UPDATE = "UPDATE " + getTableName() + " SET paypal_ipn_id = ?, response = ?, txn_id = ?, txn_type = ?, payment_status = ?, payment_amount = ?, payer_email = ?, payment_date = ?, ipn_date = ?, keys = ?, vals = ? WHERE paypal_ipn_id = ?";

	/** 
	 * Deletes a single row in the PAYPAL_IPN table.
	 */
	protected final String SQL_DELETE = "DELETE FROM " + getTableName() + " WHERE paypal_ipn_id = ?";

}
