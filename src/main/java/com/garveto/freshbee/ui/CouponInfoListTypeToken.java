/*
 * Captures ApiResponse<List<CouponInfo>> as a runtime type for GsonUtils.parseTyped when
 * CouponListCallback parses a page of coupons; it holds that callback.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.CouponInfo;

import java.util.List;

import cn.melvono.framework.modle.ApiResponse;

class CouponInfoListTypeToken extends TypeToken<ApiResponse<List<CouponInfo>>> {

    final CouponListCallback callback;

    CouponInfoListTypeToken(CouponListCallback callback) {
        super();
        this.callback = callback;
    }
}
