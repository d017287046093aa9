/*
 * Wraps a paypal_ipn id for DAO calls; equals and hashCode come from Object, so two keys holding
 * the same id are not equal.
 */
package com.sylerix.dto;

import java.io.Serializable;

// Primary key DTO for PaypalIpn
public class PaypalIpnPk implements Serializable {

	protected long paypalIpnId;

	public long getPaypalIpnId() {
		return paypalIpnId;
	}

	public PaypalIpnPk(long paypalIpnId) {
		this.paypalIpnId = paypalIpnId;
	}

	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.PaypalIpnPk: ");
		ret.append("paypalIpnId=" + paypalIpnId);
		return ret.toString();
	}

}
