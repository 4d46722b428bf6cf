/*
 * Captures ApiResponse<OrderInfo> as a runtime type for GsonUtils.parseTyped when PayOrderCallback
 * parses a created order.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.OrderInfo;

import cn.melvono.framework.modle.ApiResponse;

class OrderInfoTypeToken extends TypeToken<ApiResponse<OrderInfo>> {

    final PayOrderCallback callback;

    OrderInfoTypeToken(PayOrderCallback callback) {
        super();
        this.callback = callback;
    }
}
