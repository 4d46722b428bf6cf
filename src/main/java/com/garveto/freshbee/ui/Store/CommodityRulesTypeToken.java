/*
 * Gson TypeToken subclass that captures ApiResponse<CommoditySuggestionInfo> for the rules reply
 * and holds the callback that creates it.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.CommoditySuggestionInfo;

class CommodityRulesTypeToken extends TypeToken<ApiResponse<CommoditySuggestionInfo>> {
    final CommodityRulesRequestCallBack callback;

    CommodityRulesTypeToken(CommodityRulesRequestCallBack callback) {
        this.callback = callback;
    }
}
