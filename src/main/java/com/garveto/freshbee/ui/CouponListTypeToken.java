/*
 * Captures ApiResponse<List<CouponInfo>> as a runtime type for GsonUtils.parseTyped in
 * ConfirmOrderCouponCallback, which creates it and is held here.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.CouponInfo;

import java.util.List;

import cn.melvono.framework.modle.ApiResponse;

class CouponListTypeToken extends TypeToken<ApiResponse<List<CouponInfo>>> {

    final ConfirmOrderCouponCallback callback;

    CouponListTypeToken(ConfirmOrderCouponCallback callback) {
        super();
        this.callback = callback;
    }
}
