/*
 * Pull-to-refresh resets offset to 0 before calling loadOrders. OrderListCallback treats offset 0
 * as a first page, clears old rows and reads the total count again.
 */
package com.garveto.freshbee.ui.fragment;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.PtrDefaultHandler;

/**
 * 描述： 订单列表下拉刷新，从第一页重新加载
 */
class OrderRefreshHandler extends PtrDefaultHandler {

    final OrderFragment fragment;

    OrderRefreshHandler(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        fragment.offset = 0;
        fragment.loadOrders();
    }
}
