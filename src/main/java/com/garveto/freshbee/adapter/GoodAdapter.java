/*
 * Shows goods in good_item through a SoldGoodsViewHolder, with a quantity, add and remove buttons,
 * and a sold-out image on each row. Clicks reach the adapter's ResultCallback through
 * GoodAddClickListener as onSuccess and through GoodSubClickListener as onFailure, each passing
 * the holder and the item. resetNumbers zeroes every quantity and refreshes the list.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.SoldGoodsViewHolder;
import com.garveto.freshbee.info.GoodInfo;
import com.garveto.freshbee.listener.ResultCallback;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.List;

public class GoodAdapter extends BaseListAdapter<GoodInfo, SoldGoodsViewHolder> {
    /**
     * Package-private so that the click listener classes can read it when a click happens. It is
     * set through setListener.
     */
    ResultCallback listener;
    public GoodAdapter( Context context, List<GoodInfo> datas) {
        super(context, R.layout.good_item, datas);
    }

    @Override
    protected void bindItem(int position, SoldGoodsViewHolder holder, GoodInfo data) {}

    @Override
    protected void initHolder(int position, View view, SoldGoodsViewHolder holder) {
        holder.bindViews(view);
    }

    @Override
    protected void afterBindItem(int position, SoldGoodsViewHolder holder, GoodInfo data) {
        ImageLoadHelper.displayImage(data.getPic(),holder.image);
        holder.title.setText(data.getGoods_name());
        holder.unit.setText(data.getSpec());
        // A quantity of zero or below hides the remove button and the count. For example, num 3
        // shows "3" with both views visible, while num 0 hides both.
        if(data.getNum() <= 0){
            holder.deleteButton.setVisibility(View.GONE);
            holder.num.setVisibility(View.GONE);
        }else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.num.setVisibility(View.VISIBLE);
            holder.num.setText(String.valueOf(data.getNum()));
        }
        holder.price.setText(getContext().getString(R.string.symbol, data.getPrice()));
        // Click handlers are attached only if a listener is set when the row is bound. Rows bound
        // before setListener get none until they are bound again.
        if (listener != null) {
            holder.addButton.setOnClickListener(new GoodAddClickListener(this, holder, data));
            holder.deleteButton.setOnClickListener(new GoodSubClickListener(this, holder, data));
        }
        // Stock is compared as a string, so only the exact text "0" shows the sold-out image.
        if("0".equals(data.getStock())){
            holder.soldImage.setVisibility(View.VISIBLE);
        }else{
            holder.soldImage.setVisibility(View.GONE);
        }
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    protected SoldGoodsViewHolder createHolder() {
        return new SoldGoodsViewHolder();
    }
    /**
     * Sets num to 0 on each item in getData(), then calls notifyDataSetChanged so that rows bind
     * again with their count and remove button hidden.
     */
    public void resetNumbers(){
        List<GoodInfo> goods=getData();
        for (int i = 0; i <goods.size(); i++) {
            goods.get(i).setNum(0);
        }
        notifyDataSetChanged();
    }
}
