/*
 * Gson type token that gives the full generic type of a store details reply, so parsing yields an
 * ApiResponse of StoreInfo.
 */
package com.garveto.freshbee.ui.Store.fragment;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.StoreInfo;

class StoreOrderInfoTypeToken extends TypeToken<ApiResponse<StoreInfo>> {
    final StoreOrderInfoCallBack infoCallBack;

    StoreOrderInfoTypeToken(StoreOrderInfoCallBack storeOrderInfoCallBack) {
        infoCallBack = storeOrderInfoCallBack;
    }
}
