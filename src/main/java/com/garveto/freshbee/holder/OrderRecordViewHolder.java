/*
 * Looks up six text views of a passed layout by id and keeps them in public fields for callers to
 * fill, null until bindViews runs.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class OrderRecordViewHolder extends ViewHelper {

    /**
     * Filled from tvSn.
     */
    public TextView sn;

    public TextView time;

    public TextView revenue;

    public TextView orderStatus;

    /**
     * Separate from orderStatus: tvStatus and tvOrderStatus are two distinct text views, each
     * filled on its own.
     */
    public TextView status;

    public TextView confirmTime;

    @Override
    public void bindViews(View view) {
        sn = (TextView) findView(view, R.id.tvSn);
        time = (TextView) findView(view, R.id.tvTime);
        revenue = (TextView) findView(view, R.id.tvRevenue);
        orderStatus = (TextView) findView(view, R.id.tvOrderStatus);
        status = (TextView) findView(view, R.id.tvStatus);
        confirmTime = (TextView) findView(view, R.id.tvConfirmTime);
    }
}
