package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.UploadInfo;

/**
 * Keeps the generic type ApiResponse<UploadInfo> at runtime so Gson can deserialize the upload
 * reply.
 */
class ProductImageTypeToken extends TypeToken<ApiResponse<UploadInfo>> {
    final ProductImageCallBack productImageCallBack;

    ProductImageTypeToken(ProductImageCallBack productImageCallBack) {
        this.productImageCallBack= productImageCallBack;
    }
}
