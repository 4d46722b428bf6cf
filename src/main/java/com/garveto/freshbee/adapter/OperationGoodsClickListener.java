/*
 * Forwards a tap on a goods tile's delete button to the adapter's ResultCallback as onFailure.
 */
package com.garveto.freshbee.adapter;

import android.view.View;

import com.garveto.freshbee.holder.RemovableImageViewHolder;
import com.garveto.freshbee.info.StoreGoodsInfo;

class OperationGoodsClickListener implements View.OnClickListener {
	final OperationGoodsAdapter adapter;
	final RemovableImageViewHolder holder;
	final StoreGoodsInfo info;

	OperationGoodsClickListener(OperationGoodsAdapter adapter,
			RemovableImageViewHolder holder, StoreGoodsInfo info) {
		this.adapter = adapter;
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// The callback is read when the tap happens, so a tap before setListener is ignored and a
		// later setListener takes effect without a rebind.
		if (adapter.listener != null) {
			adapter.listener.onFailure(holder, info);
		}
	}
}
