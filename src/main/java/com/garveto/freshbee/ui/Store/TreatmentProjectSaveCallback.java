/*
 * Handles the reply to saving a new treatment project; the raw reply is logged, and isSuccess
 * decides whether the screen sets RESULT_OK and closes.
 */
package com.garveto.freshbee.ui.Store;

import android.app.Activity;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class TreatmentProjectSaveCallback extends RequestCallBack<String> {
	
	final TreatmentProjectActivity activity;

	TreatmentProjectSaveCallback(TreatmentProjectActivity activity) {
		this.activity = activity;
	}

	/**
	 * Network failures leave the screen open and show nothing.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.logErrorMessage(activity.className, responseInfo.result);
		if (activity.isSuccess(responseInfo.result)) {
			// The calling screen receives RESULT_OK once this one finishes.
			activity.setResult(Activity.RESULT_OK);
			AppManager.getInstance().finishActivity(activity.activity);
		}
		// The reply reaches showError on both branches.
		activity.showError(responseInfo.result);
	}
}
