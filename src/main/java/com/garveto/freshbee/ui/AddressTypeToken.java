/*
 * Gson TypeToken subclass that keeps the full type ApiResponse<AddressInfo>. AddressLoadCallBack
 * passes it to GsonUtils.parseTyped.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.AddressInfo;
import cn.melvono.framework.modle.ApiResponse;

class AddressTypeToken extends TypeToken<ApiResponse<AddressInfo>> {
	final AddressLoadCallBack callback;

	AddressTypeToken(AddressLoadCallBack callback){
		this.callback = callback;
	}
}
