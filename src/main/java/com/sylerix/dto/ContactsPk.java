/*
 * Holds the primary key of a contact row as a primitive long plus a separate boolean flag, since a
 * long field cannot itself be null. The one-argument constructor sets only the id and leaves the
 * flag false. equals and hashCode both include the flag, while toString prints only the id.
 */
package com.sylerix.dto;

import java.io.Serializable;

public class ContactsPk
	implements Serializable
{
	protected long contactId;
	
	protected boolean contactIdNull;

	
	/** 
	 * Sets the value of the contact_id column.
	 */
	public void setContactId( long contactId )
	{
		this.contactId = contactId;
	}

	/** 
	 * Gets the the value of the contact_id column.
	 */
	public long getContactId()
	{
		return contactId;
	}

	

	public ContactsPk()
	{
	}
	
	public ContactsPk(
		long contactId 		)
	{
		this.contactId = contactId;
	}

	
	public void setContactIdNull(boolean contactIdNull)
	{
		this.contactIdNull = contactIdNull;
	}

	public boolean isContactIdNull()
	{
		return contactIdNull;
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
		
		if (!(_other instanceof ContactsPk)) {
			return false;
		}
		
		final ContactsPk _cast = (ContactsPk) _other;
		if (contactId != _cast.contactId) {
			return false;
		}
		
		if (contactIdNull != _cast.contactIdNull) {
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
		// Folds the 64-bit id into an int by XOR of its high and low halves, then chains in the
		// flag with factor 29; for contactId 5 and flag false: 29*0+5 = 5, then 29*5+0 = 145.
		_hashCode = 29 * _hashCode + (int) (contactId ^ (contactId >>> 32));
		_hashCode = 29 * _hashCode + (contactIdNull ? 1 : 0);
		
		return _hashCode;
	}


	public String toString() 
	{
		StringBuffer ret = new StringBuffer();
		ret.append( "com.sylerix.dto.ContactsPk: " );
		ret.append( "contactId=" + contactId );
		return ret.toString();
	}

}
