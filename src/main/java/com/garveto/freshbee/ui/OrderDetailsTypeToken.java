/*
 * Supplies Gson with the generic type ApiResponse of OrderInfo at runtime so that
 * OrderDetailsCallBack can parse the order body.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.OrderInfo;

import cn.melvono.framework.modle.ApiResponse;

class OrderDetailsTypeToken extends TypeToken<ApiResponse<OrderInfo>> {

	final OrderDetailsCallBack callback;
	OrderDetailsTypeToken(OrderDetailsCallBack orderDetailsCallBack) {
		this.callback=orderDetailsCallBack;
	}

}
