package com.sylerix.dao;

import com.sylerix.dto.Users;
import com.sylerix.exceptions.UsersDaoException;

/**
 * Data-access contract for Users rows, as far as a story's owner needs it.
 */
public interface UsersDao
{
	public Users[] findWhereUserIdEquals(long userId) throws UsersDaoException;
}
