/*
 * Runnable that starts the pull-to-refresh on StoreSpecialActivity with autoRefresh(true).
 */
package com.garveto.freshbee.ui.Store;

class StoreSpecialAutoRefresh implements Runnable {
    final StoreSpecialActivity storeSpecialActivity;

    StoreSpecialAutoRefresh(StoreSpecialActivity storeSpecialActivity) {
        this.storeSpecialActivity= storeSpecialActivity;
    }

    @Override
    public void run() {
        storeSpecialActivity.refreshLayout.autoRefresh(true);
    }
}
