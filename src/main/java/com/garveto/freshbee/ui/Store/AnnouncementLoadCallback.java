/*
 * Loads the current announcement and shows its content in the activity's edit field. The raw reply
 * is logged and checked with isSuccess, then parsed through NoticesInfoTypeToken; a refused reply
 * goes to showError.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.NoticesInfo;

class AnnouncementLoadCallback extends RequestCallBack<String> {
	
	final UserAnnouncementActivity activity;

	AnnouncementLoadCallback(UserAnnouncementActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failed request changes nothing on screen and shows no message.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.logErrorMessage(activity.className, responseInfo.result);
		if (activity.isSuccess(responseInfo.result)) {
			ApiResponse<NoticesInfo> response = GsonUtils
					.parseTyped(
							responseInfo.result,
							new NoticesInfoTypeToken(
									this));
			// The edit field is overwritten with the server's text, replacing anything already
			// typed.
			activity.contentEdit.setText(response.getData().getContent());
		} else {
			activity.showError(responseInfo.result);
		}
	}
}
