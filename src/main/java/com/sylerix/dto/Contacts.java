/*
 * Holds one contacts row as mutable fields with plain accessors, so DAO code can fill it from a
 * result set and bind it back into statement parameters. createPk wraps whatever contactId holds
 * at call time, so it should run after the id is set, and toString renders every field for log
 * lines.
 */
package com.sylerix.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents the table contacts.
 */
public class Contacts implements Serializable {

	/**
	 * Primitive long, so an unset id reads as 0; ContactsDaoImpl.insert replaces it with a
	 * generated key when the driver returns one.
	 */
	protected long contactId;	// primary key
	protected long userId;
	protected String name;
	protected String email;
	protected String imagePath;
	protected Date dateCreated;
	protected Date dateModified;

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long value) {
		this.contactId = value;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long value) {
		this.userId = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String value) {
		this.email = value;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String value) {
		this.imagePath = value;
	}

	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date value) {
		this.dateCreated = value;
	}

	public Date getDateModified() {
		return dateModified;
	}

	public void setDateModified(Date value) {
		this.dateModified = value;
	}

	/**
	 * The key is a snapshot, so later setContactId calls do not change a ContactsPk already made.
	 */
	public ContactsPk createPk() {
		return new ContactsPk(contactId);
	}

	/**
	 * Null references print as the text null, because string concatenation converts them.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.Contacts: ");
		ret.append("contactId=" + contactId);
		ret.append(", userId=" + userId);
		ret.append(", name=" + name);
		ret.append(", email=" + email);
		ret.append(", imagePath=" + imagePath);
		ret.append(", dateCreated=" + dateCreated);
		ret.append(", dateModified=" + dateModified);
		return ret.toString();
	}

}
