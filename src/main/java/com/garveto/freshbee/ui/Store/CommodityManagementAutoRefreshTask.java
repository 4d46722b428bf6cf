/*
 * Runnable that makes the commodity management list's pull-to-refresh layout start refreshing on
 * its own, passing true to autoRefresh.
 */
package com.garveto.freshbee.ui.Store;

class CommodityManagementAutoRefreshTask implements Runnable {
    final CommodityManagementActivity activity;

    CommodityManagementAutoRefreshTask(CommodityManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshLayout.autoRefresh(true);
    }
}
