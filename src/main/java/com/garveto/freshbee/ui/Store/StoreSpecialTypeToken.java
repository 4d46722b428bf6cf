/*
 * Captures ApiResponse<List<CategoryInfo>> in a TypeToken subclass, so StoreSpecialCallBack can
 * parse the topic list with its element type kept.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.CategoryInfo;

import java.util.List;

class StoreSpecialTypeToken extends TypeToken<ApiResponse<List<CategoryInfo>>> {
    final StoreSpecialCallBack storeSpecialCallBack;

    StoreSpecialTypeToken(StoreSpecialCallBack storeSpecialCallBack) {
        this.storeSpecialCallBack= storeSpecialCallBack;
    }
}
