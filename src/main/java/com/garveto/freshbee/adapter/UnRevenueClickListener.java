/*
 * Opens the funds revenue screen for one account record when its row is tapped. It builds and
 * starts the Intent with the adapter's context.
 */
package com.garveto.freshbee.adapter;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.info.AccountRecordInfo;
import com.garveto.freshbee.ui.Store.FundsRevenueActivity;

/**
 * 往来明细点击
 */
class UnRevenueClickListener implements View.OnClickListener {
    /**
     * Provides only the time that goes into the Intent.
     */
    final AccountRecordInfo info;
    /**
     * Used only for its context, which both builds and starts the Intent.
     */
    final AccountRecordAdapter adapter;

    UnRevenueClickListener(AccountRecordAdapter adapter, AccountRecordInfo info){
        this.adapter = adapter;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
        // Opens FundsRevenueActivity with type 2 and this record's time; WaitRevenueClickListener
        // differs only by passing type 0.
        Intent intent = new Intent(adapter.getContext(), FundsRevenueActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("time", info.getTime());
        adapter.getContext().startActivity(intent);
    }
}
