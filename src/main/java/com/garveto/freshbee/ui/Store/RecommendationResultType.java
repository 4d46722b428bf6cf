/*
 * Gives Gson the full generic type ApiResponse<List<StoreGoodsInfo>>, so the recommended-goods
 * reply parses into typed store goods.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.StoreGoodsInfo;

import java.util.List;

class RecommendationResultType extends TypeToken<ApiResponse<List<StoreGoodsInfo>>> {

    final RecommendationCallback callback;

    RecommendationResultType(RecommendationCallback callback) {
        this.callback = callback;
    }
}
