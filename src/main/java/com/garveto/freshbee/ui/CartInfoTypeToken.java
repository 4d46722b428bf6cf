package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.UploadInfo;
import cn.melvono.framework.modle.ApiResponse;

/**
 * A subclass, so Gson parses the data field as UploadInfo.
 */
class CartInfoTypeToken extends TypeToken<ApiResponse<UploadInfo>> {
	final PortraitUpdateCallBack callback;
	CartInfoTypeToken(PortraitUpdateCallBack callback){
		this.callback = callback;
	}
}
