/*
 * Wraps a gift card id as a serializable key together with a separate giftCardIdNull flag. equals
 * and hashCode combine both values, so two keys match only when the id and the flag agree.
 */
package com.sylerix.dto;

import java.io.Serializable;

// Primary key DTO for GiftCards
public class GiftCardsPk implements Serializable {

	protected long giftCardId;

	public void setGiftCardId(long aGiftCardId) {
		this.giftCardId = aGiftCardId;
	}

	public long getGiftCardId() {
		return giftCardId;
	}

	public GiftCardsPk() {
	}

	public GiftCardsPk(long giftCardId) {
		this.giftCardId = giftCardId;
	}
	

	/**
	 * Defaults to false, and neither constructor sets it, unlike GiftCards.redeemedByNull, which
	 * starts true.
	 */
	protected boolean giftCardIdNull;

	public void setGiftCardIdNull(boolean value) {
		giftCardIdNull = value;
	}

	public boolean isGiftCardIdNull() {
		return giftCardIdNull;
	}

	public boolean equals(Object _other) {
		if (_other == null) {
			return false;
		}
		if (_other == this) {
			return true;
		}

		if (!(_other instanceof GiftCardsPk)) {
			return false;
		}

		final GiftCardsPk _cast = (GiftCardsPk) _other;
		if (giftCardId != _cast.giftCardId) {
			return false;
		}

		if (giftCardIdNull != _cast.giftCardIdNull) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int _hashCode = 0;
		// For giftCardId 5 with the flag false the hash is 29*5+0 = 145; with the flag true it is
		// 146.
		_hashCode = 29 * _hashCode + (int) (this.giftCardId ^ (this.giftCardId >>> 32));
		_hashCode = 29 * _hashCode + (this.giftCardIdNull ? 1 : 0);
		return _hashCode;
	}
	
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.GiftCardsPk: ");
		ret.append("giftCardId=" + giftCardId);
		return ret.toString();
	}

}
