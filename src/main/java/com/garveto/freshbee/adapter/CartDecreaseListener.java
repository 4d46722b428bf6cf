/*
 * Click handler for a cart row's minus button, holding the adapter, row holder and item captured
 * when the row was bound. It reads the adapter's callback at click time instead of keeping its own
 * copy.
 */
package com.garveto.freshbee.adapter;

import android.view.View;

import com.garveto.freshbee.holder.SoldGoodsViewHolder;
import com.garveto.freshbee.info.CartGoodInfo;

class CartDecreaseListener implements View.OnClickListener {
    final SoldGoodsViewHolder holder;
    final CartGoodInfo info;
    final CartAdapter adapter;

    CartDecreaseListener(CartAdapter adapter, SoldGoodsViewHolder holder, CartGoodInfo info){
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
        // Same as CartIncreaseListener but calls onFailure (decrease), passing this row's holder and item.
        adapter.listener.onFailure(holder, info);
    }
}
