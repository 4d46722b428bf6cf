/*
 * Carries the generic type ApiResponse<List<ShopCategoryInfo>> that CategoryListCallback hands to
 * GsonUtils.parseTyped.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.ShopCategoryInfo;

import java.util.List;

class CategoryListTypeToken extends TypeToken<ApiResponse<List<ShopCategoryInfo>>> {

    final CategoryListCallback callback;

    CategoryListTypeToken(CategoryListCallback callback) {
        this.callback=callback;
    }

}
