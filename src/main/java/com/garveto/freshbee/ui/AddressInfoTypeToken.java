/*
 * Subclassing TypeToken records ApiResponse<AddressInfo> at runtime so GsonUtils.parseTyped can
 * build the generic response; it keeps the callback that created it.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.AddressInfo;

import cn.melvono.framework.modle.ApiResponse;

class AddressInfoTypeToken extends TypeToken<ApiResponse<AddressInfo>> {

    final AddressCallback callback;

    AddressInfoTypeToken(AddressCallback callback) {
        super();
        this.callback = callback;
    }
}
