package com.garveto.freshbee.ui;

import cn.melvono.framework.ui.BaseActivity;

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
		((BaseActivity) activity.activity).showNetworkError();
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		LogUtils.logErrorMessage(activity.className, result.result);
		// The cast requires activity.activity to be a BaseActivity, for both isSuccess and
		// showError.
		if (((BaseActivity) activity.activity).isSuccess(result.result)) {
			ApiResponse<OrderInfo> response = GsonUtils.parseTyped(
					result.result, new OrderDetailsTypeToken(this));
			// A successful reply with no data leaves the screen unchanged.
			if (response.getData() != null) {
				activity.showOrder(response.getData());
			}
		} else {
			((BaseActivity) activity.activity).showError(result.result);
		}

	}

}
