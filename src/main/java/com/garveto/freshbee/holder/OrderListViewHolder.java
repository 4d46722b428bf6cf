/*
 * Binds nine child views of a passed layout into public fields: three text views, four TextViews
 * held as buttons, a GridView and a plain View, all null until bindViews runs.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class OrderListViewHolder extends ViewHelper {

    public TextView time;

    public TextView status;

    public TextView price;

    public TextView evaluationButton;

    public TextView receiptButton;

    public TextView payButton;

    public TextView cancelButton;

    public View emptyView;

    public GridView orderView;

    @Override
    public void bindViews(View view) {
        time = (TextView) findView(view, R.id.tvTime);
        status = (TextView) findView(view, R.id.tvStatus);
        price = (TextView) findView(view, R.id.tvPrice);

        orderView = (GridView) findView(view, R.id.orderView);
        emptyView = findView(view, R.id.emptyView);

        evaluationButton = (TextView) findView(view, R.id.btnEvaluation);
        receiptButton = (TextView) findView(view, R.id.btnReceipt);
        payButton = (TextView) findView(view, R.id.btnPay);
        // cancelButton is read from the btnCancle id as spelled; the field name and the id differ,
        // so search by the id when tracing layout edits.
        cancelButton = (TextView) findView(view, R.id.btnCancle);
    }
}
