/*
 * Gson TypeToken subclass for ApiResponse<List<ShopInfo>>, used by ShopListCallBack to parse an
 * area's shop list.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.ShopInfo;
import cn.melvono.framework.modle.ApiResponse;

import java.util.List;

class ShopListTypeToken extends TypeToken<ApiResponse<List<ShopInfo>>> {
	final ShopListCallBack callback;
	ShopListTypeToken(ShopListCallBack callback){
		this.callback = callback;
	}
}
