/*
 * Runnable that makes the income fragment's refresh layout start a refresh by itself, as though
 * the user had pulled down.
 */
package com.garveto.freshbee.ui.Store.fragment;

class StoreInComeAutoRefreshTask implements Runnable {
    final StoreInComeFragment incomeFragment;

    StoreInComeAutoRefreshTask(StoreInComeFragment storeInComeFragment) {
        incomeFragment = storeInComeFragment;
    }

    public void run() {
        incomeFragment.refreshLayout.autoRefresh(true);
    }
}
