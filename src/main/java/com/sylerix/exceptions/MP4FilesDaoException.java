package com.sylerix.exceptions;

/**
 * Thrown by MP4FilesDao when a call fails; the cause is kept.
 */
public class MP4FilesDaoException extends Exception
{
	public MP4FilesDaoException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
