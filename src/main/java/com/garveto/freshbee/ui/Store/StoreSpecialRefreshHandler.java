/*
 * Pull-to-refresh handler that reloads the special topics by calling loadThemes. It changes no
 * paging state of its own.
 */
package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.PtrDefaultHandler;

class StoreSpecialRefreshHandler extends PtrDefaultHandler {
    final StoreSpecialActivity storeSpecialActivity;

    StoreSpecialRefreshHandler(StoreSpecialActivity storeSpecialActivity) {
        this.storeSpecialActivity= storeSpecialActivity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        storeSpecialActivity.loadThemes();
    }
}
