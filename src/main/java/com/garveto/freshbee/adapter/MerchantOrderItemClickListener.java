/*
 * Opens StoreOrderDetailsActivity for a merchant order when any picture in the row's goods grid is
 * tapped. The detail screen is the same no matter which picture is hit.
 */
package com.garveto.freshbee.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garveto.freshbee.info.MerchantOrderInfo;
import com.garveto.freshbee.ui.Store.StoreOrderDetailsActivity;

class MerchantOrderItemClickListener implements
		AdapterView.OnItemClickListener {
	final MerchantOrderAdapter adapter;
	final MerchantOrderInfo info;

	MerchantOrderItemClickListener(
			MerchantOrderAdapter adapter, MerchantOrderInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position and id parameters are ignored, so every picture in the row leads to the
		// whole order and not to a single item.
		Intent intent = new Intent(adapter.getContext(),
				StoreOrderDetailsActivity.class);
		intent.putExtra("id", info.getOrder_id());
		adapter.getContext().startActivity(intent);
	}
}
