package com.sylerix.exceptions;

/**
 * Thrown by GiftCardsDao when a call fails; the cause is kept.
 */
public class GiftCardsDaoException extends Exception
{
	public GiftCardsDaoException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
