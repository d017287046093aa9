/*
 * Wraps a usage id as a value key whose equals and hashCode depend only on that id, so equal ids
 * match in hash-based collections.
 */
package com.sylerix.dto;

import java.io.Serializable;

// Primary key DTO for CouponUsage
public class CouponUsagePk implements Serializable {

	protected long usageId;

	public CouponUsagePk(long usageId) {
		this.usageId = usageId;
	}

	public boolean equals(Object _other) {
		if (_other == null) {
			return false;
		}

		if (_other == this) {
			return true;
		}

		// instanceof also admits subclasses, and it runs before the cast so a foreign type returns
		// false instead of throwing.
		if (!(_other instanceof CouponUsagePk)) {
			return false;
		}

		final CouponUsagePk _cast = (CouponUsagePk) _other;
		return usageId == _cast.usageId;
	}

	public int hashCode() {
		// Folds the high 32 bits into the low ones; for example 5 gives 5, while 2^32+1 gives
		// (2^32+1)^1 = 2^32, whose low 32 bits are 0.
		return (int) (usageId ^ (usageId >>> 32));
	}

	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.CouponUsagePk: ");
		ret.append("usageId=" + usageId);
		return ret.toString();
	}

}
