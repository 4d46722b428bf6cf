package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.c_2;

/**
 * Reloads the theme list on pull-to-refresh.
 */
class StoreSpecialRefreshHandler extends c_2 {
    final StoreSpecialActivity storeSpecialActivity;

    StoreSpecialRefreshHandler(StoreSpecialActivity storeSpecialActivity) {
        this.storeSpecialActivity= storeSpecialActivity;
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        storeSpecialActivity.loadThemes();
    }
}
