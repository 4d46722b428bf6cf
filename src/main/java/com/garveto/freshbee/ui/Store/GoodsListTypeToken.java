/*
 * Carries the generic type ApiResponse<List<StoreGoodsInfo>> that GoodsListCallback passes to
 * GsonUtils.parseTyped.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.StoreGoodsInfo;

import java.util.List;

class GoodsListTypeToken extends TypeToken<ApiResponse<List<StoreGoodsInfo>>> {

    final GoodsListCallback callback;

    GoodsListTypeToken(GoodsListCallback callback) {
        this.callback=callback;
    }

}
