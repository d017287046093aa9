package com.sylerix.exceptions;

/**
 * Thrown by UsersDao when a call fails; the cause is kept.
 */
public class UsersDaoException extends Exception
{
	public UsersDaoException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
