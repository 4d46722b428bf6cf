package com.garveto.freshbee.adapter;

import android.view.View;

import com.garveto.freshbee.holder.SquareGoodsViewHolder;
import com.garveto.freshbee.info.GoodInfo;

/**
 * Delete button handler. Reads adapter.listener at click time and reports the removal through
 * onFailure with the row's holder and item.
 */
class SearchRemoveClickListener implements View.OnClickListener {
	final SearchGoodsAdapter adapter;
	final SquareGoodsViewHolder holder;
	final GoodInfo goodsInfo;
	
	SearchRemoveClickListener(SearchGoodsAdapter adapter, SquareGoodsViewHolder holder, GoodInfo goodsInfo) {
		this.adapter = adapter;
		this.holder = holder;
		this.goodsInfo = goodsInfo;
	}
	
	@Override
	public void onClick(View v) {
		adapter.listener.onFailure(holder, goodsInfo);
	}
}
