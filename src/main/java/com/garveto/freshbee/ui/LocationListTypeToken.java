/*
 * Gson TypeToken subclass for ApiResponse<List<LocationInfo>>. StoreLocationCallBack uses it to
 * parse each page of nearby stores.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.LocationInfo;
import cn.melvono.framework.modle.ApiResponse;

import java.util.List;

class LocationListTypeToken extends
		TypeToken<ApiResponse<List<LocationInfo>>> {
	final StoreLocationCallBack callback;
	LocationListTypeToken(StoreLocationCallBack callback){
		this.callback = callback;
	}
}
