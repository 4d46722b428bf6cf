/*
 * Captures ApiResponse<StoreOrderDetailsInfo> in a TypeToken subclass, so Gson can build the typed
 * order details for StoreOrderDetailsCallBack.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.StoreOrderDetailsInfo;

class StoreOrderDetailsTypeToken extends TypeToken<ApiResponse<StoreOrderDetailsInfo>> {
    final StoreOrderDetailsCallBack storeOrderDetailsCallBack;

    StoreOrderDetailsTypeToken(StoreOrderDetailsCallBack storeOrderDetailsCallBack) {
        this.storeOrderDetailsCallBack= storeOrderDetailsCallBack;
    }
}
