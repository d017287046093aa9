/*
 * Carries one paypal_ipn row as mutable fields: the transaction id and type, the payment status,
 * the amount, the payer e-mail, payment and notification dates, a response string and keys and
 * vals strings. Every value, the amount included, is stored exactly as set with no parsing, so any
 * numeric or date interpretation is left to callers. createPk wraps paypalIpnId at call time, and
 * toString prints all fields.
 */
package com.sylerix.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents the table paypal_ipn.
 */
public class PaypalIpn implements Serializable {

	protected long paypalIpnId;	// primary key
	protected String response;
	protected String txnId;
	protected String txnType;
	protected String paymentStatus;
	/**
	 * Held as text, so arithmetic or comparison needs the caller to parse it first.
	 */
	protected String paymentAmount;
	protected String payerEmail;
	/**
	 * The getter returns this same Date object, so changes made through it change the DTO too; the
	 * same holds for ipnDate.
	 */
	protected Date paymentDate;
	protected Date ipnDate;
	/**
	 * keys and vals are opaque strings here; nothing in this class splits or pairs them.
	 */
	protected String keys;
	protected String vals;

	public long getPaypalIpnId() {
		return paypalIpnId;
	}

	public void setPaypalIpnId(long value) {
		this.paypalIpnId = value;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String value) {
		this.response = value;
	}

	public String getTxnId() {
		return txnId;
	}

	public void setTxnId(String value) {
		this.txnId = value;
	}

	public String getTxnType() {
		return txnType;
	}

	public void setTxnType(String value) {
		this.txnType = value;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(String value) {
		this.paymentStatus = value;
	}

	public String getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(String value) {
		this.paymentAmount = value;
	}

	public String getPayerEmail() {
		return payerEmail;
	}

	public void setPayerEmail(String value) {
		this.payerEmail = value;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Date value) {
		this.paymentDate = value;
	}

	public Date getIpnDate() {
		return ipnDate;
	}

	public void setIpnDate(Date value) {
		this.ipnDate = value;
	}

	public String getKeys() {
		return keys;
	}

	public void setKeys(String value) {
		this.keys = value;
	}

	public String getVals() {
		return vals;
	}

	public void setVals(String value) {
		this.vals = value;
	}

	/**
	 * Uses the id current at the call, so it should follow any assignment of a generated key.
	 */
	public PaypalIpnPk createPk() {
		return new PaypalIpnPk(paypalIpnId);
	}

	/**
	 * Every field is rendered, and nulls appear as the text null.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.PaypalIpn: ");
		ret.append("paypalIpnId=" + paypalIpnId);
		ret.append(", response=" + response);
		ret.append(", txnId=" + txnId);
		ret.append(", txnType=" + txnType);
		ret.append(", paymentStatus=" + paymentStatus);
		ret.append(", paymentAmount=" + paymentAmount);
		ret.append(", payerEmail=" + payerEmail);
		ret.append(", paymentDate=" + paymentDate);
		ret.append(", ipnDate=" + ipnDate);
		ret.append(", keys=" + keys);
		ret.append(", vals=" + vals);
		return ret.toString();
	}

}
