/*
 * Starts FundsRevenueActivity for a tapped account record, using the adapter's context both to
 * create the Intent and to launch it.
 */
package com.garveto.freshbee.adapter;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.info.AccountRecordInfo;
import com.garveto.freshbee.ui.Store.FundsRevenueActivity;

/**
 * 往来明细点击
 */
class WaitRevenueClickListener implements View.OnClickListener {
    /**
     * The record whose getTime value is sent as the "time" extra.
     */
    final AccountRecordInfo info;
    /**
     * Held only to reach a context for creating and starting the activity.
     */
    final AccountRecordAdapter adapter;

    WaitRevenueClickListener(AccountRecordAdapter adapter, AccountRecordInfo info){
        this.adapter = adapter;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
        // Opens FundsRevenueActivity for this record's time with type 0; UnRevenueClickListener
        // opens the same screen with type 2.
        Intent intent = new Intent(adapter.getContext(), FundsRevenueActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("time", info.getTime());
        adapter.getContext().startActivity(intent);
    }
}
