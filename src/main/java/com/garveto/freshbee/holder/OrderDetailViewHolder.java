/*
 * Resolves eight child views of a passed layout: a GridView, a plain View under emptyView, four
 * text views and two TextViews held as buttons, all stored in public fields for callers.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class OrderDetailViewHolder extends ViewHelper {

    public GridView orderView;

    public View emptyView;

    public TextView time;

    public TextView address;

    public TextView price;

    public TextView payType;

    public TextView contactButton;

    public TextView receiptButton;

    @Override
    public void bindViews(View view) {
        orderView = (GridView) findView(view, R.id.orderView);
        // Held as a plain View, so any view class under emptyView binds without a cast.
        emptyView = findView(view, R.id.emptyView);

        time = (TextView) findView(view, R.id.tvTime);
        address = (TextView) findView(view, R.id.tvAddress);
        price = (TextView) findView(view, R.id.tvPrice);
        payType = (TextView) findView(view, R.id.tvPayType);

        // Both button fields are TextViews, so the layout must place a TextView or subclass under
        // btnContact and btnReceipt, or the cast throws.
        contactButton = (TextView) findView(view, R.id.btnContact);
        receiptButton = (TextView) findView(view, R.id.btnReceipt);
    }
}
