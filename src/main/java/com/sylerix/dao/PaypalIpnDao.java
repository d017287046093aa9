/*
 * Declares the storage contract for stored PayPal IPN records, keyed by PaypalIpnPk or a long id.
 * Each record holds the response text, transaction id and type, payment status, amount and payer
 * email, payment and IPN dates, and keys and vals strings. Insert returns the key; the finders
 * match one column each and return arrays.
 */
package com.sylerix.dao;

import com.sylerix.dto.PaypalIpn;
import com.sylerix.dto.PaypalIpnPk;
import com.sylerix.exceptions.PaypalIpnDaoException;

import java.util.Date;

public interface PaypalIpnDao
{
	public PaypalIpnPk insert(PaypalIpn dto) throws PaypalIpnDaoException;
	public void update(PaypalIpnPk key, PaypalIpn dto) throws PaypalIpnDaoException;
	public void delete(PaypalIpnPk key) throws PaypalIpnDaoException;
	public PaypalIpn findByPrimaryKey(PaypalIpnPk key) throws PaypalIpnDaoException;
	/**
	 * Overload that takes the bare long id and returns one PaypalIpn rather than an array.
	 */
	public PaypalIpn findByPrimaryKey(long paypalIpnId) throws PaypalIpnDaoException;
	public PaypalIpn [] findAll() throws PaypalIpnDaoException;
	public PaypalIpn[] findWherePaypalIpnIdEquals(long paypalIpnId) throws PaypalIpnDaoException;
	public PaypalIpn[] findWhereResponseEquals(String response) throws PaypalIpnDaoException;
	/**
	 * The transaction id is matched as a String, separate from the record's own long id.
	 */
	public PaypalIpn[] findWhereTxnIdEquals(String txnId) throws PaypalIpnDaoException;
	public PaypalIpn[] findWhereTxnTypeEquals(String txnType) throws PaypalIpnDaoException;
	public PaypalIpn[] findWherePaymentStatusEquals(String paymentStatus) throws PaypalIpnDaoException;
	/**
	 * The payment amount is matched as a String, so callers must pass the same text form that is
	 * stored.
	 */
	public PaypalIpn[] findWherePaymentAmountEquals(String paymentAmount) throws PaypalIpnDaoException;
	public PaypalIpn[] findWherePayerEmailEquals(String payerEmail) throws PaypalIpnDaoException;
	/**
	 * Two separate Date columns exist: the payment date and, on the next line, the IPN date.
	 */
	public PaypalIpn[] findWherePaymentDateEquals(Date paymentDate) throws PaypalIpnDaoException;
	public PaypalIpn[] findWhereIpnDateEquals(Date ipnDate) throws PaypalIpnDaoException;
	/**
	 * keys and vals are each matched as a whole String.
	 */
	public PaypalIpn[] findWhereKeysEquals(String keys) throws PaypalIpnDaoException;
	public PaypalIpn[] findWhereValsEquals(String vals) throws PaypalIpnDaoException;
	public void setMaxRows(int maxRows);
	public int getMaxRows();
	/**
	 * Both dynamic finders take SQL text plus a separate Object array of parameter values.
	 */
	public PaypalIpn[] findByDynamicSelect(String sql, Object[] sqlParams) throws PaypalIpnDaoException;
	public PaypalIpn[] findByDynamicWhere(String sql, Object[] sqlParams) throws PaypalIpnDaoException;
}
