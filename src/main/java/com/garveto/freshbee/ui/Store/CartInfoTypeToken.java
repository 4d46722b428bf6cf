package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.CartInfo;

/**
 * Keeps ApiResponse<CartInfo> intact for Gson despite type erasure.
 */
class CartInfoTypeToken extends
		TypeToken<ApiResponse<CartInfo>> {
	final CustomProductImageCallback callback;

	CartInfoTypeToken(CustomProductImageCallback callback) {
		this.callback = callback;
	}

}
