package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.StoreInformationInfo;

/**
 * Keeps the generic type ApiResponse<StoreInformationInfo> at runtime so Gson can deserialize the
 * reply.
 */
class StoreInformationTypeToken extends TypeToken<ApiResponse<StoreInformationInfo>> {
    final StoreInformationDataCallBack storeInformationDataCallBack;

    StoreInformationTypeToken(StoreInformationDataCallBack storeInformationDataCallBack) {
        this.storeInformationDataCallBack= storeInformationDataCallBack;
    }
}
