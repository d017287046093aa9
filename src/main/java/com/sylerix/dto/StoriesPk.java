/*
 * Wraps a story id for StoriesDao calls; equals is inherited from Object, so keys with equal ids
 * are still distinct.
 */
package com.sylerix.dto;

import java.io.Serializable;

// Primary key DTO for Stories
public class StoriesPk implements Serializable {

	protected long storyId;

	public long getStoryId() {
		return storyId;
	}

	public StoriesPk(long storyId) {
		this.storyId = storyId;
	}

	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.StoriesPk: ");
		ret.append("storyId=" + storyId);
		return ret.toString();
	}

}
