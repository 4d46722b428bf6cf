/*
 * Pull-to-refresh handler for the income screen that asks its fragment to reload the funds data
 * whenever a refresh begins, with no paging state to reset.
 */
package com.garveto.freshbee.ui.Store.fragment;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.PtrFrameLayout;

class StoreInComeRefreshListener extends PtrDefaultHandler {
    final StoreInComeFragment incomeFragment;

    StoreInComeRefreshListener(StoreInComeFragment storeInComeFragment) {
        incomeFragment = storeInComeFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        incomeFragment.requestFundsInfo();
    }
}
