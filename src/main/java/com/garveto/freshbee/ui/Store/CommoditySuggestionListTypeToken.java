/*
 * Captures the generic type ApiResponse<List<CommoditySuggestionInfo>> in a TypeToken subclass, so
 * Gson keeps the list's element type when CommoditySuggestionCallBack parses a suggestion page.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.CommoditySuggestionInfo;

import java.util.List;

class CommoditySuggestionListTypeToken extends TypeToken<ApiResponse<List<CommoditySuggestionInfo>>> {
    final CommoditySuggestionCallBack commoditySuggestionCallBack;

    CommoditySuggestionListTypeToken(CommoditySuggestionCallBack commoditySuggestionCallBack) {
        this.commoditySuggestionCallBack= commoditySuggestionCallBack;
    }
}
