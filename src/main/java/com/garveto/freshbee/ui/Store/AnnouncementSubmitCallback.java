/*
 * Handles the reply to submitting an announcement: an accepted reply closes the screen through
 * AppManager, and a refused one is shown with showError.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AnnouncementSubmitCallback extends RequestCallBack<String> {
	
	final UserAnnouncementActivity activity;

	AnnouncementSubmitCallback(UserAnnouncementActivity activity) {
		this.activity = activity;
	}

	/**
	 * Network failures leave the screen open with no message.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.logErrorMessage(activity.className, responseInfo.result);
		if (activity.isSuccess(responseInfo.result)) {
			// The screen closes only after the server accepts, so a refused edit stays editable.
			AppManager.getInstance().finishActivity(activity.activity);
		} else {
			activity.showError(responseInfo.result);
		}
	}

}
