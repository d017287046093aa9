package com.sylerix.exceptions;

/**
 * Thrown by GreenTipsDao when a call fails; the cause is kept.
 */
public class GreenTipsDaoException extends Exception
{
	public GreenTipsDaoException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
