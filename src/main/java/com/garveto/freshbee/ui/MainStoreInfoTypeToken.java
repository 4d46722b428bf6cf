/*
 * Carries the generic type ApiResponse of StoreInfo to Gson at runtime so that
 * MainStoreInfoCallBack can parse the store reply.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.StoreInfo;

import cn.melvono.framework.modle.ApiResponse;

class MainStoreInfoTypeToken extends TypeToken<ApiResponse<StoreInfo>> {

	final MainStoreInfoCallBack callback;

	MainStoreInfoTypeToken(MainStoreInfoCallBack mainStoreInfoCallBack) {
		this.callback = mainStoreInfoCallBack;
	}

}
