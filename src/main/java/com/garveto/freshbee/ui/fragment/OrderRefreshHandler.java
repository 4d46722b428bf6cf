package com.garveto.freshbee.ui.fragment;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.c_2;

/**
 * 描述： 订单列表下拉刷新，从第一页重新加载
 */
class OrderRefreshHandler extends c_2 {

    final OrderFragment fragment;

    OrderRefreshHandler(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    /**
     * Resetting offset to 0 makes OrderListCallback clear the adapter and reread the total count.
     */
    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        fragment.offset = 0;
        fragment.loadOrders();
    }
}
