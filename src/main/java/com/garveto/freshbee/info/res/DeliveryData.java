/*
 * Response model adding two values to ApiResponse: a default_option string and an integer
 * is_open_time, each read back by its getter exactly as its setter stored it.
 */
package com.garveto.freshbee.info.res;

import cn.melvono.framework.modle.ApiResponse;

public class DeliveryData<T> extends ApiResponse {
	private String default_option;
	private int is_open_time;

	public String getDefault_option() {
		return default_option;
	}

	public int getIs_open_time() {
		return is_open_time;
	}

	public void setDefault_option(String default_option) {
		this.default_option = default_option;
	}

	public void setIs_open_time(int is_open_time) {
		this.is_open_time = is_open_time;
	}
}
