package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

class AccountRecordLoadMoreListener implements OnLoadMoreListener {

    final AccountRecordActivity activity;

    AccountRecordLoadMoreListener(AccountRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        // The next 20 records are requested while pageCount exceeds the rows in the adapter and
        // the page last asked for has come back. Otherwise the layout is told loading is complete.
        if (activity.pageCount > activity.adapter.getCount() && activity.adapter.getCount() >= activity.offset + 20) {
            activity.offset = activity.offset + 20;
            activity.loadRecords();
        } else {
            activity.refreshLayout.loadMoreComplete(true);
        }
    }
}
