/*
 * Holds one error_log row, which is an id, a text description, a story id and a creation time, as
 * mutable fields that ErrorLogDaoImpl fills from query results and binds into insert and update
 * statements.
 */
package com.sylerix.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents the table error_log.
 */
public class ErrorLog implements Serializable {

	/**
	 * An unset id reads as 0 because the field is a primitive long.
	 */
	protected long id;	// primary key
	protected String description;
	protected long storyId;
	protected Date dateCreated;

	public long getId() {
		return id;
	}

	public void setId(long value) {
		this.id = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public long getStoryId() {
		return storyId;
	}

	public void setStoryId(long value) {
		this.storyId = value;
	}

	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date value) {
		this.dateCreated = value;
	}

	/**
	 * Copies id at call time, so after ErrorLogDaoImpl.insert it carries any generated key that
	 * insert stored.
	 */
	public ErrorLogPk createPk() {
		return new ErrorLogPk(id);
	}

	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.ErrorLog: ");
		ret.append("id=" + id);
		ret.append(", description=" + description);
		ret.append(", storyId=" + storyId);
		ret.append(", dateCreated=" + dateCreated);
		return ret.toString();
	}

}
