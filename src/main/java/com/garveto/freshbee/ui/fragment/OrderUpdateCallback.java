/*
 * Handles the reply to an update for the order stored at construction. An accepted body removes
 * that order from the fragment's adapter. The body goes to showError on both outcomes, and a
 * transport failure leaves the list as it was.
 */
package com.garveto.freshbee.ui.fragment;

import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.OrderInfo;

import cn.melvono.framework.log.LogUtils;

/**
 * 描述： 订单更新请求回调，成功后从列表移除该订单
 */
class OrderUpdateCallback extends RequestCallBack<String> {

    final OrderFragment fragment;
    final OrderInfo order;

    OrderUpdateCallback(OrderFragment orderFragment, OrderInfo order) {
        this.fragment = orderFragment;
        this.order = order;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(fragment.className, responseInfo.result);
        if (((BaseActivity) fragment.activity).isSuccess(responseInfo.result)) {
            fragment.adapter.remove(order);
        }
        ((BaseActivity) fragment.activity).showError(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
