/*
 * Gson TypeToken subclass that captures ApiResponse<List<StoreGoodsInfo>> for the goods grid reply
 * and holds its callback.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.StoreGoodsInfo;

import java.util.List;

class StoreGoodsListTypeToken extends TypeToken<ApiResponse<List<StoreGoodsInfo>>> {
    final StoreGoodsRequestCallBack callback;

    StoreGoodsListTypeToken(StoreGoodsRequestCallBack callback) {
        super();
        this.callback = callback;
    }
}
