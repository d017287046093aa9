package com.sylerix.exceptions;

/**
 * Thrown by HistoryDao when a call fails; the cause is kept.
 */
public class HistoryDaoException extends Exception
{
	public HistoryDaoException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
