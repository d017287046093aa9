package com.sylerix.jdbc;

/**
 * Common base of the JDBC DAO implementations.
 */
public abstract class AbstractDAO
{
}
