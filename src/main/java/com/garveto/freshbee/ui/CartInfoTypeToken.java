package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.CartInfo;
import cn.melvono.framework.modle.ApiResponse;

/**
 * A subclass, so Gson parses the data field as CartInfo.
 */
class CartInfoTypeToken extends TypeToken<ApiResponse<CartInfo>> {
	final PortraitUpdateCallBack callback;
	CartInfoTypeToken(PortraitUpdateCallBack callback){
		this.callback = callback;
	}
}
