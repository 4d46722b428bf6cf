/*
 * Gives Gson the full generic type ApiResponse<CommoditySuggestionInfo>, used to parse the rules
 * reply into one typed object.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.CommoditySuggestionInfo;

class PresentRulesResultType extends TypeToken<ApiResponse<CommoditySuggestionInfo>> {

    final PresentRulesCallback callback;

    PresentRulesResultType(PresentRulesCallback callback) {
        this.callback = callback;
    }
}
