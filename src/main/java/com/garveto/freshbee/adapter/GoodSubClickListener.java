package com.garveto.freshbee.adapter;

import android.view.View;

import com.garveto.freshbee.holder.SoldGoodsViewHolder;
import com.garveto.freshbee.info.GoodInfo;

/**
 * Forwards a remove-button click to the adapter's ResultCallback as onFailure with the row's
 * holder and item. The callback is read from the adapter on each click, so a later setListener
 * takes effect.
 */
class GoodSubClickListener implements View.OnClickListener {
    final SoldGoodsViewHolder holder;
    final GoodInfo info;
    final GoodAdapter adapter;
    GoodSubClickListener(GoodAdapter adapter, SoldGoodsViewHolder holder, GoodInfo info){
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
        adapter.listener.onFailure(holder, info);
    }
}
