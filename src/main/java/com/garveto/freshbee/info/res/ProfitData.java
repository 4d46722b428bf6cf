/*
 * ApiResponse<T> subtype adding one field, profit_count, which is kept as a String rather than a
 * number.
 */
package com.garveto.freshbee.info.res;

import cn.melvono.framework.modle.ApiResponse;

public class ProfitData<T> extends ApiResponse<T> {
	private String profit_count;

	public String getProfit_count() {
		return profit_count;
	}

	public void setProfit_count(String profit_count) {
		this.profit_count = profit_count;
	}
}
