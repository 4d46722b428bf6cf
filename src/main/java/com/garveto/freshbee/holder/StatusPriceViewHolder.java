/*
 * Binds the tvTime, tvPrice and tvStatus text views of a passed layout into public fields, which
 * stay null until bindViews runs and are then filled by callers.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class StatusPriceViewHolder extends ViewHelper {

    public TextView time;

    public TextView price;

    public TextView status;

    @Override
    public void bindViews(View view) {
        time = (TextView) findView(view, R.id.tvTime);
        price = (TextView) findView(view, R.id.tvPrice);
        status = (TextView) findView(view, R.id.tvStatus);
    }
}
