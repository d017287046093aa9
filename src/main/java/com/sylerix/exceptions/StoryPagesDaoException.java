package com.sylerix.exceptions;

/**
 * Thrown by StoryPagesDao when a call fails; the cause is kept.
 */
public class StoryPagesDaoException extends Exception
{
	public StoryPagesDaoException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
