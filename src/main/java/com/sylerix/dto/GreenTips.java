/*
 * Holds one tip record: a numeric id, its text and its creation date, with bean getters and
 * setters over the three fields. equals and hashCode both use all three fields, and createPk
 * builds the matching GreenTipsPk from the id.
 */
package com.sylerix.dto;

import java.io.Serializable;
import java.util.Date;

// Simple bean-style POJO for GreenTips entity.
public class GreenTips implements Serializable  {

	protected long tipId;	// primary key
	protected String tipText;
	protected Date dateCreated;

	public long getTipId() {
		return tipId;
	}

	public void setTipId(long value) {
		this.tipId = value;
	}

	public String getTipText() {
		return tipText;
	}

	public void setTipText(String value) {
		this.tipText = value;
	}

	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date value) {
		this.dateCreated = value;
	}

	// Helper methods
	public boolean equals(Object _other) {
		if (_other == null) {
			return false;
		}
		if (_other == this) {
			return true;
		}

		if (!(_other instanceof GreenTips)) {
			return false;
		}

		final GreenTips _cast = (GreenTips) _other;
		if (tipId != _cast.tipId) {
			return false;
		}

		// A null tipText equals only another null tipText; otherwise String.equals decides.
		// dateCreated follows the same rule below.
		if (tipText == null ? _cast.tipText != tipText : !tipText.equals(_cast.tipText)) {
			return false;
		}

		if (dateCreated == null ? _cast.dateCreated != dateCreated : !dateCreated.equals(_cast.dateCreated)) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int _hashCode = 0;
		// tipId is folded to 32 bits by xoring its halves before mixing; a null text or date adds
		// nothing to the hash.
		_hashCode = 29 * _hashCode + (int) (this.tipId ^ (this.tipId >>> 32));
		if (this.tipText != null) {
			_hashCode = 29 * _hashCode + this.tipText.hashCode();
		}

		if (this.dateCreated != null) {
			_hashCode = 29 * _hashCode + this.dateCreated.hashCode();
		}

		return _hashCode;
	}
	
	/**
	 * Only the id goes into the key; the text and date are not part of it.
	 */
	public GreenTipsPk createPk() {
		return new GreenTipsPk(tipId);
	}

	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.GreenTips: ");
		ret.append("tipId=" + tipId);
		ret.append(", tipText=" + tipText);
		ret.append(", dateCreated=" + dateCreated);
		return ret.toString();
	}
	
}
