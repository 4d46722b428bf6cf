/*
 * Builds a merchant's order rows. Each row has a one-line grid of goods pictures, price, delivery
 * time, address, payment type and one action button whose label depends on the order status.
 * bindItem sets up listeners and layout and hides the button, then afterBindItem fills the data
 * and shows the button again for the statuses that allow it. Receipt and contact taps go to the
 * ResultCallback given through setListener, while tapping a picture or the empty area opens the
 * store order detail screen.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.melvono.framework.adapter.BaseListAdapter;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.OrderDetailViewHolder;
import com.garveto.freshbee.info.MerchantOrderInfo;
import com.garveto.freshbee.listener.ResultCallback;

import java.util.List;

public class MerchantOrderAdapter extends BaseListAdapter<MerchantOrderInfo, OrderDetailViewHolder> {

    /**
     * Package-private so the click listener classes can call it. It stays null until setListener
     * is called.
     */
    ResultCallback<OrderDetailViewHolder, MerchantOrderInfo> listener;

    public MerchantOrderAdapter(Context context, List<MerchantOrderInfo> list) {
        super(context, R.layout.merchant_order_item, list);
    }

    protected void initHolder(int position, View convertView, OrderDetailViewHolder holder) {
        holder.bindViews(convertView);
    }

    protected void bindItem(int position, OrderDetailViewHolder holder, final MerchantOrderInfo object) {
        // The receipt and contact listeners are attached only if a callback exists at bind time,
        // so rows bound before setListener get none.
        if (listener != null) {
            holder.receiptButton.setOnClickListener(new MerchantOrderReceiptClickListener(this, holder, object));
            holder.contactButton.setOnClickListener(new MerchantOrderContactClickListener(this, holder, object));
        }

        // The grid width is the picture count times the px118 dimension, truncated to int. If
        // px118 resolves to 118 pixels, three pictures give a width of 354.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (object.getGoods_pics().size() * getContext().getResources().getDimension(
                R.dimen.px118)), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.orderView.setLayoutParams(params); 
        holder.orderView.setColumnWidth((int) getContext().getResources().getDimension(R.dimen.px118)); 
        holder.orderView.setStretchMode(GridView.NO_STRETCH);
        // One column per picture keeps all pictures in a single row that matches the width
        // computed above.
        holder.orderView.setNumColumns(object.getGoods_pics().size()); 
        holder.orderView.setSelector(R.color.transparent); 
        // Tapping any picture and tapping the empty area both open the same order's detail screen.
        holder.orderView.setOnItemClickListener(new MerchantOrderItemClickListener(this, object));
        holder.emptyView.setOnClickListener(new MerchantOrderDetailClickListener(this, object));
        // Hidden by default; afterBindItem shows it again only for statuses 2 and 4.
        holder.receiptButton.setVisibility(View.GONE);
    }

    public void setListener(ResultCallback<OrderDetailViewHolder, MerchantOrderInfo> listener) {
        this.listener = listener;
    }

    protected void afterBindItem(int position, OrderDetailViewHolder holder, MerchantOrderInfo object) {
        // A new HorizontalAdapter is built on every bind, because the goods picture list differs
        // from one order to the next.
        holder.orderView.setAdapter(new HorizontalAdapter(getContext(), object.getGoods_pics()));

        holder.price.setText(getContext().getString(R.string.symbol, object.getAmount()));
        holder.time.setText("预约配送时间:" + object.getDy_time());
        holder.address.setText("配送地址:" + object.getRec_addr());

        // The payment-type label appears only when the status description is exactly the
        // cash-on-delivery text. Any other text, including null, hides it.
        if ("货到付款".equals(object.getStatus_desc())) {
            holder.payType.setVisibility(View.VISIBLE);
        } else {
            holder.payType.setVisibility(View.GONE);
        }

        // Status 2 labels the button as starting delivery and status 4 as confirming receipt.
        // Every other status leaves the button hidden as bindItem set it.
        switch (object.getStatus()) {
            
            case 2:
                holder.receiptButton.setVisibility(View.VISIBLE);
                holder.receiptButton.setText("开始配送");
                break;
                
            case 4:
                holder.receiptButton.setVisibility(View.VISIBLE);
                holder.receiptButton.setText("确认收货");
                break;
            default:
                break;
        }
    }

    @Override
    protected OrderDetailViewHolder createHolder() {
        return new OrderDetailViewHolder();
    }
}
