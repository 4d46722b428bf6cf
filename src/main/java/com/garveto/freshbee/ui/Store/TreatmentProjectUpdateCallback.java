/*
 * Handles the reply to updating an existing treatment project. Acceptance sets RESULT_OK and
 * closes the screen, and the reply then goes to showError on either branch.
 */
package com.garveto.freshbee.ui.Store;

import android.app.Activity;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class TreatmentProjectUpdateCallback extends RequestCallBack<String> {
	
	final TreatmentProjectActivity activity;

	TreatmentProjectUpdateCallback(TreatmentProjectActivity activity) {
		this.activity = activity;
	}

	/**
	 * A network failure changes nothing: no message is shown, no result is set, and the screen
	 * stays open.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.logErrorMessage(activity.className, responseInfo.result);
		if (activity.isSuccess(responseInfo.result)) {
			// RESULT_OK reaches the caller only when the server accepted the update.
			activity.setResult(Activity.RESULT_OK);
			// Finishing comes after setResult so the result is delivered when the screen closes.
			AppManager.getInstance().finishActivity(activity.activity);
		}
		activity.showError(responseInfo.result);
	}
}
