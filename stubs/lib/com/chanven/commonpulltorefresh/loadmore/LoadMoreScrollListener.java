/*
 * Stand-in for the pull-to-refresh library's list scroll listener (no registry serves
 * com.chanven.commonpulltorefresh): tells its OnScrollBottomListener once each time the list's
 * last item comes into view, and again once the list has grown.
 */
package com.chanven.commonpulltorefresh.loadmore;

import android.widget.AbsListView;

public class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    private final OnScrollBottomListener bottomListener;
    /** Item count at which the bottom was last reported, or -1 since the list left its end. */
    private int reportedCount = -1;

    public LoadMoreScrollListener(OnScrollBottomListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount) {
            reportedCount = -1;
            return;
        }
        if (reportedCount != totalItemCount) {
            reportedCount = totalItemCount;
            bottomListener.onScrollBottom();
        }
    }
}
