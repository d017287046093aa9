/*
 * Holds one row of shared_stories as three long columns: the row's own id plus the user id and
 * story id it links. Equality and the hash cover all three ids, while createPk keys on
 * sharedStoryId alone, so two objects with the same key but different links are unequal.
 */
package com.sylerix.dto;

import java.io.Serializable;

/**
 * This class represents the table shared_stories.
 */
public class SharedStories implements Serializable {
    public long getSharedStoryId() {
        return this.sharedStoryId;
    }

    public void setSharedStoryId(final long sharedStoryId) {
        this.sharedStoryId = sharedStoryId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(final long userId) {
        this.userId = userId;
    }

    public long getStoryId() {
        return this.storyId;
    }

    public void setStoryId(final long storyId) {
        this.storyId = storyId;
    }

    /**
     * Checks the three ids in order and returns false at the first difference; instances of
     * subclasses pass the instanceof test.
     */
    @Override
    public boolean equals(Object _other) {
        if (_other == null) {
            return false;
        }

        if (_other == this) {
            return true;
        }

        if (!(_other instanceof SharedStories)) {
            return false;
        }

        final SharedStories _cast = (SharedStories) _other;

        if (sharedStoryId != _cast.sharedStoryId) {
            return false;
        }

        if (userId != _cast.userId) {
            return false;
        }

        if (storyId != _cast.storyId) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR-ing its high and low halves, then added after
        // multiplying by 29; for ids 1, 2 and 3 the running value goes 1, 31, 902.
        int _hashCode = 0;
        _hashCode = 29 * _hashCode + (int) (this.sharedStoryId ^ (this.sharedStoryId >>> 32));
        _hashCode = 29 * _hashCode + (int) (this.userId ^ (this.userId >>> 32));
        _hashCode = 29 * _hashCode + (int) (this.storyId ^ (this.storyId >>> 32));

        return _hashCode;
    }

    public SharedStoriesPk createPk() {
        return new SharedStoriesPk(sharedStoryId);
    }

    @Override
    public String toString() {
        final StringBuffer ret = new StringBuffer();
        ret.append("com.sylerix.dto.SharedStories: ");
        ret.append("sharedStoryId=" + sharedStoryId);
        ret.append(", userId=" + userId);
        ret.append(", storyId=" + storyId);

        return ret.toString();
    }

    /**
     * None of the ids has a null flag, so an id that was never set reads as 0.
     */
    protected long sharedStoryId;
    protected long userId;
    protected long storyId;
}
