package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.CartInfo;

/**
 * Keeps the generic type ApiResponse<CartInfo> at runtime so Gson can deserialize the upload
 * reply.
 */
class ProductImageTypeToken extends TypeToken<ApiResponse<CartInfo>> {
    final ProductImageCallBack productImageCallBack;

    ProductImageTypeToken(ProductImageCallBack productImageCallBack) {
        this.productImageCallBack= productImageCallBack;
    }
}
