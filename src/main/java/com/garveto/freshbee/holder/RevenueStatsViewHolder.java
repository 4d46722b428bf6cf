/*
 * Binds ten child views of a passed layout into public fields: seven text views and three
 * LinearLayouts held as buttons, all null until bindViews runs. Besides time, the text views come
 * in three pairs, revenue and revenueOrder, waitRevenue and waitRevenueOrder, unRevenue and
 * unRevenueOrder, and each pair has a LinearLayout whose field name ends in Button.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class RevenueStatsViewHolder extends ViewHelper {

    public TextView time;

    public TextView revenue;

    public TextView waitRevenue;

    public TextView unRevenue;

    public TextView revenueOrder;

    public TextView waitRevenueOrder;

    public TextView unRevenueOrder;

    public LinearLayout revenueOrderButton;

    public LinearLayout waitRevenueOrderButton;

    public LinearLayout unRevenueOrderButton;

    @Override
    public void bindViews(View view) {
        time = (TextView) findView(view, R.id.tvTime);
        revenue = (TextView) findView(view, R.id.tvRevenue);
        waitRevenue = (TextView) findView(view, R.id.tvWaitRevenue);
        unRevenue = (TextView) findView(view, R.id.tvUnRevenue);
        revenueOrder = (TextView) findView(view, R.id.tvRevenueOrder);
        waitRevenueOrder = (TextView) findView(view, R.id.tvWaitRevenueOrder);
        unRevenueOrder = (TextView) findView(view, R.id.tvUnRevenueOrder);

        // Cast to LinearLayout rather than a button class, so the layout must hold a LinearLayout
        // or subclass under each btn id.
        revenueOrderButton = (LinearLayout) findView(view, R.id.btnRevenueOrder);
        waitRevenueOrderButton = (LinearLayout) findView(view, R.id.btnWaitRevenueOrder);
        unRevenueOrderButton = (LinearLayout) findView(view, R.id.btnUnRevenueOrder);
    }
}
