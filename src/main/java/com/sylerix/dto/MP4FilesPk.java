/*
 * Key for an MP4 job: mp4Id plus an mp4IdNull flag. Both must match in equals, and both feed
 * hashCode.
 */
package com.sylerix.dto;

import java.io.Serializable;

// Primary key DTO for MP4Files
public class MP4FilesPk implements Serializable {

	protected long mp4Id;

	public void setMp4Id(long aMp4Id) {
		this.mp4Id = aMp4Id;
	}

	public long getMp4Id() {
		return mp4Id;
	}

	public MP4FilesPk() {
	}

	public MP4FilesPk(long mp4Id) {
		this.mp4Id = mp4Id;
	}
	

	/**
	 * Default false; MP4Files.createPk and both constructors leave it that way, so the flag
	 * changes only via setMp4IdNull.
	 */
	protected boolean mp4IdNull;

	public void setMp4IdNull(boolean value) {
		mp4IdNull = value;
	}

	public boolean isMp4IdNull() {
		return mp4IdNull;
	}

	public boolean equals(Object _other) {
		if (_other == null) {
			return false;
		}
		if (_other == this) {
			return true;
		}

		if (!(_other instanceof MP4FilesPk)) {
			return false;
		}

		final MP4FilesPk _cast = (MP4FilesPk) _other;
		if (mp4Id != _cast.mp4Id) {
			return false;
		}

		if (mp4IdNull != _cast.mp4IdNull) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int _hashCode = 0;
		// The id is folded to 32 bits by xoring its halves, then multiplied by 29, and the flag
		// adds 1 or 0.
		_hashCode = 29 * _hashCode + (int) (this.mp4Id ^ (this.mp4Id >>> 32));
		_hashCode = 29 * _hashCode + (this.mp4IdNull ? 1 : 0);
		return _hashCode;
	}
	
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.MP4FilesPk: ");
		ret.append("mp4Id=" + mp4Id);
		return ret.toString();
	}

}
