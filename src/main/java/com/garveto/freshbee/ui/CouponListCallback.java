/*
 * Handles one page of the coupon list request, which the activity pages by offset in steps of 20.
 * At offset 0 it builds a new CouponAdapter and records the server total that the scroll listener
 * compares against. At a later offset it appends to the existing adapter. A failed or refused
 * later page moves offset back by 20, so the next qualifying scroll asks for the same page again.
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
import com.garveto.freshbee.adapter.CouponAdapter;

class CouponListCallback extends RequestCallBack<String> {

    final CouponActivity activity;

    CouponListCallback(CouponActivity activity) {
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
        // The guard keeps offset from going below 0; e.g. a failed request at offset 40 resets it
        // to 20, while a failed first page stays at 0.
        if (activity.offset > 0) {
            activity.offset -= 20;
        }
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
        if (activity.isSuccess(result.result)) {
            ApiResponse<List<CouponInfo>> infos = GsonUtils.parseTyped(result.result, new CouponInfoListTypeToken(this));

            // Offset 0 means a fresh list, so the adapter is replaced and the total is re-read
            // rather than rows being appended.
            if (activity.offset == 0) {
                activity.totalCount = infos.getCount();
                activity.couponListView
                        .setAdapter(new CouponAdapter(activity.activity, infos.getData()));
            } else {
                ((CouponAdapter) activity.couponListView.getAdapter()).addAll(infos.getData());
            }
        } else {
            if (activity.offset > 0) {
                activity.offset -= 20;
            }
            activity.showError(result.result);
        }
    }
}
