package com.garveto.freshbee.adapter;

import android.view.View;

import com.garveto.freshbee.holder.SoldGoodsViewHolder;
import com.garveto.freshbee.info.GoodInfo;

/**
 * Forwards an add-button click to the adapter's ResultCallback as onSuccess with the row's holder
 * and item. It reads adapter.listener at click time rather than keeping the callback itself.
 */
class GoodAddClickListener implements View.OnClickListener {
    final SoldGoodsViewHolder holder;
    final GoodInfo info;
    final GoodAdapter adapter;
    GoodAddClickListener(GoodAdapter adapter, SoldGoodsViewHolder holder, GoodInfo info){

        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSuccess(holder, info);
    }
}
