package com.sylerix.exceptions;

/**
 * Thrown by SharedStoriesDao when a call fails; the cause is kept.
 */
public class SharedStoriesDaoException extends Exception
{
	public SharedStoriesDaoException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
