/*
 * Shows cart lines with picture, name, spec, price and quantity. Each row's plus and minus buttons
 * are wired to listener objects that report back through one shared ResultCallback. The quantity
 * controls depend on the count, and no button handlers are attached until setListener has supplied
 * a callback.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.SoldGoodsViewHolder;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.listener.ResultCallback;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.List;

public class CartAdapter extends BaseListAdapter<CartGoodInfo, SoldGoodsViewHolder> {

    /**
     * The row click listeners read this at tap time, so replacing the callback later also affects
     * listeners that are already attached.
     */
    ResultCallback listener;

    public CartAdapter(Context context, List<CartGoodInfo> list) {
        super(context, R.layout.cart_item, list);
    }

    @Override
    protected void initHolder(int position, View convertView, SoldGoodsViewHolder holder) {
        holder.bindViews(convertView);
    }


    @Override
    protected void bindItem(int position, SoldGoodsViewHolder holder, CartGoodInfo info) {

    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void afterBindItem(int position, SoldGoodsViewHolder holder, CartGoodInfo info) {
        ImageLoadHelper.displayImage(info.getPic(), holder.image);
        holder.title.setText(info.getGoods_name());

        holder.unit.setText(info.getSpec());
        // A count of zero or less hides the minus button and the number, leaving only the plus
        // button. For example, 0 hides both, and 2 shows them with the text "2".
        if (Integer.valueOf(info.getNum()) <= 0) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.num.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.num.setVisibility(View.VISIBLE);
            holder.num.setText(String.valueOf(info.getNum()));
        }
        holder.price.setText(getContext().getString(R.string.symbol, info.getPrice()));
        // Plus reports through onSuccess and minus through onFailure; with no callback set, the
        // buttons get no new handlers.
        if (null != listener) {
            holder.addButton.setOnClickListener(new CartIncreaseListener(this, holder, info));
            holder.deleteButton.setOnClickListener(new CartDecreaseListener(this, holder, info));
        }

    }

    @Override
    protected SoldGoodsViewHolder createHolder() {
        return new SoldGoodsViewHolder();
    }
}
