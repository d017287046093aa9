/*
 * Declares the storage contract for error-log entries. An entry is inserted to obtain an
 * ErrorLogPk, and that key or a bare long id then selects one entry for update, delete or lookup.
 * The per-column finders return ErrorLog arrays, so each may match many entries.
 */
package com.sylerix.dao;

import com.sylerix.dto.ErrorLog;
import com.sylerix.dto.ErrorLogPk;
import com.sylerix.exceptions.ErrorLogDaoException;

import java.util.Date;

public interface ErrorLogDao
{
	public ErrorLogPk insert(ErrorLog dto) throws ErrorLogDaoException;
	public void update(ErrorLogPk key, ErrorLog dto) throws ErrorLogDaoException;
	public void delete(ErrorLogPk key) throws ErrorLogDaoException;
	public ErrorLog findByPrimaryKey(ErrorLogPk key) throws ErrorLogDaoException;
	/**
	 * Overload that takes the bare long id and returns a single ErrorLog rather than an array.
	 */
	public ErrorLog findByPrimaryKey(long id) throws ErrorLogDaoException;
	public ErrorLog [] findAll() throws ErrorLogDaoException;
	public ErrorLog[] findWhereIdEquals(long id) throws ErrorLogDaoException;
	public ErrorLog[] findWhereDescriptionEquals(String description) throws ErrorLogDaoException;
	/**
	 * Matches on a long story id column instead of the entry's own id.
	 */
	public ErrorLog[] findWhereStoryIdEquals(long storyId) throws ErrorLogDaoException;
	public ErrorLog[] findWhereDateCreatedEquals(Date dateCreated) throws ErrorLogDaoException;
	/**
	 * Row-limit accessors, declared without a checked exception.
	 */
	public void setMaxRows(int maxRows);
	public int getMaxRows();
	public ErrorLog[] findByDynamicSelect(String sql, Object[] sqlParams) throws ErrorLogDaoException;
	public ErrorLog[] findByDynamicWhere(String sql, Object[] sqlParams) throws ErrorLogDaoException;
}
