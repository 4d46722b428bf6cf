/*
 * Subclassing Gson's TypeToken keeps ApiResponse<List<ShopCategoryInfo>> available at runtime for
 * parsing. The callback field holds the object that created it.
 */
package com.garveto.freshbee.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.ShopCategoryInfo;

import java.util.List;

import cn.melvono.framework.modle.ApiResponse;

class ShopCategoryTypeToken extends TypeToken<ApiResponse<List<ShopCategoryInfo>>> {

    final ShopCategoryCallback callback;

    ShopCategoryTypeToken(ShopCategoryCallback shopCategoryCallback) {
        this.callback = shopCategoryCallback;
    }
}
