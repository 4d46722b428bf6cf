/*
 * Handles the reply to a portrait upload. The progress bar is hidden first on every outcome. A
 * successful body is parsed as ApiResponse<UploadInfo>, and the result is shown and saved. A
 * refused body shows its error.
 */
package com.garveto.freshbee.ui;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.UploadInfo;
import com.garveto.freshbee.util.ImageLoadHelper;
import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

class PortraitUpdateCallBack extends RequestCallBack<String> {
	final AccountInfomationActivity activity;

	PortraitUpdateCallBack(AccountInfomationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Hides the bar on a failed request as well, so it does not stay showing.
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.progressBar.setVisibility(View.GONE);
		LogUtils.logErrorMessage(activity.className, info.result);
		if (activity.isSuccess(info.result)) {
			ApiResponse<UploadInfo> response = GsonUtils.parseTyped(
					info.result, new UploadInfoTypeToken(this));
			// The uploaded image URL is read from src_url of an UploadInfo payload and becomes the
			// new portrait.
			activity.user.setPortrait(response.getData().getSrc_url());
			// Loads from the portrait just set on the user, so the avatar view and the saved user
			// hold the same URL.
			ImageLoadHelper.displayImageWithPlaceholder(
					activity.user.getPortrait(), activity.avatarView, -1);
			activity.saveUser();
		} else {
			activity.showError(info.result);
		}

	}

}
