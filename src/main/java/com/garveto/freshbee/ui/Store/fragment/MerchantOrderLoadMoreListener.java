/*
 * Load-more handler for the merchant order list that either asks for the next batch or ends the
 * load-more footer at once.
 */
package com.garveto.freshbee.ui.Store.fragment;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

class MerchantOrderLoadMoreListener implements OnLoadMoreListener {
    final MerchantOrderFragment orderFragment;

    MerchantOrderLoadMoreListener(MerchantOrderFragment merchantOrderFragment) {
        orderFragment = merchantOrderFragment;
    }

    @Override
    public void loadMore() {
        // fetch the next 20 orders while the list holds fewer than the server's total
        if (orderFragment.page > orderFragment.listView.getAdapter().getCount()) {
            orderFragment.offset += 20;
            orderFragment.requestOrders();
            return;
        }
        // With page 40 and 40 rows already held, no request goes out, so the footer has to be
        // closed here.
        orderFragment.refreshLayout.loadMoreComplete(true);
    }
}
