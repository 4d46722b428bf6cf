/*
 * Updates the order confirmation page's coupon count from a coupon-list request. A successful body
 * is parsed as a list response, and its count is stored in the activity's couponCount and shown in
 * the label as (现在有N张). A refused request shows the server error instead. Network failures change
 * nothing, because onFailure is empty.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.CouponInfo;

import java.util.List;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

class ConfirmOrderCouponCallback extends RequestCallBack<String> {

    final ConfirmOrderActivity activity;

    ConfirmOrderCouponCallback(ConfirmOrderActivity activity) {
        super();
        this.activity = activity;
    }

    /* (非 Javadoc)
     * <p>Title: onFailure</p>
     * <p>Description: onFailure</p>
     * @param exception
     * @param msg
     * @see com.lidroid.xutils.http.callback.RequestCallBack#onFailure(com.lidroid.xutils.exception.HttpException, java.lang.String)
     */
    @Override
    public void onFailure(HttpException exception, String msg) {
    }

    /* (非 Javadoc)
     * <p>Title: onSuccess</p>
     * <p>Description: onSuccess</p>
     * @param result
     * @see com.lidroid.xutils.http.callback.RequestCallBack#onSuccess(com.lidroid.xutils.http.ResponseInfo)
     */
    @Override
    public void onSuccess(ResponseInfo<String> result) {
        LogUtils.logError(activity.className, result.result);
        // The raw body is logged before the check, so both accepted and refused replies appear in
        // the log under the activity's class name.
        if (activity.isSuccess(result.result)) {
            ApiResponse<List<CouponInfo>> response = GsonUtils.parseTyped(result.result, new CouponListTypeToken(this));
            activity.couponCount = response.getCount();
            activity.couponCountText.setText("(现在有" + response.getCount() + "张)");
        } else {
            activity.showError(result.result);
        }
        // This runs after both branches, so after an error reply the label shows whatever
        // couponCount was already stored, e.g. 3 from an earlier successful reply.
        activity.couponCountText.setText("(现在有" + activity.couponCount + "张)");
    }
}
