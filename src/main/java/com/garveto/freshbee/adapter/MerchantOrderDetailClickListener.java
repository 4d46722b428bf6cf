/*
 * Opens StoreOrderDetailsActivity for one merchant order when the row's empty area is tapped. Only
 * the order id is passed to that screen.
 */
package com.garveto.freshbee.adapter;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.info.MerchantOrderInfo;
import com.garveto.freshbee.ui.Store.StoreOrderDetailsActivity;

class MerchantOrderDetailClickListener implements View.OnClickListener {
	final MerchantOrderAdapter adapter;
	final MerchantOrderInfo info;

	MerchantOrderDetailClickListener(MerchantOrderAdapter adapter,
			MerchantOrderInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(),
				StoreOrderDetailsActivity.class);
		// Only the id travels under the "id" extra, so the detail screen works from the order id
		// and not from this object.
		intent.putExtra("id", info.getOrder_id());
		adapter.getContext().startActivity(intent);
	}
}
