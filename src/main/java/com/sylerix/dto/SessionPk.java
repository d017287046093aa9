package com.sylerix.dto;

import java.io.Serializable;

/** This class represents the primary key of the 'session' table.
 */
public class SessionPk implements Serializable {
    /**
     * Holds only the key value. The separate sessionIdNull flag records whether the column is SQL
     * null.
     */
    protected long sessionId;

    /**
     * Set the 'sessionId' attribute value.
     *
     * @param value The new value for sessionId
     */
    public void setSessionId(long value) {
        this.sessionId = value;
    }

    /**
     * Get the 'sessionId' attribute value.
     *
     * @return The value for sessionId
     */
    public long getSessionId() {
        return this.sessionId;
    }

    /**
	Default constructor
	*/
    public SessionPk() {
    }

    /**
	Initialize based on field values
	* @param sessionId The value for sessionId
	*/
    public SessionPk(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Neither the constructor nor setSessionId changes this flag, so callers must set it
     * themselves.
     */
    protected boolean sessionIdNull;

    public void setSessionIdNull(boolean value) {
        this.sessionIdNull = value;
    }

    /**
     * Get whether column 'sessionId' is flagged as null.
     *
     * @return True if 'sessionId' is flagged as null.
     */
    public boolean isSessionIdNull() {
        return this.sessionIdNull;
    }

    /** Equals function implementing value equality
     *
     * @return True iff this and the input object are of the same type and have equal primary key values
     */
    @Override
    public boolean equals(Object _other) {
        if (_other == null) {
            return false;
        }

        if (_other == this) {
            return true;
        }

        if (!(_other instanceof SessionPk)) {
            return false;
        }

        final SessionPk _cast = (SessionPk) _other;

        if (sessionId != _cast.sessionId) {
            return false;
        }

        // The null flag is part of equality, so two keys with the same sessionId but different
        // flags are not equal.
        if (sessionIdNull != _cast.sessionIdNull) {
            return false;
        }

        return true;
    }

    /** HashCode implementing value-equality
     *
     * @return a hash code for this object
     */
    @Override
    public int hashCode() {
        int _hashCode = 0;
        // Folds the 64-bit id into an int by XORing its high and low halves. For example, id 5
        // gives 5, and the flag then makes the hash 29 * 5 + 0 or 1.
        _hashCode = 29 * _hashCode + (int) (this.sessionId ^ (this.sessionId >>> 32));
        _hashCode = 29 * _hashCode + (this.sessionIdNull ? 1 : 0);

        return _hashCode;
    }

    /** Generates a string representation of this object
     *
     * @return a string representation of this object
     */
    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("com.sylerix.dto.SessionPk: " );
        // The null flag is left out, so keys that differ only in that flag print the same.
        ret.append( "sessionId=" + sessionId );
        return ret.toString();
    }

}
