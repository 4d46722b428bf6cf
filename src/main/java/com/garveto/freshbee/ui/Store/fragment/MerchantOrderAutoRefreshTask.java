/*
 * Runnable that makes the order fragment's refresh layout start a refresh on its own, as if the
 * user had pulled it.
 */
package com.garveto.freshbee.ui.Store.fragment;

class MerchantOrderAutoRefreshTask implements Runnable {
    final MerchantOrderFragment orderFragment;

    MerchantOrderAutoRefreshTask(MerchantOrderFragment merchantOrderFragment) {
        orderFragment = merchantOrderFragment;
    }

    public void run() {
        orderFragment.refreshLayout.autoRefresh(true);
    }
}
