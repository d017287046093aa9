/*
 * Holds a users row's id and bucket path as plain mutable fields; it defines no createPk or
 * toString, so it prints as Object's default form.
 */
package com.sylerix.dto;

import java.io.Serializable;

/**
 * This class represents the table users.
 */
public class Users implements Serializable {

	protected long userId;	// primary key
	protected String bucketPath;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long value) {
		this.userId = value;
	}

	public String getBucketPath() {
		return bucketPath;
	}

	public void setBucketPath(String value) {
		this.bucketPath = value;
	}

}
