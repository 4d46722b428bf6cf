package com.garveto.freshbee.ui.fragment;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

/**
 * 描述： 订单列表加载更多，每次偏移 20 条
 */
class OrderLoadMoreListener implements OnLoadMoreListener {

    final OrderFragment fragment;

    OrderLoadMoreListener(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    /**
     * Loads the next 20 only while totalCount exceeds the loaded count. Otherwise load-more
     * completes with true.
     */
    @Override
    public void loadMore() {
        if (fragment.totalCount > fragment.orderListView.getAdapter().getCount()) {
            fragment.offset += 20;
            fragment.loadOrders();
        } else {
            fragment.refreshLayout.loadMoreComplete(true);
        }
    }
}
