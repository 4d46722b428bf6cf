package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.NoticesInfo;

/**
 * Fills the editor with the store's current announcement.
 */
class AnnouncementLoadCallback extends RequestCallBack<String> {
	
	final UserAnnouncementActivity owner;

	AnnouncementLoadCallback(UserAnnouncementActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.logErrorMessage(owner.className, arg0.result);
		if (owner.isSuccess(arg0.result)) {
			// Parsing happens only after isSuccess, so error bodies never reach Gson.
			ApiResponse<NoticesInfo> response = GsonUtils
					.parseTyped(
							arg0.result,
							new NoticesInfoTypeToken(
									this));
			// Replaces whatever the editor held with the returned content.
			owner.contentEdit.setText(response.getData().getContent());
		} else {
			owner.showError(arg0.result);
		}
	}
}
