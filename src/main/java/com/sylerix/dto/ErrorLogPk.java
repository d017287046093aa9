/*
 * Key object for an error-log row: a long id plus a boolean null flag that defaults to false and
 * is changed only by setIdNull. equals compares the id and the flag after the null, identity and
 * type checks, and hashCode combines the same two fields.
 */
package com.sylerix.dto;

import java.io.Serializable;

public class ErrorLogPk
	implements Serializable
{
	protected long id;
	
	protected boolean idNull;

	
	/** 
	 * Sets the value of the id column.
	 */
	public void setId( long id )
	{
		this.id = id;
	}

	/** 
	 * Gets the the value of the id column.
	 */
	public long getId()
	{
		return id;
	}

	

	public ErrorLogPk()
	{
	}
	
	public ErrorLogPk(
		long id 		)
	{
		this.id = id;
	}

	
	public void setIdNull(boolean idNull)
	{
		this.idNull = idNull;
	}

	public boolean isIdNull()
	{
		return idNull;
	}
	

	/** 
	 * Method 'equals'
	 * 
	 * @param _other
	 * @return boolean
	 */
	public boolean equals(Object _other)
	{
		if (_other == null) {
			return false;
		}
		
		if (_other == this) {
			return true;
		}
		
		if (!(_other instanceof ErrorLogPk)) {
			return false;
		}
		
		final ErrorLogPk _cast = (ErrorLogPk) _other;
		if (id != _cast.id) {
			return false;
		}
		
		if (idNull != _cast.idNull) {
			return false;
		}
		

		return true;
	}

	/** 
	 * Method 'hashCode'
	 * 
	 * @return int
	 */
	public int hashCode()
	{
		int _hashCode = 0;
		// The unsigned shift brings the high word down for negative ids too; for id -1 the XOR of
		// the two halves is 0, so the final hash is just the flag value.
		_hashCode = 29 * _hashCode + (int) (id ^ (id >>> 32));
		_hashCode = 29 * _hashCode + (idNull ? 1 : 0);
		
		return _hashCode;
	}


	public String toString() 
	{
		StringBuffer ret = new StringBuffer();
		ret.append( "com.sylerix.dto.ErrorLogPk: " );
		ret.append( "id=" + id );
		return ret.toString();
	}

}
