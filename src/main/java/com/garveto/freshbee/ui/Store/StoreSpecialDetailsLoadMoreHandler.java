/*
 * Load-more handler for the special-topic goods list. It moves offset forward by one page of 20
 * and calls loadGoods only while more rows remain, and otherwise ends load-more at once.
 */
package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

class StoreSpecialDetailsLoadMoreHandler implements OnLoadMoreListener {
    final StoreSpecialDetailsActivity storeSpecialDetailsActivity;

    StoreSpecialDetailsLoadMoreHandler(StoreSpecialDetailsActivity storeSpecialDetailsActivity) {
        this.storeSpecialDetailsActivity= storeSpecialDetailsActivity;
    }

    @Override
    public void loadMore() {
        // The page field is compared with the adapter's row count. For example, page 45 with 40
        // rows shown loads the next 20, while page 40 with 40 rows stops.
        if (storeSpecialDetailsActivity.page > storeSpecialDetailsActivity.listView.getAdapter().getCount()) {
            storeSpecialDetailsActivity.offset = storeSpecialDetailsActivity.offset + 20;
            storeSpecialDetailsActivity.loadGoods();
        } else {
            storeSpecialDetailsActivity.refreshLayout.loadMoreComplete(true);
        }
    }
}
