/*
 * Key for a session parameter record, holding a long id and a sessionParamIdNull flag. Keys are
 * equal only when both the id and the flag match, and hashCode mixes the same two values. A key
 * used in a hash map must keep its fields unchanged while stored there, or lookups miss it.
 */
package com.sylerix.dto;

import java.io.Serializable;

// Primary key DTO for SessionParams
public class SessionParamsPk implements Serializable {

	protected long sessionParamId;

	public void setSessionParamId(long aSessionParamId) {
		this.sessionParamId = aSessionParamId;
	}

	public long getSessionParamId() {
		return sessionParamId;
	}

	public SessionParamsPk() {
	}

	public SessionParamsPk(long sessionParamId) {
		this.sessionParamId = sessionParamId;
	}
	

	/**
	 * Defaults to false; neither constructor sets it.
	 */
	protected boolean sessionParamIdNull;

	public void setSessionParamIdNull(boolean value) {
		sessionParamIdNull = value;
	}

	public boolean isSessionParamIdNull() {
		return sessionParamIdNull;
	}

	public boolean equals(Object _other) {
		if (_other == null) {
			return false;
		}
		if (_other == this) {
			return true;
		}

		if (!(_other instanceof SessionParamsPk)) {
			return false;
		}

		final SessionParamsPk _cast = (SessionParamsPk) _other;
		if (sessionParamId != _cast.sessionParamId) {
			return false;
		}

		if (sessionParamIdNull != _cast.sessionParamIdNull) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int _hashCode = 0;
		// For a large id such as 2^32+1, xoring the high half 1 into the low half 1 yields 0, so
		// it hashes like id 0 while equals still separates them.
		_hashCode = 29 * _hashCode + (int) (this.sessionParamId ^ (this.sessionParamId >>> 32));
		_hashCode = 29 * _hashCode + (this.sessionParamIdNull ? 1 : 0);
		return _hashCode;
	}
	
	/**
	 * Prints only the id, not the null flag.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.SessionParamsPk: ");
		ret.append("sessionParamId=" + sessionParamId);
		return ret.toString();
	}

}
