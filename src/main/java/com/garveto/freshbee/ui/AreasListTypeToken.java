/*
 * Gson TypeToken subclass for ApiResponse<List<AreasInfo>>, the shape into which ShopAreasCallBack
 * parses the areas reply.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.AreasInfo;
import cn.melvono.framework.modle.ApiResponse;

import java.util.List;

class AreasListTypeToken extends
		TypeToken<ApiResponse<List<AreasInfo>>> {
	final ShopAreasCallBack callback;
	AreasListTypeToken(ShopAreasCallBack callback){
		this.callback = callback;
	}
}
