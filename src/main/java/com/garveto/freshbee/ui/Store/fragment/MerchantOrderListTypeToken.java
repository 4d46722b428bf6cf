/*
 * Gson type token that carries the full generic type of a list-of-orders API reply, so the parser
 * keeps the element type that erasure would otherwise drop.
 */
package com.garveto.freshbee.ui.Store.fragment;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.MerchantOrderInfo;

import java.util.List;

class MerchantOrderListTypeToken extends TypeToken<ApiResponse<List<MerchantOrderInfo>>> {
    final MerchantOrderListCallBack listCallBack;

    MerchantOrderListTypeToken(MerchantOrderListCallBack merchantOrderListCallBack) {
        listCallBack = merchantOrderListCallBack;
    }
}
