/*
 * Wraps the primary key of a coupon row as a primitive long with a separate null flag, which
 * changes only through setCouponIdNull because the constructors never touch it. Two keys are equal
 * only when both the id and the flag match, and hashCode mixes in both, but toString shows only
 * the id, so a key flagged null still prints its stored id.
 */
package com.sylerix.dto;

import java.io.Serializable;

public class CouponsPk
	implements Serializable
{
	protected long couponId;
	
	protected boolean couponIdNull;

	
	/** 
	 * Sets the value of the coupon_id column.
	 */
	public void setCouponId( long couponId )
	{
		this.couponId = couponId;
	}

	/** 
	 * Gets the the value of the coupon_id column.
	 */
	public long getCouponId()
	{
		return couponId;
	}

	

	public CouponsPk()
	{
	}
	
	public CouponsPk(
		long couponId 		)
	{
		this.couponId = couponId;
	}

	
	public void setCouponIdNull(boolean couponIdNull)
	{
		this.couponIdNull = couponIdNull;
	}

	public boolean isCouponIdNull()
	{
		return couponIdNull;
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
		
		if (!(_other instanceof CouponsPk)) {
			return false;
		}
		
		final CouponsPk _cast = (CouponsPk) _other;
		if (couponId != _cast.couponId) {
			return false;
		}
		
		if (couponIdNull != _cast.couponIdNull) {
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
		_hashCode = 29 * _hashCode + (int) (couponId ^ (couponId >>> 32));
		// Adds 1 for a flagged key, so an id of 7 hashes to 203 without the flag and to 204 with
		// it.
		_hashCode = 29 * _hashCode + (couponIdNull ? 1 : 0);
		
		return _hashCode;
	}


	public String toString() 
	{
		StringBuffer ret = new StringBuffer();
		ret.append( "com.sylerix.dto.CouponsPk: " );
		ret.append( "couponId=" + couponId );
		return ret.toString();
	}

}
