package com.garveto.freshbee.ui.Store;

import android.widget.AbsListView;

class PresentRecordScrollListener implements AbsListView.OnScrollListener {
    final PresentRecordActivity activity;

    PresentRecordScrollListener(PresentRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This fires once the final row is visible. For example, 20 rows with last visible
        // position 19 gives 1.
        if (view.getCount() - view.getLastVisiblePosition() <= 1) {
            // pageCount holds the response count. Loading continues in steps of 20 while it
            // exceeds the rows loaded and the page last asked for has come back.
            if (activity.pageCount > activity.recordList.getAdapter().getCount()
                    && activity.recordList.getAdapter().getCount() >= activity.offset + 20) {
                activity.offset = activity.offset + 20;
                activity.loadRecords();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
