/*
 * Gson type token that holds the generic type of a funds API reply, so parsing yields an
 * ApiResponse of FundsInfo.
 */
package com.garveto.freshbee.ui.Store.fragment;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.FundsInfo;

class StoreInComeFundsTypeToken extends TypeToken<ApiResponse<FundsInfo>> {
    final StoreInComeFundsCallBack fundsCallBack;

    StoreInComeFundsTypeToken(StoreInComeFundsCallBack storeInComeFundsCallBack) {
        fundsCallBack = storeInComeFundsCallBack;
    }
}
