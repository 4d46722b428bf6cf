/*
 * Captures the generic type ApiResponse<List<ShopCategoryInfo>> in a TypeToken subclass, so
 * ProductCategoryCallBack gets a typed category list from Gson.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.ShopCategoryInfo;

import java.util.List;

class ProductCategoryTypeToken extends TypeToken<ApiResponse<List<ShopCategoryInfo>>> {
    final ProductCategoryCallBack productCategoryCallBack;

    ProductCategoryTypeToken(ProductCategoryCallBack productCategoryCallBack) {
        this.productCategoryCallBack= productCategoryCallBack;
    }
}
