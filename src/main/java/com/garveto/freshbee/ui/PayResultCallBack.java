/*
 * Handles the server's payment check. A failed request is ignored and a refused reply shows the
 * server's error. Success stores the order id in preferences under order_id and opens
 * OrderDetailsActivity, the same end as an Alipay 9000 result.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;

import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.util.PrefsHelper;

class PayResultCallBack extends RequestCallBack<String> {

	final PayWayActivity activity;

	PayResultCallBack(PayWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		LogUtils.logErrorMessage("MicroMsg.SDKSample.PayActivity",
				result.result);
		// activity.activity is cast to BaseActivity to reach isSuccess and showError, so it must
		// be a BaseActivity.
		if (((BaseActivity) activity.activity).isSuccess(result.result)) {
			PrefsHelper.getInstance(activity.activity).putString("order_id",
					activity.orderInfo.getOrder_id());
			Intent intent = new Intent(activity.activity, OrderDetailsActivity.class);
			activity.startActivity(intent);
		} else {
			((BaseActivity) activity.activity).showError(result.result);
		}
	}
}
