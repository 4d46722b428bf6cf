package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Closes the announcement screen once the server accepts the submitted text.
 */
class AnnouncementSubmitCallback extends RequestCallBack<String> {
	
	final UserAnnouncementActivity owner;

	AnnouncementSubmitCallback(UserAnnouncementActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.logErrorMessage(owner.className, arg0.result);
		// Any other response leaves the screen open with the text still in the editor.
		if (owner.isSuccess(arg0.result)) {
			AppManager.getInstance().finishActivity(owner.activity);
		} else {
			owner.showError(arg0.result);
		}
	}

}
