package com.garveto.freshbee.ui.Store;

import android.widget.AbsListView;

class ManagementSearchScrollListener implements AbsListView.OnScrollListener {
    final ManagementSearchActivity activity;

    ManagementSearchScrollListener(ManagementSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This fires once the final row is visible. For example, 20 rows with last visible
        // position 19 gives 1.
        if (view.getCount() - view.getLastVisiblePosition() <= 1) {
            // The search advances by 20 only while page, the response count, exceeds the rows now
            // in the adapter, and once the page last asked for has come back.
            if (activity.page > activity.resultList.getAdapter().getCount()
                    && activity.resultList.getAdapter().getCount() >= activity.offset + 20) {
                activity.offset = activity.offset + 20;
                activity.searchGoods();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
