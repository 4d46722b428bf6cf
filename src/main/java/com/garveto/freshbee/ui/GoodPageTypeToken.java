/*
 * Gson TypeToken subclass for ApiResponse<List<GoodInfo>>. ThemeGoodsCallBack uses it to parse
 * each page of a theme's goods.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.GoodInfo;
import cn.melvono.framework.modle.ApiResponse;

import java.util.List;

class GoodPageTypeToken extends TypeToken<ApiResponse<List<GoodInfo>>> {
	final ThemeGoodsCallBack callback;
	GoodPageTypeToken(ThemeGoodsCallBack callback){
		this.callback = callback;
	}
}
