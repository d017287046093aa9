/*
 * Declares the storage contract for page-history records. Each record carries a session id, page
 * controller, action, params, title and type, plus the referer, user IP, user agent and date.
 * Insert returns a HistoryPk used for update, delete and lookup. Session and per-column finders
 * return arrays, since a query can match many page records.
 */
package com.sylerix.dao;

import com.sylerix.dto.History;
import com.sylerix.dto.HistoryPk;
import com.sylerix.exceptions.HistoryDaoException;

import java.util.Date;

public interface HistoryDao
{
	public HistoryPk insert(History dto) throws HistoryDaoException;
	public void update(HistoryPk key, History dto) throws HistoryDaoException;
	public void delete(HistoryPk key) throws HistoryDaoException;
	public History findByPrimaryKey(HistoryPk key) throws HistoryDaoException;
	/**
	 * Overload that takes the bare long history id and returns a single History.
	 */
	public History findByPrimaryKey(long historyId) throws HistoryDaoException;
	public History [] findAll() throws HistoryDaoException;
	/**
	 * findBySession and findWhereSessionIdEquals both take a long session id and return arrays, so
	 * one session can match many page records.
	 */
	public History[] findBySession(long sessionId) throws HistoryDaoException;
	public History[] findWhereHistoryIdEquals(long historyId) throws HistoryDaoException;
	public History[] findWhereSessionIdEquals(long sessionId) throws HistoryDaoException;
	public History[] findWherePageControllerEquals(String pageController) throws HistoryDaoException;
	public History[] findWherePageActionEquals(String pageAction) throws HistoryDaoException;
	public History[] findWherePageParamsEquals(String pageParams) throws HistoryDaoException;
	public History[] findWherePageTitleEquals(String pageTitle) throws HistoryDaoException;
	/**
	 * The page type is passed as a short and matched as a number.
	 */
	public History[] findWherePageTypeEquals(short pageType) throws HistoryDaoException;
	public History[] findWhereRefererEquals(String referer) throws HistoryDaoException;
	public History[] findWhereUserIpEquals(String userIp) throws HistoryDaoException;
	public History[] findWhereUserAgentEquals(String userAgent) throws HistoryDaoException;
	/**
	 * This is the only Date finder here, matching the record's own date column.
	 */
	public History[] findWhereDateEquals(Date date) throws HistoryDaoException;
	public void setMaxRows(int maxRows);
	public int getMaxRows();
	/**
	 * Both dynamic finders take SQL text with a separate Object array of parameter values.
	 */
	public History[] findByDynamicSelect(String sql, Object[] sqlParams) throws HistoryDaoException;
	public History[] findByDynamicWhere(String sql, Object[] sqlParams) throws HistoryDaoException;
}
