/*
 * Declares the storage contract for MP4 file records, each tied to a story id and a user id and
 * carrying processing, compiled and error flags. Insert returns an MP4FilesPk used for update,
 * delete and lookup. Finders return arrays, so filtering on a flag or owner can match many files.
 */
package com.sylerix.dao;

import com.sylerix.dto.MP4Files;
import com.sylerix.dto.MP4FilesPk;
import com.sylerix.exceptions.MP4FilesDaoException;

import java.util.Date;

public interface MP4FilesDao
{
	public MP4FilesPk insert(MP4Files dto) throws MP4FilesDaoException;
	public void update(MP4FilesPk key, MP4Files dto) throws MP4FilesDaoException;
	public void delete(MP4FilesPk key) throws MP4FilesDaoException;
	public MP4Files findByPrimaryKey(MP4FilesPk key) throws MP4FilesDaoException;
	/**
	 * Overload that takes the bare long mp4Idd and returns a single MP4Files object.
	 */
	public MP4Files findByPrimaryKey(long mp4Idd) throws MP4FilesDaoException;
	public MP4Files [] findAll() throws MP4FilesDaoException;
	/**
	 * findByUsers and findWhereUserIdEquals both take a long user id and return arrays.
	 */
	public MP4Files[] findByUsers(long userId) throws MP4FilesDaoException;
	public MP4Files[] findWhereMp4IddEquals(long mp4Idd) throws MP4FilesDaoException;
	public MP4Files[] findWhereStoryIdEquals(long storyId) throws MP4FilesDaoException;
	public MP4Files[] findWhereUserIdEquals(long userId) throws MP4FilesDaoException;
	/**
	 * The isProcessing, isComplied and isError flags are each passed as a short and matched as
	 * numbers.
	 */
	public MP4Files[] findWhereIsProcessingEquals(short isProcessing) throws MP4FilesDaoException;
	public MP4Files[] findWhereIsCompliedEquals(short isComplied) throws MP4FilesDaoException;
	public MP4Files[] findWhereIsErrorEquals(short isError) throws MP4FilesDaoException;
	public MP4Files[] findWhereDateCompliedEquals(Date dateComplied) throws MP4FilesDaoException;
	/**
	 * Row-limit accessors, declared without a checked exception.
	 */
	public void setMaxRows(int maxRows);
	public int getMaxRows();
	public MP4Files[] findByDynamicSelect(String sql, Object[] sqlParams) throws MP4FilesDaoException;
	public MP4Files[] findByDynamicWhere(String sql, Object[] sqlParams) throws MP4FilesDaoException;
}
