/*
 * Pull-to-refresh handler for the account record screen. It rewinds offset to 0 and sets the list
 * position to -1 before calling loadRecords, so the reload starts at the first page.
 */
package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.PtrFrameLayout;

class AccountRecordRefreshListener extends PtrDefaultHandler {
    final AccountRecordActivity activity;

    AccountRecordRefreshListener(AccountRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout view) {
        this.activity.offset = 0;
        this.activity.recordList.setPosition(-1);
        this.activity.loadRecords();
    }
}
