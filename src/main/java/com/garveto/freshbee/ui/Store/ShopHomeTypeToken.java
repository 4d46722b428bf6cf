/*
 * Captures ApiResponse<StoreInfo> as a TypeToken subclass, so ShopHomeCallBack can parse the shop
 * record with Gson.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.StoreInfo;

class ShopHomeTypeToken extends TypeToken<ApiResponse<StoreInfo>> {
    final ShopHomeCallBack shopHomeCallBack;

    ShopHomeTypeToken(ShopHomeCallBack shopHomeCallBack) {
        this.shopHomeCallBack= shopHomeCallBack;
    }
}
