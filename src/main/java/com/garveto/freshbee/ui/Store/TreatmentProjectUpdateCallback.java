package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Completes an update request for the treatment project.
 */
class TreatmentProjectUpdateCallback extends RequestCallBack<String> {
	
	final TreatmentProjectActivity owner;

	TreatmentProjectUpdateCallback(TreatmentProjectActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.logErrorMessage(owner.className, responseInfo.result);
		if (owner.isSuccess(responseInfo.result)) {
			// -1 equals Activity.RESULT_OK. It reaches the caller only when the server accepted
			// the update.
			owner.setResult(-1);
			AppManager.getInstance().finishActivity(owner.activity);
		}
		owner.showError(responseInfo.result);
	}
}
