/*
 * Pull-to-refresh handler for the commodity management list. Each pull resets offset to 0 and
 * calls loadGoods, so the list reloads from its first page.
 */
package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.PtrFrameLayout;

class CommodityManagementRefreshListener extends PtrDefaultHandler {
    final CommodityManagementActivity activity;

    CommodityManagementRefreshListener(CommodityManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout view) {
        this.activity.offset = 0;
        this.activity.loadGoods();
    }
}
