/*
 * Checks that the key built by createPk from a CouponUsage row compares and hashes by usage id
 * alone, whatever the coupon id holds.
 */
package com.sylerix.dto;

import static org.junit.Assert.*;

import org.junit.Test;

public class CouponUsageTest {

	private static CouponUsage usage(long usageId, long couponId) {
		CouponUsage row = new CouponUsage();
		row.setUsageId(usageId);
		row.setCouponId(couponId);
		return row;
	}

	@Test
	public void keysFollowUsageIdOnly() {
		CouponUsagePk a = usage(3, 8).createPk();
		CouponUsagePk b = usage(3, 9).createPk();
		assertTrue(a.equals(b));
		assertEquals(a.hashCode(), b.hashCode());
		// A different usage id with the same coupon id must give an unequal key.
		assertFalse(a.equals(usage(4, 8).createPk()));
	}
}
