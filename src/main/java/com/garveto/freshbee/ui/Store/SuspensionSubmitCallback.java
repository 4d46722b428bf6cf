package com.garveto.freshbee.ui.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.core.BaseApplication;

/**
 * Applies a confirmed suspension request to the cached store info.
 */
class SuspensionSubmitCallback extends RequestCallBack<String> {
	
	final SuspensionOfBusinessActivity owner;

	SuspensionSubmitCallback(SuspensionOfBusinessActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		owner.showNetworkError();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.logErrorMessage(owner.className, responseInfo.result);
		if (owner.isSuccess(responseInfo.result)) {
			// Only a successful response closes the screen and updates the cached store info.
			AppManager.getInstance().finishActivity(owner.activity);
			// State becomes "1" when the open toggle is on, else "0". The reason is stored trimmed,
			// and the reopening date in seconds, as the store info holds work_at.
			BaseApplication.getStoreInfo().setState(
					owner.openToggle.getToggleOn() ? "1" : "0");
			BaseApplication.getStoreInfo().setStop_reason(
					owner.reasonView.getText().toString().trim());
			try {
				BaseApplication.getStoreInfo().setWork_at(String.valueOf(new SimpleDateFormat("yyyy-MM-dd")
						.parse(owner.openTimeView.getText().toString().trim()).getTime() / 1000));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			owner.showError(responseInfo.result);
		}
	}

}
