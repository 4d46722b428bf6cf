/*
 * Handles the reply to an address save. The body is logged. On a successful body,
 * AppManager.finishAll is called with the host activity. showError is then called with the body
 * whatever the outcome. A failed request does nothing.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

class AddressSaveCallBack extends RequestCallBack<String> {
	final AddressActivity activity;

	AddressSaveCallBack(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		LogUtils.logErrorMessage(activity.className, info.result);
		if (activity.isSuccess(info.result)) {
			AppManager.getInstance().finishAll(activity.activity);
		}
		activity.showError(info.result);
	}
}
