/*
 * Gson TypeToken subclass that fixes the full generic type ApiResponse<List<ShopCategoryInfo>> for
 * parsing the category reply. It also keeps a reference to the callback that creates it.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.ShopCategoryInfo;

import java.util.List;

class CommodityManagementCategoryTypeToken extends TypeToken<ApiResponse<List<ShopCategoryInfo>>> {
    final CommodityManagementCategoryRequestCallBack callback;

    CommodityManagementCategoryTypeToken(CommodityManagementCategoryRequestCallBack callback) {
        this.callback = callback;
    }
}
