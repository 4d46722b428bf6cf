/*
 * Forwards a tap on an order's confirm-receipt button to the adapter's ResultCallback as
 * onSuccess.
 */
package com.garveto.freshbee.adapter;

import android.view.View;

import com.garveto.freshbee.holder.OrderListViewHolder;
import com.garveto.freshbee.info.OrderInfo;

class OrderConfirmClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final OrderListViewHolder holder;
	final OrderInfo info;

	OrderConfirmClickListener(OrderAdapter adapter,
			OrderListViewHolder holder, OrderInfo info) {
		this.adapter = adapter;
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// This listener is attached only when the adapter had a callback at bind time.
		adapter.listener.onSuccess(holder, info);
	}
}
