package com.garveto.freshbee.ui.Store;

import android.widget.AbsListView;

/**
 * Loads the next page when a scroll state change finds the last row visible.
 */
class CommodityScrollListener implements AbsListView.OnScrollListener {

    final CommodityBaseAdditionActivity activity;

    CommodityScrollListener(CommodityBaseAdditionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        int count = absListView.getCount();
        int lastPos = absListView.getLastVisiblePosition();
        // Fires when the last index is showing, the total exceeds the loaded rows and the page last
        // asked for has come back. For example, count 20 and last position 19 loads offset 20.
        if (count - lastPos <= 1 && activity.pageCount > activity.productGrid.getAdapter().getCount()
                && activity.productGrid.getAdapter().getCount() >= activity.offset + 20) {
            activity.offset = activity.offset + 20;
            activity.loadProducts();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
