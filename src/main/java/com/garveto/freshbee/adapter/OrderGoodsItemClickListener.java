/*
 * Opens OrderDetailsActivity for a customer order when any picture in the row's goods grid is
 * tapped.
 */
package com.garveto.freshbee.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garveto.freshbee.info.OrderInfo;
import com.garveto.freshbee.ui.OrderDetailsActivity;

class OrderGoodsItemClickListener implements
		AdapterView.OnItemClickListener {
	final OrderAdapter adapter;
	final OrderInfo info;

	OrderGoodsItemClickListener(
			OrderAdapter adapter, OrderInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position is ignored, so every picture opens the same whole order and not a
		// single goods item.
		Intent intent = new Intent(adapter.getContext(),
				OrderDetailsActivity.class);
		intent.putExtra("id", info.getOrder_id());
		adapter.getContext().startActivity(intent);
	}
}
