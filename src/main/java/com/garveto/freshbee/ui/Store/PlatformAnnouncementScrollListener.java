package com.garveto.freshbee.ui.Store;

import android.widget.AbsListView;

class PlatformAnnouncementScrollListener implements AbsListView.OnScrollListener {

    final PlatformAnnouncementActivity activity;

    PlatformAnnouncementScrollListener(PlatformAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This fires once the final row is visible. For example, 20 rows with last visible
        // position 19 gives 1.
        if (view.getCount() - view.getLastVisiblePosition() <= 1) {
            // The next 20 announcements are requested only while page, the response count, exceeds
            // the rows already in the adapter and the page last asked for has come back.
            if (activity.page > activity.announcementList.getAdapter().getCount()
                    && activity.announcementList.getAdapter().getCount() >= activity.offset + 20) {
                activity.offset = activity.offset + 20;
                activity.loadAnnouncements();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
