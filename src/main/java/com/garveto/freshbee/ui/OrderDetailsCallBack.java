/*
 * Logs the body, checks it with isSuccess, parses it into an OrderInfo and hands it to showOrder.
 * A refused reply shows the server's error.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.OrderInfo;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

/**
 * Shows the fetched order details. A network failure shows the network error message.
 */
class OrderDetailsCallBack extends RequestCallBack<String> {
	final OrderDetailsActivity activity;

	OrderDetailsCallBack(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.showNetworkError();
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		LogUtils.logErrorMessage(activity.className, result.result);
		if (activity.isSuccess(result.result)) {
			ApiResponse<OrderInfo> response = GsonUtils.parseTyped(
					result.result, new OrderDetailsTypeToken(this));
			// A successful reply without data leaves the screen as it was, and showOrder is not
			// called with null.
			if (response.getData() != null) {
				activity.showOrder(response.getData());
			}
		} else {
			activity.showError(result.result);
		}

	}

}
