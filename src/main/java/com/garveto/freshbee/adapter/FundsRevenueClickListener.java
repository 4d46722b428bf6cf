/*
 * Opens FundsRevenueActivity when an account record row is tapped, passing the extra "type" as 1
 * and the record's time under "time". The adapter supplies the Context used both to build the
 * intent and to start the activity.
 */
package com.garveto.freshbee.adapter;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.info.AccountRecordInfo;
import com.garveto.freshbee.ui.Store.FundsRevenueActivity;

class FundsRevenueClickListener implements View.OnClickListener {
	final AccountRecordAdapter adapter;
	final AccountRecordInfo info; 
	
	FundsRevenueClickListener(AccountRecordAdapter adapter, AccountRecordInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(), FundsRevenueActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("time", info.getTime());
		adapter.getContext().startActivity(intent);
	}
};
