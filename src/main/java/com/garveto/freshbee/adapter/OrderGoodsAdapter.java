/*
 * Shows the goods lines of an order as display-only rows with name, price and quantity, and
 * attaches no listeners.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.PriceCountViewHolder;
import com.garveto.freshbee.info.OrderGoodsInfo;

import java.util.List;

public class OrderGoodsAdapter extends BaseListAdapter<OrderGoodsInfo, PriceCountViewHolder> {

    public OrderGoodsAdapter(Context context, List<OrderGoodsInfo> list) {
        super(context, R.layout.order_goods_item, list);
    }

    protected void initHolder(int position, View convertView, PriceCountViewHolder holder) {
        holder.bindViews(convertView);
    }

    protected void bindItem(int position, PriceCountViewHolder holder, OrderGoodsInfo object) {

    }

    protected void afterBindItem(int position, PriceCountViewHolder holder, OrderGoodsInfo object) {
        holder.name.setText(object.getName());
        // The price is formatted through the R.string.symbol resource, the same way as order
        // amounts elsewhere.
        holder.price.setText(getContext().getString(R.string.symbol, object.getPrice()));
        // The quantity is shown with a multiplication sign in front, so a num of 3 shows as "×3".
        holder.num.setText("×" + object.getNum());
    }

    @Override
    protected PriceCountViewHolder createHolder() {
        return new PriceCountViewHolder();
    }

}
