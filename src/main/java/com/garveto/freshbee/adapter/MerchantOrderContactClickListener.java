/*
 * Forwards a tap on a merchant order's contact button to the adapter's ResultCallback as
 * onFailure, passing the row's holder and order.
 */
package com.garveto.freshbee.adapter;

import android.view.View;

import com.garveto.freshbee.holder.OrderDetailViewHolder;
import com.garveto.freshbee.info.MerchantOrderInfo;

class MerchantOrderContactClickListener implements View.OnClickListener {
	final MerchantOrderAdapter adapter;
	final OrderDetailViewHolder holder;
	final MerchantOrderInfo info;

	MerchantOrderContactClickListener(MerchantOrderAdapter adapter,
			OrderDetailViewHolder holder, MerchantOrderInfo info) {
		this.adapter = adapter;
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// MerchantOrderAdapter attaches this listener only when its callback is set at bind time.
		adapter.listener.onFailure(holder, info);
	}
}
