/*
 * Keeps the generic type ApiResponse of a ProvinceInfo list at runtime for Gson. It has the same
 * type as CityListTypeToken but is built by ProvinceListCallBack.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.ProvinceInfo;

import java.util.List;

import cn.melvono.framework.modle.ApiResponse;

class ProvinceListTypeToken extends TypeToken<ApiResponse<List<ProvinceInfo>>> {
	final ProvinceListCallBack callback;
	ProvinceListTypeToken(ProvinceListCallBack provinceListCallBack) {
		this.callback=provinceListCallBack;
	}

}
