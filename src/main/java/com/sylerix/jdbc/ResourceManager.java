package com.sylerix.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Opens connections from the settings in jdbc.properties (url, user, password) and closes
 * JDBC resources.
 */
public class ResourceManager
{
	/**
	 * Opens a new connection; the caller closes it.
	 */
	public static Connection getConnection() throws SQLException
	{
		Properties props = new Properties();
		try (InputStream in = ResourceManager.class.getResourceAsStream("/jdbc.properties")) {
			props.load(in);
		}
		catch (IOException _e) {
			throw new SQLException("Cannot read jdbc.properties", _e);
		}

		return DriverManager.getConnection(props.getProperty("url"), props.getProperty("user"), props.getProperty("password"));
	}

	/**
	 * Closes a Connection, Statement or ResultSet; null is left alone.
	 */
	public static void close(AutoCloseable resource)
	{
		try {
			if (resource != null) {
				resource.close();
			}
		}
		catch (Exception _e) {
			_e.printStackTrace();
		}
	}

}
