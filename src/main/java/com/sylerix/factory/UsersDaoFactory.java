package com.sylerix.factory;

import com.sylerix.dao.UsersDao;
import com.sylerix.jdbc.UsersDaoImpl;

public class UsersDaoFactory
{
	/**
	 * Creates a UsersDao that obtains its own connections from the ResourceManager.
	 */
	public static UsersDao create()
	{
		return new UsersDaoImpl();
	}

}
