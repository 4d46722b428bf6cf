/*
 * Carries ApiResponse of a GoodInfo list as a runtime type so that Gson can parse each search page
 * into GoodInfo items for SearchResultCallBack.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.GoodInfo;

import java.util.List;

import cn.melvono.framework.modle.ApiResponse;

class SearchResultTypeToken extends
		TypeToken<ApiResponse<List<GoodInfo>>> {

	final SearchResultCallBack callback;

	SearchResultTypeToken(SearchResultCallBack searchResultCallBack) {
		this.callback=searchResultCallBack;
	}

}
