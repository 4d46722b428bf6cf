package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.UploadInfo;
import cn.melvono.framework.modle.ApiResponse;

/**
 * A subclass, so Gson parses the data field as UploadInfo.
 */
class UploadInfoTypeToken extends TypeToken<ApiResponse<UploadInfo>> {
	final PortraitUpdateCallBack callback;
	UploadInfoTypeToken(PortraitUpdateCallBack callback){
		this.callback = callback;
	}
}
