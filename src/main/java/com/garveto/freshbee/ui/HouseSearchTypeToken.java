/*
 * Captures ApiResponse<List<HouseSearchInfo>> as a runtime type so GsonUtils.parseTyped can build
 * housing search results for HouseSearchCallback, which is held here.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.HouseSearchInfo;

import java.util.List;

import cn.melvono.framework.modle.ApiResponse;

class HouseSearchTypeToken extends TypeToken<ApiResponse<List<HouseSearchInfo>>> {

    final HouseSearchCallback callback;

    HouseSearchTypeToken(HouseSearchCallback callback) {
        super();
        this.callback = callback;
    }
}
