/*
 * Requests the next housing estate search page when the scroll state changes while the last row is
 * shown, rows are still unloaded and the previous page came back full. E.g. with a total of 30, 20
 * rows and offset 0, offset becomes 20 and searchHouses runs; at 30 rows it stops.
 */
package com.garveto.freshbee.ui;

import android.widget.AbsListView;

class HouseSearchScrollListener implements AbsListView.OnScrollListener {
    final HousingEstateSearchActivity activity;

    HouseSearchScrollListener(HousingEstateSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滑到底部、上一页已返回且还有未加载的数据时加载下一页
        if (view.getCount() - view.getLastVisiblePosition() <= 1
                && activity.totalCount > activity.houseListView.getAdapter().getCount()
                && activity.houseListView.getAdapter().getCount() >= activity.offset + 20) {
            activity.offset += 20;
            activity.searchHouses();
        }
    }
}
