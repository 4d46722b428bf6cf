package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.StoreInfomationInfo;

/**
 * Keeps the generic type ApiResponse<StoreInfomationInfo> at runtime so Gson can deserialize the
 * reply.
 */
class StoreInformationTypeToken extends TypeToken<ApiResponse<StoreInfomationInfo>> {
    final StoreInformationDataCallBack storeInformationDataCallBack;

    StoreInformationTypeToken(StoreInformationDataCallBack storeInformationDataCallBack) {
        this.storeInformationDataCallBack= storeInformationDataCallBack;
    }
}
