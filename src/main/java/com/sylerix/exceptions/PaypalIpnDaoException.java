package com.sylerix.exceptions;

/**
 * Thrown by PaypalIpnDao when a call fails; the cause is kept.
 */
public class PaypalIpnDaoException extends Exception
{
	public PaypalIpnDaoException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
