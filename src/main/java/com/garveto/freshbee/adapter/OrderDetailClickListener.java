/*
 * Opens OrderDetailsActivity for an order when the row's empty area is tapped. Only the order id
 * is sent to that screen.
 */
package com.garveto.freshbee.adapter;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.info.OrderInfo;
import com.garveto.freshbee.ui.OrderDetailsActivity;

class OrderDetailClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final OrderInfo info;

	OrderDetailClickListener(OrderAdapter adapter,
			OrderInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// This is launched from the adapter's context, the same way as from the goods-picture
		// click.
		Intent intent = new Intent(adapter.getContext(),
				OrderDetailsActivity.class);
		intent.putExtra("id", info.getOrder_id());
		adapter.getContext().startActivity(intent);
	}
}
