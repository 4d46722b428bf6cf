/*
 * Bound to one order when it is built. A click closes the order fragment's dialog and then calls
 * confirmReceipt for that stored order, so each listener acts on the order it was created with.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.DialogInterface;

import com.garveto.freshbee.info.OrderInfo;

/**
 * 描述： 订单对话框确定按钮，关闭对话框并确认收货
 */
class OrderActionClickListener implements DialogInterface.OnClickListener {

    final OrderFragment fragment;
    final OrderInfo order;

    OrderActionClickListener(OrderFragment fragment, OrderInfo order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.dialog.dismiss();
        fragment.confirmReceipt(order);
    }
}
