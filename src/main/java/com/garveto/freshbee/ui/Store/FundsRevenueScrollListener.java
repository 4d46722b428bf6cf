package com.garveto.freshbee.ui.Store;

import android.widget.AbsListView;

class FundsRevenueScrollListener implements AbsListView.OnScrollListener {

    final FundsRevenueActivity activity;

    FundsRevenueScrollListener(FundsRevenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This fires once the final row is visible. For example, 20 rows with last visible
        // position 19 gives 1.
        if (view.getCount() - view.getLastVisiblePosition() <= 1) {
            // Another 20 rows are requested only while page, the response count, exceeds the rows
            // loaded and the page last asked for has come back.
            if (activity.page > activity.fundsList.getAdapter().getCount()
                    && activity.fundsList.getAdapter().getCount() >= activity.offset + 20) {
                activity.offset = activity.offset + 20;
                activity.loadRevenue();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
