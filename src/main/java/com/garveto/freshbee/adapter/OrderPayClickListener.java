/*
 * Opens PayWayActivity for an unpaid order, passing the whole order object under the "object"
 * extra.
 */
package com.garveto.freshbee.adapter;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.info.OrderInfo;
import com.garveto.freshbee.ui.PayWayActivity;

class OrderPayClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final OrderInfo info;

	OrderPayClickListener(OrderAdapter adapter,
			OrderInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(), PayWayActivity.class);
		// This passes the full OrderInfo rather than just its id, so OrderInfo must be
		// Serializable or Parcelable for putExtra to accept it.
		intent.putExtra("object", info);
		adapter.getContext().startActivity(intent);
	}
}
