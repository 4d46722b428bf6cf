/*
 * Handles the reply to saving the store's open or suspended state. An accepted reply closes the
 * screen and copies the state, reason and reopening date into the shared store info from
 * BaseApplication. A refused reply goes to showError, and a network failure goes to
 * showNetworkError.
 */
package com.garveto.freshbee.ui.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.core.BaseApplication;

class SuspensionSubmitCallback extends RequestCallBack<String> {
	
	final SuspensionOfBusinessActivity activity;

	SuspensionSubmitCallback(SuspensionOfBusinessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.showNetworkError();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.logErrorMessage(activity.className, responseInfo.result);
		if (activity.isSuccess(responseInfo.result)) {
			AppManager.getInstance().finishActivity(activity.activity);
			// State becomes "1" when the open toggle is on, else "0". The reason is stored trimmed,
			// and the reopening date in seconds, as the store info holds work_at.
			BaseApplication.getStoreInfo().setState(
					activity.openToggle.getToggleOn() ? "1" : "0");
			BaseApplication.getStoreInfo().setStop_reason(
					activity.reasonView.getText().toString().trim());
			try {
				// The date is parsed as yyyy-MM-dd in the default time zone, giving local midnight
				// in epoch milliseconds, which is divided by 1000 and truncated to seconds.
				BaseApplication.getStoreInfo().setWork_at(String.valueOf(new SimpleDateFormat("yyyy-MM-dd")
						.parse(activity.openTimeView.getText().toString().trim()).getTime() / 1000));
			} catch (ParseException e) {
				// An unparsable date only prints the stack trace and leaves the previous work_at
				// in place.
				e.printStackTrace();
			}
		} else {
			activity.showError(responseInfo.result);
		}
	}

}
