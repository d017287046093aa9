/*
 * Declares the storage contract for green tips, each holding a tip text and a creation date. A tip
 * is inserted to obtain a GreenTipsPk, and that key or a bare long tip id then targets one tip.
 * The per-column finders and findAll return GreenTips arrays.
 */
package com.sylerix.dao;

import com.sylerix.dto.GreenTips;
import com.sylerix.dto.GreenTipsPk;
import com.sylerix.exceptions.GreenTipsDaoException;

import java.util.Date;

public interface GreenTipsDao
{
	public GreenTipsPk insert(GreenTips dto) throws GreenTipsDaoException;
	public void update(GreenTipsPk key, GreenTips dto) throws GreenTipsDaoException;
	public void delete(GreenTipsPk key) throws GreenTipsDaoException;
	public GreenTips findByPrimaryKey(GreenTipsPk key) throws GreenTipsDaoException;
	/**
	 * Overload that takes the bare long tip id and returns one tip rather than an array.
	 */
	public GreenTips findByPrimaryKey(long tipId) throws GreenTipsDaoException;
	public GreenTips [] findAll() throws GreenTipsDaoException;
	public GreenTips[] findWhereTipIdEquals(long tipId) throws GreenTipsDaoException;
	/**
	 * The tip text is matched as a whole String value.
	 */
	public GreenTips[] findWhereTipTextEquals(String tipText) throws GreenTipsDaoException;
	public GreenTips[] findWhereDateCreatedEquals(Date dateCreated) throws GreenTipsDaoException;
	/**
	 * Row-limit accessors, declared without a checked exception.
	 */
	public void setMaxRows(int maxRows);
	public int getMaxRows();
	public GreenTips[] findByDynamicSelect(String sql, Object[] sqlParams) throws GreenTipsDaoException;
	public GreenTips[] findByDynamicWhere(String sql, Object[] sqlParams) throws GreenTipsDaoException;
}
