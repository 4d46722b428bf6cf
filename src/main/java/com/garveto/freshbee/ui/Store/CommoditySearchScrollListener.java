package com.garveto.freshbee.ui.Store;

import android.widget.AbsListView;

class CommoditySearchScrollListener implements AbsListView.OnScrollListener {
    final CommoditySearchActivity activity;

    CommoditySearchScrollListener(CommoditySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // When the scroll state changes with the last visible row at most one from the end, fewer
        // items are shown than the total, and the page last asked for has come back, the next 20
        // are fetched. Example: with 20 rows and row 19 last visible, 20 - 19 = 1 qualifies. The
        // items are counted without the empty cells that fill the grid's last row.
        if(absListView.getCount() - absListView.getLastVisiblePosition() <= 1 && this.activity.page > this.activity.searchGrid.getOriginalAdapter().getCount()
                && this.activity.searchGrid.getOriginalAdapter().getCount() >= this.activity.offset + 20) {
            this.activity.offset = this.activity.offset + 20;
            this.activity.searchGoods();
        }

    }
}
