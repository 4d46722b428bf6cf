/*
 * Click handler for a cart row's plus button; it keeps the row's adapter, holder and item from
 * bind time.
 */
package com.garveto.freshbee.adapter;

import android.view.View;

import com.garveto.freshbee.holder.SoldGoodsViewHolder;
import com.garveto.freshbee.info.CartGoodInfo;

class CartIncreaseListener implements View.OnClickListener {
    final SoldGoodsViewHolder holder;
    final CartGoodInfo info;
    final CartAdapter adapter;

    CartIncreaseListener(CartAdapter adapter, SoldGoodsViewHolder holder, CartGoodInfo info){
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
        // An increase is signalled through onSuccess, mirroring onFailure for a decrease.
        adapter.listener.onSuccess(holder, info);
    }
}
