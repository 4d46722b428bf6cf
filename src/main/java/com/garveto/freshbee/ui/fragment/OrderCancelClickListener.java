/*
 * Bound to one order when it is built. A click closes the order fragment's dialog and then calls
 * cancelOrder with that stored order, so each listener cancels only the order it was created for.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.DialogInterface;

import com.garveto.freshbee.info.OrderInfo;

/**
 * 描述： 订单对话框确定按钮，关闭对话框并取消订单
 */
class OrderCancelClickListener implements DialogInterface.OnClickListener {

    final OrderFragment fragment;
    final OrderInfo order;

    OrderCancelClickListener(OrderFragment orderFragment, OrderInfo order) {
        this.fragment = orderFragment;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.dialog.dismiss();
        fragment.cancelOrder(order);
    }
}
