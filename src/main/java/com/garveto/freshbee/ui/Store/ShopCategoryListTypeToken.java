/*
 * Gson TypeToken subclass that captures ApiResponse<List<ShopCategoryInfo>> for the base addition
 * screen's category reply.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.ShopCategoryInfo;

import java.util.List;

class ShopCategoryListTypeToken extends TypeToken<ApiResponse<List<ShopCategoryInfo>>> {
    final ShopCategoryRequestCallBack callback;

    ShopCategoryListTypeToken(ShopCategoryRequestCallBack callback) {
        this.callback = callback;
    }
}
