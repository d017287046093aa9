package com.sylerix.exceptions;

/**
 * Thrown by ErrorLogDao when a call fails; the cause is kept.
 */
public class ErrorLogDaoException extends Exception
{
	public ErrorLogDaoException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
