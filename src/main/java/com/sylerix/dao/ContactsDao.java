/*
 * Declares the storage contract for contact records. A caller inserts a Contacts object and gets
 * back a ContactsPk, then passes that key to update, delete or findByPrimaryKey. Finders that can
 * match more than one row return Contacts arrays, so a search can yield zero, one or many
 * contacts. Failures are reported as the checked ContactsDaoException.
 */
package com.sylerix.dao;

import com.sylerix.dto.Contacts;
import com.sylerix.dto.ContactsPk;
import com.sylerix.exceptions.ContactsDaoException;

import java.util.Date;

public interface ContactsDao
{
	public ContactsPk insert(Contacts dto) throws ContactsDaoException;
	public void update(ContactsPk key, Contacts dto) throws ContactsDaoException;
	public void delete(ContactsPk key) throws ContactsDaoException;
	public Contacts findByPrimaryKey(ContactsPk key) throws ContactsDaoException;
	/**
	 * Overload that takes the bare long id instead of a ContactsPk and, like the key version,
	 * returns one Contacts rather than an array.
	 */
	public Contacts findByPrimaryKey(long contactId) throws ContactsDaoException;
	public Contacts [] findAll() throws ContactsDaoException;
	/**
	 * findByUsers and findWhereUserIdEquals both take a long user id and return arrays, so a
	 * single user can match any number of contacts.
	 */
	public Contacts[] findByUsers(long userId) throws ContactsDaoException;
	public Contacts[] findWhereContactIdEquals(long contactId) throws ContactsDaoException;
	public Contacts[] findWhereUserIdEquals(long userId) throws ContactsDaoException;
	public Contacts[] findWhereNameEquals(String name) throws ContactsDaoException;
	public Contacts[] findWhereEmailEquals(String email) throws ContactsDaoException;
	public Contacts[] findWhereImagePathEquals(String imagePath) throws ContactsDaoException;
	public Contacts[] findWhereDateCreatedEquals(Date dateCreated) throws ContactsDaoException;
	public Contacts[] findWhereDateModifiedEquals(Date dateModified) throws ContactsDaoException;
	/**
	 * The setter and getter for the row limit are the only methods here that declare no checked
	 * exception.
	 */
	public void setMaxRows(int maxRows);
	public int getMaxRows();
	/**
	 * Both dynamic finders take caller-written SQL text plus a separate Object array of parameter
	 * values.
	 */
	public Contacts[] findByDynamicSelect(String sql, Object[] sqlParams) throws ContactsDaoException;
	public Contacts[] findByDynamicWhere(String sql, Object[] sqlParams) throws ContactsDaoException;
}
