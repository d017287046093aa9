/*
 * Carries one coupon-usage record: a usage id, user id, coupon id and the date used, with equals
 * and hashCode over all four fields. createPk derives a CouponUsagePk from the usage id alone, so
 * two records that differ only in user, coupon or date map to the same key.
 */
package com.sylerix.dto;

import java.io.Serializable;
import java.util.Date;

public class CouponUsage
	implements Serializable
{
	protected long usageId;

	protected long userId;

	protected long couponId;

	protected Date dateUsed;


	/** 
	 * Method 'CouponUsage'
	 * 
	 */
	public CouponUsage()
	{
	}

	/** 
	 * Method 'getUsageId'
	 * 
	 * @return long
	 */
	public long getUsageId()
	{
		return usageId;
	}

	/** 
	 * Method 'setUsageId'
	 * 
	 * @param usageId
	 */
	public void setUsageId(long usageId)
	{
		this.usageId = usageId;
	}

	/** 
	 * Method 'getUserId'
	 * 
	 * @return long
	 */
	public long getUserId()
	{
		return userId;
	}

	/** 
	 * Method 'setUserId'
	 * 
	 * @param userId
	 */
	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	/** 
	 * Method 'getCouponId'
	 * 
	 * @return long
	 */
	public long getCouponId()
	{
		return couponId;
	}

	/** 
	 * Method 'setCouponId'
	 * 
	 * @param couponId
	 */
	public void setCouponId(long couponId)
	{
		this.couponId = couponId;
	}

	/** 
	 * Method 'getDateUsed'
	 * 
	 * @return Date
	 */
	public Date getDateUsed()
	{
		return dateUsed;
	}

	/** 
	 * Method 'setDateUsed'
	 * 
	 * @param dateUsed
	 */
	public void setDateUsed(Date dateUsed)
	{
		// Stores the given Date reference as is, so later changes to that Date object show up in
		// this record and in its hash code.
		this.dateUsed = dateUsed;
	}

	/** 
	 * Method 'equals'
	 * 
	 * @param _other
	 * @return boolean
	 */
	public boolean equals(Object _other)
	{
		if (_other == null) {
			return false;
		}
		
		if (_other == this) {
			return true;
		}

		if (!(_other instanceof CouponUsage)) {
			return false;
		}

		final CouponUsage _cast = (CouponUsage) _other;
		if (usageId != _cast.usageId) {
			return false;
		}

		if (userId != _cast.userId) {
			return false;
		}

		if (couponId != _cast.couponId) {
			return false;
		}

		// When this date is null the other date must also be null; otherwise Date.equals decides.
		if (dateUsed == null ? _cast.dateUsed != dateUsed : !dateUsed.equals( _cast.dateUsed )) {
			return false;
		}

		return true;
	}

	/** 
	 * Method 'hashCode'
	 * 
	 * @return int
	 */
	public int hashCode()
	{
		int _hashCode = 0;
		// Each long is folded to an int by XOR of its halves and chained with factor 29; for ids
		// 1, 2, 3 and no date the steps give 1, then 29+2 = 31, then 899+3 = 902.
		_hashCode = 29 * _hashCode + (int) (usageId ^ (usageId >>> 32));
		_hashCode = 29 * _hashCode + (int) (userId ^ (userId >>> 32));
		_hashCode = 29 * _hashCode + (int) (couponId ^ (couponId >>> 32));
		// A null date leaves the hash unchanged, which keeps it consistent with equals treating
		// two null dates as equal.
		if (dateUsed != null) {
			_hashCode = 29 * _hashCode + dateUsed.hashCode();
		}

		return _hashCode;
	}

	/** 
	 * Method 'createPk'
	 * 
	 * @return CouponUsagePk
	 */
	public CouponUsagePk createPk()
	{
		return new CouponUsagePk(usageId);
	}

	public String toString() 
	{
		StringBuffer ret = new StringBuffer();
		ret.append( "com.sylerix.dto.CouponUsage: " );
		ret.append( "usageId=" + usageId );
		ret.append( ", userId=" + userId );
		ret.append( ", couponId=" + couponId );
		ret.append( ", dateUsed=" + dateUsed );
		return ret.toString();
	}

}
