package com.garveto.freshbee.ui.Store;

import android.widget.AbsListView;

class CommoditySearchScrollListener implements AbsListView.OnScrollListener {
    final CommoditySearchActivity activity;

    CommoditySearchScrollListener(CommoditySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // When the scroll state changes with the last visible row at most one from the end, and
        // fewer items are shown than the total, the next 20 are fetched. Example: with 20 rows and
        // row 19 last visible, 20 - 19 = 1 qualifies.
        if(absListView.getCount() - absListView.getLastVisiblePosition() <= 1 && this.activity.page > this.activity.searchGrid.getAdapter().getCount()) {
            this.activity.offset = this.activity.offset + 20;
            this.activity.searchGoods();
        }

    }
}
