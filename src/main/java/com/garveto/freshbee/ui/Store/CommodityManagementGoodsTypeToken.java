/*
 * Gson TypeToken subclass that fixes the full generic type ApiResponse<List<StoreGoodsInfo>> for
 * parsing the goods list reply. It also keeps a reference to the callback that creates it.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.StoreGoodsInfo;

import java.util.List;

class CommodityManagementGoodsTypeToken extends TypeToken<ApiResponse<List<StoreGoodsInfo>>> {
    final CommodityManagementListRequestCallBack callback;

    CommodityManagementGoodsTypeToken(CommodityManagementListRequestCallBack callback) {
        super();
        this.callback = callback;
    }
}
