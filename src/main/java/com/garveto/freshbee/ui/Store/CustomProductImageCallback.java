/*
 * Handles the reply to uploading a custom product image. On success the URL from UploadInfo is
 * stored in imageUrl and shown in productImage; a refused reply goes to showError.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.UploadInfo;
import com.garveto.freshbee.util.ImageLoadHelper;

class CustomProductImageCallback extends RequestCallBack<String> {
	final AddCustomProductActivity activity;

	CustomProductImageCallback(AddCustomProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The progress bar is hidden on failure too, so an upload error does not leave it showing.
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.logErrorMessage(activity.className, responseInfo.result);
		if (activity.isSuccess(responseInfo.result)) {
			ApiResponse<UploadInfo> response = GsonUtils.parseTyped(
					responseInfo.result, new UploadInfoTypeToken(this));
			// imageUrl holds the server's src_url rather than the local file path.
			activity.imageUrl = response.getData().getSrc_url();
			ImageLoadHelper.displayImage(activity.imageUrl,
					activity.productImage);
		} else {
			activity.showError(responseInfo.result);
		}
		// Hidden after either branch, whether the upload was accepted or refused.
		activity.progressBar.setVisibility(View.GONE);
	}
}
