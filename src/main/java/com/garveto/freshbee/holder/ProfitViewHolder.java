/*
 * Binds four text views of a passed layout, under tvTime, tvOriginal, tvPrice and tvProfit, into
 * public fields; the class computes nothing and only holds the views for callers to fill.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class ProfitViewHolder extends ViewHelper {

    public TextView time;

    public TextView original;

    public TextView price;

    public TextView profit;

    @Override
    public void bindViews(View view) {
        time = (TextView) findView(view, R.id.tvTime);
        original = (TextView) findView(view, R.id.tvOriginal);
        price = (TextView) findView(view, R.id.tvPrice);
        profit = (TextView) findView(view, R.id.tvProfit);
    }
}
