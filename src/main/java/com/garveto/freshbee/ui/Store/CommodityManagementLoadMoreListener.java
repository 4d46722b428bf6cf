/*
 * Load-more listener for the commodity management list. It fetches the next 20 goods while fewer
 * rows are shown than the total held in page; otherwise it just ends the load-more state.
 */
package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

class CommodityManagementLoadMoreListener implements OnLoadMoreListener {
    final CommodityManagementActivity activity;

    CommodityManagementLoadMoreListener(CommodityManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        // page holds the total from the first page. Example: with a total of 45, 40 rows shown and
        // offset 20, offset becomes 40 and a third request is sent.
        if(this.activity.page > this.activity.storeListView.getAdapter().getCount()) {
            this.activity.offset = this.activity.offset + 20;
            this.activity.loadGoods();
        } else {
            this.activity.refreshLayout.loadMoreComplete(true);
        }

    }
}
