/*
 * Wraps a shared-story id for DAO calls; with equals and hashCode inherited from Object, two
 * instances carrying the same id compare unequal.
 */
package com.sylerix.dto;

import java.io.Serializable;

// Primary key DTO for SharedStories
public class SharedStoriesPk implements Serializable {

	protected long sharedStoryId;

	public long getSharedStoryId() {
		return sharedStoryId;
	}

	public SharedStoriesPk(long sharedStoryId) {
		this.sharedStoryId = sharedStoryId;
	}

	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.SharedStoriesPk: ");
		ret.append("sharedStoryId=" + sharedStoryId);
		return ret.toString();
	}

}
