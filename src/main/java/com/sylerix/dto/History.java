/*
 * Carries one history row as mutable fields: a session id, the controller, action, parameters and
 * title of a page, a short page type, a referrer, a client address, a user agent and a date. The
 * setters do no validation, so any value, null included, is stored as given. createPk wraps
 * historyId in a HistoryPk at call time, and toString prints every field for logging.
 */
package com.sylerix.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents the table history.
 */
public class History implements Serializable {

	/**
	 * Primitive, so an id that was never set reads as 0 rather than null.
	 */
	protected long historyId;	// primary key
	protected long sessionId;
	protected String pageController;
	protected String pageAction;
	protected String pageParams;
	protected String pageTitle;
	/**
	 * Kept as a short; nothing here gives particular values any meaning.
	 */
	protected short pageType;
	protected String referer;
	protected String userIp;
	protected String userAgent;
	/**
	 * getDate returns this same Date instance, so a caller that mutates it changes the DTO as
	 * well.
	 */
	protected Date date;

	public long getHistoryId() {
		return historyId;
	}

	public void setHistoryId(long value) {
		this.historyId = value;
	}

	public long getSessionId() {
		return sessionId;
	}

	public void setSessionId(long value) {
		this.sessionId = value;
	}

	public String getPageController() {
		return pageController;
	}

	public void setPageController(String value) {
		this.pageController = value;
	}

	public String getPageAction() {
		return pageAction;
	}

	public void setPageAction(String value) {
		this.pageAction = value;
	}

	public String getPageParams() {
		return pageParams;
	}

	public void setPageParams(String value) {
		this.pageParams = value;
	}

	public String getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle(String value) {
		this.pageTitle = value;
	}

	public short getPageType() {
		return pageType;
	}

	public void setPageType(short value) {
		this.pageType = value;
	}

	public String getReferer() {
		return referer;
	}

	public void setReferer(String value) {
		this.referer = value;
	}

	public String getUserIp() {
		return userIp;
	}

	public void setUserIp(String value) {
		this.userIp = value;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String value) {
		this.userAgent = value;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date value) {
		this.date = value;
	}

	/**
	 * Uses historyId as it stands when called, so it should be called after the id is assigned.
	 */
	public HistoryPk createPk() {
		return new HistoryPk(historyId);
	}

	/**
	 * Null fields appear as the text null, since concatenation converts them.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.History: ");
		ret.append("historyId=" + historyId);
		ret.append(", sessionId=" + sessionId);
		ret.append(", pageController=" + pageController);
		ret.append(", pageAction=" + pageAction);
		ret.append(", pageParams=" + pageParams);
		ret.append(", pageTitle=" + pageTitle);
		ret.append(", pageType=" + pageType);
		ret.append(", referer=" + referer);
		ret.append(", userIp=" + userIp);
		ret.append(", userAgent=" + userAgent);
		ret.append(", date=" + date);
		return ret.toString();
	}

}
