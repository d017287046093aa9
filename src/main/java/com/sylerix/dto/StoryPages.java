/*
 * Holds one row of story_pages: the page's own id, the id of its story, the page number, text
 * body, image and audio paths, timestamps and an unsaved marker. getBody and getAudioPath return
 * adjusted views of their fields: the body is never null, and the audio path is hidden while
 * muted. equals, hashCode and toString read the raw fields instead. createPk keys the page on
 * storyPageId alone.
 */
package com.sylerix.dto;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 * This class represents the table story_pages.
 */
public class StoryPages implements Serializable {
    public long getStoryPageId() {
        return this.storyPageId;
    }

    public void setStoryPageId(final long storyPageId) {
        this.storyPageId = storyPageId;
    }

    public long getStoryId() {
        return this.storyId;
    }

    public void setStoryId(final long storyId) {
        this.storyId = storyId;
    }

    /**
     * Returns the empty string for a null body. Otherwise it encodes the body to UTF-8 bytes,
     * decodes them back into a new String and prints that string to standard output before
     * returning it.
     */
    public String getBody() {
    	String result = "";
    	try {
	    	 if (body != null) {
	    	    result = new String(body.getBytes("UTF-8"), "UTF-8");
	    	    System.out.println("XXXX body: " + result);
	    	 }
    	} catch (UnsupportedEncodingException e) {
            // The UTF-8 charset is required on every Java platform; if this branch did run, result
            // would stay the empty string.
            e.printStackTrace();
    	}
        return result;
    }

    /**
     * Stores the raw value, which may be null; only getBody maps null to the empty string.
     */
    public void setBody(final String body) {
        this.body = body;
    }

    public short getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(final short pageNum) {
        this.pageNum = pageNum;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(final String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePathMed() {
        return this.imagePathMed;
    }

    public void setImagePathMed(final String imagePathMed) {
        this.imagePathMed = imagePathMed;
    }

    public String getImagePathSml() {
        return this.imagePathSml;
    }

    public void setImagePathSml(final String imagePathSml) {
        this.imagePathSml = imagePathSml;
    }

    /**
     * While audio is muted, this getter returns null and keeps the stored audioPath, which
     * getStoredAudioPath returns and the DAO saves.
     */
    public String getAudioPath() {
    	
    	// Prints to standard output on each call made while muted, then hides the stored path.
    	if (getIsAudioMuted()) {
    		System.out.println("Page audio is muted");
    		return null;
    	}
        return this.audioPath;
    }

    /**
     * Unaffected by muting; this raw field is what equals, hashCode and toString use.
     */
    public String getStoredAudioPath() {
        return this.audioPath;
    }

    public void setAudioPath(final String audioPath) {
        this.audioPath = audioPath;
    }

    public Date getDateCreated() {
        return this.dateCreated;
    }

    public void setDateCreated(final Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Date getDateModified() {
        return this.dateModified;
    }

    public void setDateModified(final Date dateModified) {
        this.dateModified = dateModified;
    }

    public short getUnsaved() {
        return this.unsaved;
    }

    public void setUnsaved(final short unsaved) {
        this.unsaved = unsaved;
    }

    /**
     * Compares every column field in turn; isAudioMuted is not compared, so pages differing only
     * in mute state are equal.
     */
    @Override
    public boolean equals(Object _other) {
        if (_other == null) {
            return false;
        }

        if (_other == this) {
            return true;
        }

        if (!(_other instanceof StoryPages)) {
            return false;
        }

        final StoryPages _cast = (StoryPages) _other;

        if (storyPageId != _cast.storyPageId) {
            return false;
        }

        if (storyId != _cast.storyId) {
            return false;
        }

        // Uses the raw body, so a page with a null body and one with an empty body are unequal,
        // even though getBody returns the empty string for both.
        if (body == null ? _cast.body != body : !body.equals(_cast.body)) {
            return false;
        }

        if (pageNum != _cast.pageNum) {
            return false;
        }

        if (imagePath == null ? _cast.imagePath != imagePath : !imagePath.equals(_cast.imagePath)) {
            return false;
        }

        if (imagePathMed == null ? _cast.imagePathMed != imagePathMed : !imagePathMed.equals(_cast.imagePathMed)) {
            return false;
        }

        if (imagePathSml == null ? _cast.imagePathSml != imagePathSml : !imagePathSml.equals(_cast.imagePathSml)) {
            return false;
        }

        if (audioPath == null ? _cast.audioPath != audioPath : !audioPath.equals(_cast.audioPath)) {
            return false;
        }

        if (dateCreated == null ? _cast.dateCreated != dateCreated : !dateCreated.equals(_cast.dateCreated)) {
            return false;
        }

        if (dateModified == null ? _cast.dateModified != dateModified : !dateModified.equals(_cast.dateModified)) {
            return false;
        }

        if (unsaved != _cast.unsaved) {
            return false;
        }

        return true;
    }

    /**
     * Follows the fields equals checks. A null String or Date is skipped rather than mixed in, and
     * pageNum and unsaved are added as widened shorts after each multiply by 29.
     */
    @Override
    public int hashCode() {
        int _hashCode = 0;
        _hashCode = 29 * _hashCode + (int) (this.storyPageId ^ (this.storyPageId >>> 32));
        _hashCode = 29 * _hashCode + (int) (this.storyId ^ (this.storyId >>> 32));

        if (this.body != null) {
            _hashCode = 29 * _hashCode + this.body.hashCode();
        }

        _hashCode = 29 * _hashCode + this.pageNum;

        if (this.imagePath != null) {
            _hashCode = 29 * _hashCode + this.imagePath.hashCode();
        }

        if (this.imagePathMed != null) {
            _hashCode = 29 * _hashCode + this.imagePathMed.hashCode();
        }

        if (this.imagePathSml != null) {
            _hashCode = 29 * _hashCode + this.imagePathSml.hashCode();
        }

        if (this.audioPath != null) {
            _hashCode = 29 * _hashCode + this.audioPath.hashCode();
        }

        if (this.dateCreated != null) {
            _hashCode = 29 * _hashCode + this.dateCreated.hashCode();
        }

        if (this.dateModified != null) {
            _hashCode = 29 * _hashCode + this.dateModified.hashCode();
        }

        _hashCode = 29 * _hashCode + this.unsaved;

        return _hashCode;
    }

    /**
     * Only storyPageId goes into the key.
     */
    public StoryPagesPk createPk() {
        return new StoryPagesPk(storyPageId);
    }

    /**
     * Prints the raw body and audioPath, plus isAudioMuted, which equals does not compare.
     */
    @Override
    public String toString() {
        final StringBuffer ret = new StringBuffer();
        ret.append("com.sylerix.dto.StoryPages: ");
        ret.append("storyPageId=" + storyPageId);
        ret.append(", storyId=" + storyId);
        ret.append(", body=" + body);
        ret.append(", pageNum=" + pageNum);
        ret.append(", imagePath=" + imagePath);
        ret.append(", imagePathMed=" + imagePathMed);
        ret.append(", imagePathSml=" + imagePathSml);
        ret.append(", audioPath=" + audioPath);
        ret.append(", dateCreated=" + dateCreated);
        ret.append(", dateModified=" + dateModified);
        ret.append(", unsaved=" + unsaved);
        ret.append(", isAudioMuted=" + isAudioMuted);
        return ret.toString();
    }

    protected long storyPageId;
    protected long storyId;
    protected String body;
    protected short pageNum;
    protected String imagePath;
    protected String imagePathMed;
    protected String imagePathSml;
    protected String audioPath;
    protected Date dateCreated;
    protected Date dateModified;
    protected short unsaved;
    /**
     * Defaults to false, so getAudioPath returns the stored path until setIsAudioMuted(true) is
     * called.
     */
    protected boolean isAudioMuted;
    
	public boolean getIsAudioMuted() {
		return isAudioMuted;
	}

	/**
	 * Changing the flag leaves audioPath untouched, so unmuting restores the earlier path.
	 */
	public void setIsAudioMuted(boolean isAudioMuted) {
		this.isAudioMuted = isAudioMuted;
	}

}
