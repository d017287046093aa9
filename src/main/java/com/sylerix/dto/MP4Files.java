/*
 * Holds one MP4 job record: ids for the entry, story and buyer, a title and filename, short status
 * values, request, compile and completion dates, and an optional Stories object. The isProcessing,
 * isComplied and isError values each have a Null flag that starts true and is cleared by the
 * value's setter, so an unset status is distinguishable from 0. Only part of the fields take part
 * in equals and hashCode, and createPk turns mp4Id into an MP4FilesPk.
 */
package com.sylerix.dto;

import java.io.Serializable;
import java.util.Date;

// Simple bean-style POJO for MP4Files entity.
public class MP4Files implements Serializable  {

	protected long mp4Id;
	protected long storyId;
	protected long buyerUserId;
	protected String title;
	protected short isProcessing;
	/**
	 * Starts true; setIsProcessing clears it, and setIsProcessingNull can set it again without
	 * touching isProcessing. isCompliedNull and isErrorNull below work the same way.
	 */
	protected boolean isProcessingNull = true;
	protected short isComplied;
	protected boolean isCompliedNull = true;
	protected Date dateComplied;
	protected short isError;
	protected boolean isErrorNull = true; 
	/**
	 * Has no null flag, so an unset value reads as 0.
	 */
	protected short processAsMp4;
	protected Date mp4JobRequestedDate;
	protected Date mp4JobCompletedDate;
	
	protected String filename;

	/**
	 * Kept alongside storyId; nothing here keeps the object and the id in step.
	 */
	protected Stories story;

	
	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public Stories getStory() {
		return story;
	}

	public void setStory(Stories story) {
		this.story = story;
	}

	public long getMp4Id() {
		return mp4Id;
	}

	public void setMp4Id(long value) {
		this.mp4Id = value;
	}

	public long getStoryId() {
		return storyId;
	}

	public void setStoryId(long value) {
		this.storyId = value;
	}

	public long getBuyerUserId() {
		return buyerUserId;
	}

	public void setBuyerUserId(long value) {
		this.buyerUserId = value;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String value) {
		this.title = value;
	}

	public short getIsProcessing() {
		return isProcessing;
	}

	/**
	 * Clearing the flag here makes setIsProcessing(0) record a real status of 0.
	 */
	public void setIsProcessing(short value) {
		this.isProcessing = value;
		isProcessingNull = false;
	}

	public void setIsProcessingNull(boolean value) {
		isProcessingNull = value;
	}

	public boolean isIsProcessingNull() {
		return isProcessingNull;
	}

	public short getIsComplied() {
		return isComplied;
	}

	/**
	 * Same pattern as setIsProcessing: storing any value, 0 included, marks the status as present.
	 */
	public void setIsComplied(short value) {
		this.isComplied = value;
		isCompliedNull = false;
	}

	public void setIsCompliedNull(boolean value) {
		isCompliedNull = value;
	}

	public boolean isIsCompliedNull() {
		return isCompliedNull;
	}

	public Date getDateComplied() {
		return dateComplied;
	}

	public void setDateComplied(Date value) {
		this.dateComplied = value;
	}

	public short getIsError() {
		return isError;
	}

	public void setIsError(short value) {
		this.isError = value;
		isErrorNull = false;
	}

	public void setIsErrorNull(boolean value) {
		isErrorNull = value;
	}

	public boolean isIsErrorNull() {
		return isErrorNull;
	}

	// Helper methods
	public boolean equals(Object _other) {
		if (_other == null) {
			return false;
		}
		if (_other == this) {
			return true;
		}

		if (!(_other instanceof MP4Files)) {
			return false;
		}

		final MP4Files _cast = (MP4Files) _other;
		// The long ids are compared first. filename, story, processAsMp4 and both job dates are
		// never compared, so records that differ only there are equal.
		if (mp4Id != _cast.mp4Id) {
			return false;
		}

		if (storyId != _cast.storyId) {
			return false;
		}

		if (buyerUserId != _cast.buyerUserId) {
			return false;
		}

		if (title == null ? _cast.title != title : !title.equals(_cast.title)) {
			return false;
		}

		// Both the status value and its Null flag must match, so an unset status and an explicit 0
		// are unequal.
		if (isProcessing != _cast.isProcessing) {
			return false;
		}

		if (isProcessingNull != _cast.isProcessingNull) {
			return false;
		}

		if (isComplied != _cast.isComplied) {
			return false;
		}

		if (isCompliedNull != _cast.isCompliedNull) {
			return false;
		}

		if (dateComplied == null ? _cast.dateComplied != dateComplied : !dateComplied.equals(_cast.dateComplied)) {
			return false;
		}

		if (isError != _cast.isError) {
			return false;
		}

		if (isErrorNull != _cast.isErrorNull) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int _hashCode = 0;
		// Each long id is folded by xoring its halves; for mp4Id 3, storyId 0 and buyerUserId 0
		// the hash goes 3, then 87, then 2523 before the title is mixed in.
		_hashCode = 29 * _hashCode + (int) (this.mp4Id ^ (this.mp4Id >>> 32));
		_hashCode = 29 * _hashCode + (int) (this.storyId ^ (this.storyId >>> 32));
		_hashCode = 29 * _hashCode + (int) (this.buyerUserId ^ (this.buyerUserId >>> 32));
		if (this.title != null) {
			_hashCode = 29 * _hashCode + this.title.hashCode();
		}

		// Short statuses add their value directly and each flag adds 1 or 0, in the same order
		// that equals checks them.
		_hashCode = 29 * _hashCode + this.isProcessing;
		_hashCode = 29 * _hashCode + (this.isProcessingNull ? 1 : 0);
		_hashCode = 29 * _hashCode + this.isComplied;
		_hashCode = 29 * _hashCode + (this.isCompliedNull ? 1 : 0);
		if (this.dateComplied != null) {
			_hashCode = 29 * _hashCode + this.dateComplied.hashCode();
		}

		_hashCode = 29 * _hashCode + this.isError;
		_hashCode = 29 * _hashCode + (this.isErrorNull ? 1 : 0);
		return _hashCode;
	}
	
	/**
	 * The key carries only mp4Id; its null flag stays false.
	 */
	public MP4FilesPk createPk() {
		return new MP4FilesPk(mp4Id);
	}

	/**
	 * Prints processAsMp4 and mp4JobCompletedDate but not the Null flags, filename, story or
	 * mp4JobRequestedDate.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.MP4Files: ");
		ret.append("mp4Id=" + mp4Id);
		ret.append(", storyId=" + storyId);
		ret.append(", buyerUserId=" + buyerUserId);
		ret.append(", title=" + title);
		ret.append(", isProcessing=" + isProcessing);
		ret.append(", isComplied=" + isComplied);
		ret.append(", dateComplied=" + dateComplied);
		ret.append(", isError=" + isError);
		ret.append(", processAsMp4=" + processAsMp4);
		ret.append(", mp4JobCompletedDate=" + mp4JobCompletedDate);
		return ret.toString();
	}

	/**
	 * processAsMp4 has no null flag and is left out of equals and hashCode.
	 */
	public void setProcessAsMp4(short value) {
		processAsMp4 = value;
	}
	
	public short getProcessAsMp4() {
		return processAsMp4;
	}

	/**
	 * @return the mp4JobRequestedDate
	 */
	public Date getMp4JobRequestedDate() {
		return mp4JobRequestedDate;
	}

	/**
	 * @param mp4JobRequestedDate the mp4JobRequestedDate to set
	 */
	public void setMp4JobRequestedDate(Date mp4JobRequestedDate) {
		this.mp4JobRequestedDate = mp4JobRequestedDate;
	}

	/**
	 * @return the mp4JobCompletedDate
	 */
	public Date getMp4JobCompletedDate() {
		return mp4JobCompletedDate;
	}

	/**
	 * @param mp4JobCompletedDate the mp4JobCompletedDate to set
	 */
	public void setMp4JobCompletedDate(Date mp4JobCompletedDate) {
		this.mp4JobCompletedDate = mp4JobCompletedDate;
	}

}
