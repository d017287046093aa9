/*
 * Key for a history record: a long id plus a historyIdNull flag, with equals and hashCode that
 * require both to match. The no-argument constructor leaves the id at 0 and the flag false until
 * the setters run.
 */
package com.sylerix.dto;

import java.io.Serializable;

// Primary key DTO for History
public class HistoryPk implements Serializable {

	protected long historyId;

	public void setHistoryId(long aHistoryId) {
		this.historyId = aHistoryId;
	}

	public long getHistoryId() {
		return historyId;
	}

	public HistoryPk() {
	}

	public HistoryPk(long historyId) {
		this.historyId = historyId;
	}
	

	/**
	 * Set only through setHistoryIdNull, and compared in equals alongside the id.
	 */
	protected boolean historyIdNull;

	public void setHistoryIdNull(boolean value) {
		historyIdNull = value;
	}

	public boolean isHistoryIdNull() {
		return historyIdNull;
	}

	public boolean equals(Object _other) {
		if (_other == null) {
			return false;
		}
		if (_other == this) {
			return true;
		}

		if (!(_other instanceof HistoryPk)) {
			return false;
		}

		final HistoryPk _cast = (HistoryPk) _other;
		if (historyId != _cast.historyId) {
			return false;
		}

		if (historyIdNull != _cast.historyIdNull) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int _hashCode = 0;
		// For historyId 1 with the flag false: 29*0+1 = 1, then 29*1+0 = 29.
		_hashCode = 29 * _hashCode + (int) (this.historyId ^ (this.historyId >>> 32));
		_hashCode = 29 * _hashCode + (this.historyIdNull ? 1 : 0);
		return _hashCode;
	}
	
	/**
	 * The flag is not printed, only the id.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.HistoryPk: ");
		ret.append("historyId=" + historyId);
		return ret.toString();
	}

}
