package com.sylerix.exceptions;

/**
 * Thrown by ContactsDao when a call fails; the cause is kept.
 */
public class ContactsDaoException extends Exception
{
	public ContactsDaoException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
