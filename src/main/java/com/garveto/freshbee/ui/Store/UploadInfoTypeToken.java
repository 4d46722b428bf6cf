/*
 * Gson reads this subclass's generic superclass to build the UploadInfo payload of an image upload
 * reply.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.UploadInfo;

/**
 * Keeps ApiResponse<UploadInfo> intact for Gson despite type erasure.
 */
class UploadInfoTypeToken extends
		TypeToken<ApiResponse<UploadInfo>> {
	/**
	 * Kept only as a reference; this class never reads it.
	 */
	final CustomProductImageCallback callback;

	UploadInfoTypeToken(CustomProductImageCallback callback) {
		this.callback = callback;
	}

}
