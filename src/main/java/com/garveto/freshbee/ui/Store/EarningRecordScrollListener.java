package com.garveto.freshbee.ui.Store;

import android.widget.AbsListView;

class EarningRecordScrollListener implements AbsListView.OnScrollListener {

    final EarningRecordActivity activity;

    EarningRecordScrollListener(EarningRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This fires once the final row is visible. For example, with 20 rows and last visible
        // position 19, the difference is 1.
        if (view.getCount() - view.getLastVisiblePosition() <= 1) {
            // The next 20 rows are requested only while page, the response count, exceeds the rows
            // already loaded and the page last asked for has come back.
            if (activity.page > activity.earningList.getAdapter().getCount()
                    && activity.earningList.getAdapter().getCount() >= activity.offset + 20) {
                activity.offset = activity.offset + 20;
                activity.loadEarnings();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
