package com.sylerix.dto;

import java.io.Serializable;

// Primary key DTO for CouponUsage
public class CouponUsagePk implements Serializable {

	protected long usageId;

	public CouponUsagePk(long usageId) {
		this.usageId = usageId;
	}

	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("com.sylerix.dto.CouponUsagePk: ");
		ret.append("usageId=" + usageId);
		return ret.toString();
	}

}
