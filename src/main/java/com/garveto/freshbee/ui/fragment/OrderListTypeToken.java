/*
 * Subclassing Gson's TypeToken keeps ApiResponse<List<OrderInfo>> available at runtime for
 * parsing. The callback field holds its creator.
 */
package com.garveto.freshbee.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.OrderInfo;

import java.util.List;

import cn.melvono.framework.modle.ApiResponse;

class OrderListTypeToken extends TypeToken<ApiResponse<List<OrderInfo>>> {

    final OrderListCallback callback;

    OrderListTypeToken(OrderListCallback orderListCallback) {
        this.callback = orderListCallback;
    }
}
