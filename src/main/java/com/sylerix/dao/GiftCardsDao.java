/*
 * Declares the storage contract for gift cards. Insert returns a GiftCardsPk, which then
 * identifies the card for update, delete and findByPrimaryKey. Per-column finders return arrays
 * and take each column's own type, so callers must pass String, long, short or Date to match.
 * Errors surface as the checked GiftCardsDaoException.
 */
package com.sylerix.dao;

import com.sylerix.dto.GiftCards;
import com.sylerix.dto.GiftCardsPk;
import com.sylerix.exceptions.GiftCardsDaoException;

import java.util.Date;

public interface GiftCardsDao
{
	public GiftCardsPk insert(GiftCards dto) throws GiftCardsDaoException;
	public void update(GiftCardsPk key, GiftCards dto) throws GiftCardsDaoException;
	public void delete(GiftCardsPk key) throws GiftCardsDaoException;
	public GiftCards findByPrimaryKey(GiftCardsPk key) throws GiftCardsDaoException;
	/**
	 * Overload that takes the bare long id and returns one GiftCards object.
	 */
	public GiftCards findByPrimaryKey(long giftCardId) throws GiftCardsDaoException;
	public GiftCards [] findAll() throws GiftCardsDaoException;
	/**
	 * Takes a long user id and returns an array, so one user may match several cards.
	 */
	public GiftCards[] findByUsers(long userId) throws GiftCardsDaoException;
	public GiftCards[] findWhereGiftCardIdEquals(long giftCardId) throws GiftCardsDaoException;
	/**
	 * The order id is matched as a String, unlike the long card and user ids.
	 */
	public GiftCards[] findWhereOrderIdEquals(String orderId) throws GiftCardsDaoException;
	public GiftCards[] findWhereBuyerEmailEquals(String buyerEmail) throws GiftCardsDaoException;
	public GiftCards[] findWhereDateCreatedEquals(Date dateCreated) throws GiftCardsDaoException;
	public GiftCards[] findWhereRedemptionCodeEquals(String redemptionCode) throws GiftCardsDaoException;
	/**
	 * The paid flag is passed as a short, so it is matched as a number rather than a boolean.
	 */
	public GiftCards[] findWherePaidEquals(short paid) throws GiftCardsDaoException;
	public GiftCards[] findWhereDateExpiresEquals(Date dateExpires) throws GiftCardsDaoException;
	public GiftCards[] findWhereDateRedeemedEquals(Date dateRedeemed) throws GiftCardsDaoException;
	/**
	 * redeemedBy is matched as a long, the same type that findByUsers takes.
	 */
	public GiftCards[] findWhereRedeemedByEquals(long redeemedBy) throws GiftCardsDaoException;
	public GiftCards[] findWhereGiftReceiverEquals(String giftReceiver) throws GiftCardsDaoException;
	public GiftCards[] findWhereGiftSenderEquals(String giftSender) throws GiftCardsDaoException;
	public GiftCards[] findWhereGiftMessageEquals(String giftMessage) throws GiftCardsDaoException;
	public void setMaxRows(int maxRows);
	public int getMaxRows();
	/**
	 * Both dynamic finders take SQL text plus a separate Object array of parameter values.
	 */
	public GiftCards[] findByDynamicSelect(String sql, Object[] sqlParams) throws GiftCardsDaoException;
	public GiftCards[] findByDynamicWhere(String sql, Object[] sqlParams) throws GiftCardsDaoException;
}
