package com.sylerix.exceptions;

/**
 * Thrown by StoriesDao when a call fails; the cause is kept.
 */
public class StoriesDaoException extends Exception
{
	public StoriesDaoException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
