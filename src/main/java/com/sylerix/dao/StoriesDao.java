/*
 * Declares the data-access operations for Stories rows: an insert that returns a StoriesPk, update
 * and delete addressed by a StoriesPk, primary-key lookup by key object or raw long, a lookup by
 * owning user, and one equality finder per stored column. Flag-like columns are compared as short
 * values and time columns as java.util.Date. Every query or write declares the checked
 * StoriesDaoException, and only the maxRows accessors declare none.
 */
package com.sylerix.dao;

import com.sylerix.dto.Stories;
import com.sylerix.dto.StoriesPk;
import com.sylerix.exceptions.StoriesDaoException;

import java.util.Date;

/**
 * Data-access contract for Stories rows. Query and write methods throw the checked
 * StoriesDaoException.
 */
public interface StoriesDao
{
	public StoriesPk insert(Stories dto) throws StoriesDaoException;
	public void update(StoriesPk pk, Stories dto) throws StoriesDaoException;
	public void delete(StoriesPk pk) throws StoriesDaoException;
	/**
	 * Returns a single Stories rather than an array; the sibling DAOs shown here return null when
	 * no row has the key.
	 */
	public Stories findByPrimaryKey(StoriesPk pk) throws StoriesDaoException;
	public Stories findByPrimaryKey(long storyId) throws StoriesDaoException;
	public Stories [] findAll() throws StoriesDaoException;
	public Stories[] findByUsers(long userId) throws StoriesDaoException;
	public Stories[] findWhereStoryIdEquals(long storyId) throws StoriesDaoException;
	public Stories[] findWhereUserIdEquals(long userId) throws StoriesDaoException;
	public Stories[] findWhereTitleEquals(String title) throws StoriesDaoException;
	public Stories[] findWhereAuthorEquals(String author) throws StoriesDaoException;
	public Stories[] findWhereImagePathEquals(String imagePath) throws StoriesDaoException;
	public Stories[] findWhereImagePathMedEquals(String imagePathMed) throws StoriesDaoException;
	public Stories[] findWhereImagePathSmlEquals(String imagePathSml) throws StoriesDaoException;
	/**
	 * Takes a short, as do the other flag-like finders; the interface gives particular values no
	 * meaning.
	 */
	public Stories[] findWhereAPublicEquals(short aPublic) throws StoriesDaoException;
	public Stories[] findWhereDateCreatedEquals(Date dateCreated) throws StoriesDaoException;
	public Stories[] findWhereDateModifiedEquals(Date dateModified) throws StoriesDaoException;
	public Stories[] findWhereContestRelatedEquals(short contestRelated) throws StoriesDaoException;
	public Stories[] findWhereFeaturedEquals(short featured) throws StoriesDaoException;
	public Stories[] findWhereCraftEquals(short craft) throws StoriesDaoException;
	public Stories[] findWhereUnsavedEquals(short unsaved) throws StoriesDaoException;
	public Stories[] findWhereAudioPathEquals(String audioPath) throws StoriesDaoException;
	public Stories[] findWhereIsProcessingEquals(short isProcessing) throws StoriesDaoException;
	public Stories[] findWhereIsCompliedEquals(short isComplied) throws StoriesDaoException;
	public Stories[] findWhereIsErrorEquals(short isError) throws StoriesDaoException;
	public Stories[] findWhereDateCompliedEquals(Date dateComplied) throws StoriesDaoException;
	public void setMaxRows(int maxRows);
	public int getMaxRows();
	/**
	 * In the Contacts and ErrorLog implementations shown, this form runs the whole given
	 * statement, while findByDynamicWhere appends its text after a fixed SELECT and WHERE; both
	 * bind sqlParams by position.
	 */
	public Stories[] findByDynamicSelect(String sql, Object[] sqlParams) throws StoriesDaoException;
	public Stories[] findByDynamicWhere(String sql, Object[] sqlParams) throws StoriesDaoException;
}
