/*
 * Subclassing Gson's TypeToken keeps ApiResponse<List<GoodInfo>> available at runtime for parsing.
 * The callback field holds its creator.
 */
package com.garveto.freshbee.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.GoodInfo;

import java.util.List;

import cn.melvono.framework.modle.ApiResponse;

class ShopGoodsTypeToken extends TypeToken<ApiResponse<List<GoodInfo>>> {

    final ShopGoodsCallback callback;

    ShopGoodsTypeToken(ShopGoodsCallback shopGoodsCallback) {
        this.callback = shopGoodsCallback;
    }
}
