/*
 * Holds one row of the stories table plus a few extra fields, and can look up its owning user to
 * build storage paths. getUser asks a newly created users DAO for rows matching userId, and
 * getBucketPath and getFullBucketPath build on that lookup, so each call to either goes through
 * the DAO again. Several short columns are paired with a Null flag that starts true and is cleared
 * by the value setter. Audio muting changes only what getAudioPath returns; equals, hashCode and
 * toString read the stored fields directly.
 */
package com.sylerix.dto;

import com.sylerix.dao.UsersDao;
import com.sylerix.exceptions.UsersDaoException;
import com.sylerix.factory.UsersDaoFactory;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents the table stories.
 */
public class Stories implements Serializable {
	
	/**
	 * Returns the first user whose id equals userId, or null when no row matches or
	 * UsersDaoException is thrown, which is printed and swallowed, so callers must handle null.
	 * Nothing is cached, and each call repeats the lookup.
	 */
	public Users getUser () {
		Users user = null;
		try {
			UsersDao _dao = UsersDaoFactory.create();
			Users[] users = _dao.findWhereUserIdEquals(this.getUserId());
			// Only the first matching row is used; any further rows with the same id are ignored.
			if (users.length > 0) {
				user = users[0];
			}
		} catch (UsersDaoException e) {
			e.printStackTrace();
		}
		return user;
	}
	
	/**
	 * Falls back to the empty string when getUser yields null, so callers get a string rather than
	 * null.
	 */
	public String getBucketPath() {
		String bucketPath = "";
		Users user = this.getUser();
		if (user != null) {
			bucketPath = user.getBucketPath();
		}
		return bucketPath;
	}
	
	/**
	 * Joins the owner's bucket path and userId with a slash: bucket path "media" and userId 42
	 * give "media/42", and with no owner found the result is "/42".
	 */
	public String getFullBucketPath() {
		return getBucketPath() + "/" + userId;
	}

    public String getFilename() {
        return this.filename;
    }

    public void setFilename(final String filename) {
        this.filename = filename;
    }

    public long getStoryId() {
        return this.storyId;
    }

    public void setStoryId(final long storyId) {
        this.storyId = storyId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(final long userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(final String author) {
        this.author = author;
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

    public short getAPublic() {
        return this.aPublic;
    }

    /**
     * aPublic has no companion null flag, so 0 means both a stored 0 and a value that was never
     * set.
     */
    public void setAPublic(final short aPublic) {
        this.aPublic = aPublic;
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

    public short getContestRelated() {
        return this.contestRelated;
    }

    /**
     * Setting a value also clears the null flag, so after setContestRelated(0) the column counts
     * as a real 0 rather than null.
     */
    public void setContestRelated(final short contestRelated) {
        this.contestRelated = contestRelated;
        this.contestRelatedNull = false;
    }

    /**
     * Lets a caller mark the column null again; the short value stays as it was, and equals still
     * compares it alongside the flag.
     */
    public void setContestRelatedNull(boolean value) {
        this.contestRelatedNull = value;
    }

    public boolean isContestRelatedNull() {
        return this.contestRelatedNull;
    }

    public short getFeatured() {
        return this.featured;
    }

    public void setFeatured(final short featured) {
        this.featured = featured;
        this.featuredNull = false;
    }

    public void setFeaturedNull(boolean value) {
        this.featuredNull = value;
    }

    public boolean isFeaturedNull() {
        return this.featuredNull;
    }

    public short getCraft() {
        return this.craft;
    }

    /**
     * Same pattern as setContestRelated: giving a value clears craftNull.
     */
    public void setCraft(final short craft) {
        this.craft = craft;
        this.craftNull = false;
    }

    public void setCraftNull(boolean value) {
        this.craftNull = value;
    }

    public boolean isCraftNull() {
        return this.craftNull;
    }

    public short getUnsaved() {
        return this.unsaved;
    }

    /**
     * unsaved has no null flag, so it is always treated as a plain value.
     */
    public void setUnsaved(final short unsaved) {
        this.unsaved = unsaved;
    }

    /**
     * While audio is muted, this getter returns null and keeps the stored audioPath, which
     * getStoredAudioPath returns and the DAO saves.
     */
    public String getAudioPath() {
    	// Prints a message to standard output on every call made while muted.
    	if (getIsAudioMuted()) {
    		System.out.println("Cover audio is muted2");
    		return null;
    	}
        return this.audioPath;
    }

    /**
     * Returns the field whatever the mute flag says; equals, hashCode and toString use this same
     * raw value.
     */
    public String getStoredAudioPath() {
        return this.audioPath;
    }

    public void setAudioPath(final String audioPath) {
        this.audioPath = audioPath;
    }

    public short getIsProcessing() {
        return this.isProcessing;
    }

    /**
     * Giving a value clears isProcessingNull, as with the other flagged columns.
     */
    public void setIsProcessing(final short isProcessing) {
        this.isProcessing = isProcessing;
        this.isProcessingNull = false;
    }

    public void setIsProcessingNull(boolean value) {
        this.isProcessingNull = value;
    }

    public boolean isIsProcessingNull() {
        return this.isProcessingNull;
    }

    public short getIsComplied() {
        return this.isComplied;
    }

    /**
     * Giving a value clears isCompliedNull; dateComplied is a separate plain field and is not
     * touched here.
     */
    public void setIsComplied(final short isComplied) {
        this.isComplied = isComplied;
        this.isCompliedNull = false;
    }

    public void setIsCompliedNull(boolean value) {
        this.isCompliedNull = value;
    }

    public boolean isIsCompliedNull() {
        return this.isCompliedNull;
    }

    public Date getDateComplied() {
        return this.dateComplied;
    }

    public void setDateComplied(final Date dateComplied) {
        this.dateComplied = dateComplied;
    }

    public short getIsError() {
        return this.isError;
    }

    /**
     * Giving a value clears isErrorNull.
     */
    public void setIsError(final short isError) {
        this.isError = isError;
        this.isErrorNull = false;
    }

    public void setIsErrorNull(boolean value) {
        this.isErrorNull = value;
    }

    public boolean isIsErrorNull() {
        return this.isErrorNull;
    }

    /**
     * Compares the table columns one by one, including each Null flag. filename, processAsMp4, the
     * two mp4 job dates and isAudioMuted are not compared, so stories differing only in those
     * fields are equal.
     */
    @Override
    public boolean equals(Object _other) {
        if (_other == null) {
            return false;
        }

        if (_other == this) {
            return true;
        }

        if (!(_other instanceof Stories)) {
            return false;
        }

        final Stories _cast = (Stories) _other;

        if (storyId != _cast.storyId) {
            return false;
        }

        if (userId != _cast.userId) {
            return false;
        }

        // Null-safe check: when this field is null the other must also be null (reference
        // comparison); otherwise String.equals decides.
        if (title == null ? _cast.title != title : !title.equals(_cast.title)) {
            return false;
        }

        if (author == null ? _cast.author != author : !author.equals(_cast.author)) {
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

        if (aPublic != _cast.aPublic) {
            return false;
        }

        if (dateCreated == null ? _cast.dateCreated != dateCreated : !dateCreated.equals(_cast.dateCreated)) {
            return false;
        }

        if (dateModified == null ? _cast.dateModified != dateModified : !dateModified.equals(_cast.dateModified)) {
            return false;
        }

        if (contestRelated != _cast.contestRelated) {
            return false;
        }

        if (contestRelatedNull != _cast.contestRelatedNull) {
            return false;
        }

        if (featured != _cast.featured) {
            return false;
        }

        if (featuredNull != _cast.featuredNull) {
            return false;
        }

        if (craft != _cast.craft) {
            return false;
        }

        if (craftNull != _cast.craftNull) {
            return false;
        }

        if (unsaved != _cast.unsaved) {
            return false;
        }

        if (audioPath == null ? _cast.audioPath != audioPath : !audioPath.equals(_cast.audioPath)) {
            return false;
        }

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

    /**
     * Uses the same fields as equals, so equal stories hash alike. Longs are folded by XOR of
     * their halves and shorts are added as widened ints. A null String or Date is skipped entirely
     * rather than adding 0, so that step does not multiply by 29 either.
     */
    @Override
    public int hashCode() {
        int _hashCode = 0;
        _hashCode = 29 * _hashCode + (int) (this.storyId ^ (this.storyId >>> 32));
        _hashCode = 29 * _hashCode + (int) (this.userId ^ (this.userId >>> 32));

        if (this.title != null) {
            _hashCode = 29 * _hashCode + this.title.hashCode();
        }

        if (this.author != null) {
            _hashCode = 29 * _hashCode + this.author.hashCode();
        }

        if (this.imagePath != null) {
            _hashCode = 29 * _hashCode + this.imagePath.hashCode();
        }

        if (this.imagePathMed != null) {
            _hashCode = 29 * _hashCode + this.imagePathMed.hashCode();
        }

        if (this.imagePathSml != null) {
            _hashCode = 29 * _hashCode + this.imagePathSml.hashCode();
        }

        // A negative short adds a negative amount; int overflow in these sums simply wraps.
        _hashCode = 29 * _hashCode + this.aPublic;

        if (this.dateCreated != null) {
            _hashCode = 29 * _hashCode + this.dateCreated.hashCode();
        }

        if (this.dateModified != null) {
            _hashCode = 29 * _hashCode + this.dateModified.hashCode();
        }

        // Each Null flag adds 1 when set and 0 otherwise, right after its value.
        _hashCode = 29 * _hashCode + this.contestRelated;
        _hashCode = 29 * _hashCode + (this.contestRelatedNull ? 1 : 0);
        _hashCode = 29 * _hashCode + this.featured;
        _hashCode = 29 * _hashCode + (this.featuredNull ? 1 : 0);
        _hashCode = 29 * _hashCode + this.craft;
        _hashCode = 29 * _hashCode + (this.craftNull ? 1 : 0);
        _hashCode = 29 * _hashCode + this.unsaved;

        if (this.audioPath != null) {
            _hashCode = 29 * _hashCode + this.audioPath.hashCode();
        }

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
     * The key carries only storyId; no other column goes into it.
     */
    public StoriesPk createPk() {
        return new StoriesPk(storyId);
    }

    /**
     * Prints most columns plus processAsMp4, mp4JobCompletedDate and isAudioMuted. filename,
     * mp4JobRequestedDate and the Null flags are not printed, and audioPath shows the stored value
     * even while muted.
     */
    @Override
    public String toString() {
        final StringBuffer ret = new StringBuffer();
        ret.append("com.sylerix.dto.Stories: ");
        ret.append("storyId=" + storyId);
        ret.append(", userId=" + userId);
        ret.append(", title=" + title);
        ret.append(", author=" + author);
        ret.append(", imagePath=" + imagePath);
        ret.append(", imagePathMed=" + imagePathMed);
        ret.append(", imagePathSml=" + imagePathSml);
        ret.append(", aPublic=" + aPublic);
        ret.append(", dateCreated=" + dateCreated);
        ret.append(", dateModified=" + dateModified);
        ret.append(", contestRelated=" + contestRelated);
        ret.append(", featured=" + featured);
        ret.append(", craft=" + craft);
        ret.append(", unsaved=" + unsaved);
        ret.append(", audioPath=" + audioPath);
        ret.append(", isProcessing=" + isProcessing);
        ret.append(", isComplied=" + isComplied);
        ret.append(", dateComplied=" + dateComplied);
        ret.append(", isError=" + isError);
        ret.append(", processAsMp4=" + processAsMp4);
        ret.append(", mp4JobCompletedDate=" + mp4JobCompletedDate);
        ret.append(", isAudioMuted=" + isAudioMuted);
        return ret.toString();
    }
    /**
     * processAsMp4 has no null flag and defaults to 0.
     */
    public void setProcessAsMp4(short processAsMp4) {
		this.processAsMp4 = processAsMp4;
	}
	public short getProcessAsMp4() {
		return processAsMp4;
	}

    /**
     * filename takes no part in equals, hashCode or toString.
     */
    protected String filename;
    protected long storyId;
    protected long userId;
    protected String title;
    protected String author;
    protected String imagePath;
    protected String imagePathMed;
    protected String imagePathSml;
    protected short aPublic;
    protected Date dateCreated;
    protected Date dateModified;
    protected short contestRelated;
    /**
     * The Null flags start true, so a new story reports these columns as null until a value setter
     * runs or the flag is set false.
     */
    protected boolean contestRelatedNull = true;
    protected short featured;
    protected boolean featuredNull = true;
    protected short craft;
    protected boolean craftNull = true;
    protected short unsaved;
    protected String audioPath;
    protected short isProcessing;
    protected boolean isProcessingNull = true;
    protected short isComplied;
    protected boolean isCompliedNull = true;
    protected Date dateComplied;
    protected short isError;
    protected boolean isErrorNull = true;
    protected short processAsMp4;

	/**
	 * Both mp4 job dates stay null until set, and neither affects equality or hashing.
	 */
	public Date getMp4JobRequestedDate() {
		return mp4JobRequestedDate;
	}

	public void setMp4JobRequestedDate(Date mp4JobRequestedDate) {
		this.mp4JobRequestedDate = mp4JobRequestedDate;
	}

	public Date getMp4JobCompletedDate() {
		return mp4JobCompletedDate;
	}

	public void setMp4JobCompletedDate(Date mp4JobCompletedDate) {
		this.mp4JobCompletedDate = mp4JobCompletedDate;
	}

	protected Date mp4JobRequestedDate;
    protected Date mp4JobCompletedDate;

    /**
     * Defaults to false, so getAudioPath returns the stored path unless muting is turned on.
     */
    protected boolean isAudioMuted;


    public boolean getIsAudioMuted() {
		return isAudioMuted;
	}

	/**
	 * Muting does not clear audioPath; turning it off again makes getAudioPath return the kept
	 * value.
	 */
	public void setIsAudioMuted(boolean isAudioMuted) {
		this.isAudioMuted = isAudioMuted;
	}


}
