/*
 * Pull-to-refresh handler for the special-topic goods list. It resets offset to 0 and calls
 * loadGoods to fetch the first page again.
 */
package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.PtrDefaultHandler;

class StoreSpecialDetailsRefreshHandler extends PtrDefaultHandler {
    final StoreSpecialDetailsActivity storeSpecialDetailsActivity;

    StoreSpecialDetailsRefreshHandler(StoreSpecialDetailsActivity storeSpecialDetailsActivity) {
        this.storeSpecialDetailsActivity= storeSpecialDetailsActivity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Offset must be reset before the load, so the request asks for the first page and not the
        // page after the last one loaded.
        storeSpecialDetailsActivity.offset = 0;
        storeSpecialDetailsActivity.loadGoods();
    }
}
