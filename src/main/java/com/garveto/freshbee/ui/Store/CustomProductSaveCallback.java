/*
 * Handles the reply to saving a custom product; the raw reply is logged, and isSuccess decides
 * whether the screen closes.
 */
package com.garveto.freshbee.ui.Store;

import android.app.Activity;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Finishes the add screen with RESULT_OK once the server accepts the custom product.
 */
class CustomProductSaveCallback extends RequestCallBack<String> {
	final AddCustomProductActivity activity;

	CustomProductSaveCallback(AddCustomProductActivity activity) {
		this.activity = activity;
	}

	/**
	 * A network failure leaves the screen open and reports nothing.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.logErrorMessage(activity.className, responseInfo.result);
		if (activity.isSuccess(responseInfo.result)) {
			// RESULT_OK is set before finishing so that the calling screen receives it.
			activity.setResult(Activity.RESULT_OK);
			AppManager.getInstance().finishActivity(activity.activity);
		}
		activity.showError(responseInfo.result);
	}
}
