/*
 * Wraps a story-page id for DAO calls; equals and hashCode are those of Object, so equal ids do
 * not make equal keys.
 */
package com.sylerix.dto;

import java.io.Serializable;

// Primary key DTO for StoryPages
public class StoryPagesPk implements Serializable {

	protected long storyPageId;

	public long getStoryPageId() {
		return storyPageId;
	}

	public StoryPagesPk(long storyPageId) {
		this.storyPageId = storyPageId;
	}

	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.StoryPagesPk: ");
		ret.append("storyPageId=" + storyPageId);
		return ret.toString();
	}

}
