/*
 * Pull-to-refresh handler for the order list that restarts paging from the first batch.
 */
package com.garveto.freshbee.ui.Store.fragment;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.PtrFrameLayout;

class MerchantOrderRefreshListener extends PtrDefaultHandler {
    final MerchantOrderFragment orderFragment;

    MerchantOrderRefreshListener(MerchantOrderFragment merchantOrderFragment) {
        orderFragment = merchantOrderFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // An offset of 0 makes the list reply clear the adapter and read the total again, instead
        // of appending rows.
        orderFragment.offset = 0;
        orderFragment.requestOrders();
    }
}
