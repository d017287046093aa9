/*
 * Wraps a tip id as a serializable key together with a tipIdNull flag. equals and hashCode use
 * both values, so keys with the same id but different flags are not equal.
 */
package com.sylerix.dto;

import java.io.Serializable;

// Primary key DTO for GreenTips
public class GreenTipsPk implements Serializable {

	protected long tipId;

	public void setTipId(long aTipId) {
		this.tipId = aTipId;
	}

	public long getTipId() {
		return tipId;
	}

	public GreenTipsPk() {
	}

	public GreenTipsPk(long tipId) {
		this.tipId = tipId;
	}
	

	/**
	 * False by default and untouched by either constructor, so GreenTips.createPk always yields a
	 * key with the flag false.
	 */
	protected boolean tipIdNull;

	public void setTipIdNull(boolean value) {
		tipIdNull = value;
	}

	public boolean isTipIdNull() {
		return tipIdNull;
	}

	public boolean equals(Object _other) {
		if (_other == null) {
			return false;
		}
		if (_other == this) {
			return true;
		}

		if (!(_other instanceof GreenTipsPk)) {
			return false;
		}

		final GreenTipsPk _cast = (GreenTipsPk) _other;
		if (tipId != _cast.tipId) {
			return false;
		}

		if (tipIdNull != _cast.tipIdNull) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int _hashCode = 0;
		_hashCode = 29 * _hashCode + (int) (this.tipId ^ (this.tipId >>> 32));
		_hashCode = 29 * _hashCode + (this.tipIdNull ? 1 : 0);
		return _hashCode;
	}
	
	/**
	 * Prints only the id, so keys that differ only in the flag print identically.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.GreenTipsPk: ");
		ret.append("tipId=" + tipId);
		return ret.toString();
	}

}
