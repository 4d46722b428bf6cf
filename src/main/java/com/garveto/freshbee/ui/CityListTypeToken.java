/*
 * Subclassing TypeToken keeps the generic type ApiResponse of a ProvinceInfo list available at
 * runtime for GsonUtils.parseTyped in CityListCallBack.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.ProvinceInfo;

import java.util.List;

import cn.melvono.framework.modle.ApiResponse;

class CityListTypeToken extends TypeToken<ApiResponse<List<ProvinceInfo>>> {
	final CityListCallBack callback;
	CityListTypeToken(CityListCallBack cityListCallBack) {
		this.callback=cityListCallBack;
	}

}
