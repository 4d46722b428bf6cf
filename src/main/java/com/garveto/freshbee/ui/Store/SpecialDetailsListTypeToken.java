/*
 * Captures ApiResponse<List<StoreGoodsInfo>> as a runtime type, so the details list reply parses
 * into a typed list of goods.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.StoreGoodsInfo;

import java.util.List;

class SpecialDetailsListTypeToken extends
		TypeToken<ApiResponse<List<StoreGoodsInfo>>> {
	final SpecialDetailsListCallback callback;

	SpecialDetailsListTypeToken(SpecialDetailsListCallback callback) {
		this.callback = callback;
	}

}
