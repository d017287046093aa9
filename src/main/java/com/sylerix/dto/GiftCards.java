/*
 * Holds one gift card record as a serializable bean: the order and buyer, the redemption code, a
 * paid value, creation, expiry and redemption dates, and sender, receiver and message text.
 * Getters and setters read and write the fields directly. redeemedBy is paired with a
 * redeemedByNull flag, so "no redeemer" can be told apart from a redeemer id of 0. equals and
 * hashCode take every field into account, and createPk wraps the id in a GiftCardsPk.
 */
package com.sylerix.dto;

import java.io.Serializable;
import java.util.Date;

// Simple bean-style POJO for GiftCards entity.
public class GiftCards implements Serializable  {

	protected long giftCardId;	// primary key
	protected String orderId;
	protected String buyerEmail;
	protected Date dateCreated;
	protected String redemptionCode;
	/**
	 * Stored as a short and compared numerically in equals; no allowed values are defined or
	 * checked here.
	 */
	protected short paid;
	protected Date dateExpires;
	protected Date dateRedeemed;
	/**
	 * Defaults to 0, so a real id of 0 can only be told from "no redeemer" through redeemedByNull.
	 */
	protected long redeemedBy;
	/**
	 * Starts true, so a new card reports no redeemer; setRedeemedBy clears it, and only
	 * setRedeemedByNull(true) sets it back.
	 */
	protected boolean redeemedByNull = true;
	protected String giftReceiver;
	protected String giftSender;
	protected String giftMessage;

	public long getGiftCardId() {
		return giftCardId;
	}

	public void setGiftCardId(long value) {
		this.giftCardId = value;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String value) {
		this.orderId = value;
	}

	public String getBuyerEmail() {
		return buyerEmail;
	}

	public void setBuyerEmail(String value) {
		this.buyerEmail = value;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it also changes this object's
	 * equals and hashCode results.
	 */
	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date value) {
		this.dateCreated = value;
	}

	public String getRedemptionCode() {
		return redemptionCode;
	}

	public void setRedemptionCode(String value) {
		this.redemptionCode = value;
	}

	public short getPaid() {
		return paid;
	}

	public void setPaid(short value) {
		this.paid = value;
	}

	public Date getDateExpires() {
		return dateExpires;
	}

	public void setDateExpires(Date value) {
		this.dateExpires = value;
	}

	public Date getDateRedeemed() {
		return dateRedeemed;
	}

	public void setDateRedeemed(Date value) {
		this.dateRedeemed = value;
	}

	public long getRedeemedBy() {
		return redeemedBy;
	}

	/**
	 * Clearing the flag here means setRedeemedBy(0) records a real redeemer of 0 rather than no
	 * redeemer.
	 */
	public void setRedeemedBy(long value) {
		this.redeemedBy = value;
		redeemedByNull = false;
	}

	/**
	 * Changes only the flag; the previous redeemedBy value stays in place and still takes part in
	 * equals and hashCode.
	 */
	public void setRedeemedByNull(boolean value) {
		redeemedByNull = value;
	}

	public boolean isRedeemedByNull() {
		return redeemedByNull;
	}

	public String getGiftReceiver() {
		return giftReceiver;
	}

	public void setGiftReceiver(String value) {
		this.giftReceiver = value;
	}

	public String getGiftSender() {
		return giftSender;
	}

	public void setGiftSender(String value) {
		this.giftSender = value;
	}

	public String getGiftMessage() {
		return giftMessage;
	}

	public void setGiftMessage(String value) {
		this.giftMessage = value;
	}

	// Helper methods
	public boolean equals(Object _other) {
		if (_other == null) {
			return false;
		}
		if (_other == this) {
			return true;
		}

		// instanceof also accepts subclass instances, so they compare field by field like plain
		// GiftCards objects.
		if (!(_other instanceof GiftCards)) {
			return false;
		}

		final GiftCards _cast = (GiftCards) _other;
		if (giftCardId != _cast.giftCardId) {
			return false;
		}

		// When orderId is null the test fails only if the other side is non-null, so two nulls
		// count as equal; otherwise String.equals decides. Every object field below follows the
		// same pattern.
		if (orderId == null ? _cast.orderId != orderId : !orderId.equals(_cast.orderId)) {
			return false;
		}

		if (buyerEmail == null ? _cast.buyerEmail != buyerEmail : !buyerEmail.equals(_cast.buyerEmail)) {
			return false;
		}

		if (dateCreated == null ? _cast.dateCreated != dateCreated : !dateCreated.equals(_cast.dateCreated)) {
			return false;
		}

		if (redemptionCode == null ? _cast.redemptionCode != redemptionCode : !redemptionCode.equals(_cast.redemptionCode)) {
			return false;
		}

		if (paid != _cast.paid) {
			return false;
		}

		if (dateExpires == null ? _cast.dateExpires != dateExpires : !dateExpires.equals(_cast.dateExpires)) {
			return false;
		}

		if (dateRedeemed == null ? _cast.dateRedeemed != dateRedeemed : !dateRedeemed.equals(_cast.dateRedeemed)) {
			return false;
		}

		// Both the raw id and its null flag must match, so two cards with no redeemer but
		// different leftover redeemedBy values are unequal.
		if (redeemedBy != _cast.redeemedBy) {
			return false;
		}

		if (redeemedByNull != _cast.redeemedByNull) {
			return false;
		}

		if (giftReceiver == null ? _cast.giftReceiver != giftReceiver : !giftReceiver.equals(_cast.giftReceiver)) {
			return false;
		}

		if (giftSender == null ? _cast.giftSender != giftSender : !giftSender.equals(_cast.giftSender)) {
			return false;
		}
		
		if (giftMessage == null ? _cast.giftMessage != giftMessage : !giftMessage.equals(_cast.giftMessage)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int _hashCode = 0;
		// Folds the 64-bit id into 32 bits by xoring its high and low halves; for giftCardId 5
		// this gives 5, and the running hash becomes 29*0+5 = 5.
		_hashCode = 29 * _hashCode + (int) (this.giftCardId ^ (this.giftCardId >>> 32));
		// A null field is skipped rather than hashed, which agrees with equals because equal
		// objects have the same fields null.
		if (this.orderId != null) {
			_hashCode = 29 * _hashCode + this.orderId.hashCode();
		}

		if (this.buyerEmail != null) {
			_hashCode = 29 * _hashCode + this.buyerEmail.hashCode();
		}

		if (this.dateCreated != null) {
			_hashCode = 29 * _hashCode + this.dateCreated.hashCode();
		}

		if (this.redemptionCode != null) {
			_hashCode = 29 * _hashCode + this.redemptionCode.hashCode();
		}

		// The short paid widens to int and is added as is; the fields are mixed in declaration
		// order.
		_hashCode = 29 * _hashCode + this.paid;
		if (this.dateExpires != null) {
			_hashCode = 29 * _hashCode + this.dateExpires.hashCode();
		}

		if (this.dateRedeemed != null) {
			_hashCode = 29 * _hashCode + this.dateRedeemed.hashCode();
		}

		_hashCode = 29 * _hashCode + (int) (this.redeemedBy ^ (this.redeemedBy >>> 32));
		_hashCode = 29 * _hashCode + (this.redeemedByNull ? 1 : 0);
		if (this.giftReceiver != null) {
			_hashCode = 29 * _hashCode + this.giftReceiver.hashCode();
		}

		if (this.giftSender != null) {
			_hashCode = 29 * _hashCode + this.giftSender.hashCode();
		}
		
		if (this.giftMessage != null) {
			_hashCode = 29 * _hashCode + this.giftMessage.hashCode();
		}
		return _hashCode;
	}
	
	/**
	 * The key carries only giftCardId, and its null flag stays at its default of false.
	 */
	public GiftCardsPk createPk() {
		return new GiftCardsPk(giftCardId);
	}

	/**
	 * The null flag is not printed, so a card with no redeemer shows whatever number redeemedBy
	 * holds, 0 if it was never set.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.GiftCards: ");
		ret.append("giftCardId=" + giftCardId);
		ret.append(", orderId=" + orderId);
		ret.append(", buyerEmail=" + buyerEmail);
		ret.append(", dateCreated=" + dateCreated);
		ret.append(", redemptionCode=" + redemptionCode);
		ret.append(", paid=" + paid);
		ret.append(", dateExpires=" + dateExpires);
		ret.append(", dateRedeemed=" + dateRedeemed);
		ret.append(", redeemedBy=" + redeemedBy);
		ret.append(", giftReceiver=" + giftReceiver);
		ret.append(", giftSender=" + giftSender);
		ret.append(", giftMessage=" + giftMessage);		
		return ret.toString();
	}
	
}
