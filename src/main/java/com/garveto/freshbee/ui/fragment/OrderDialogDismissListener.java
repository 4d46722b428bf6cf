/*
 * Closes the order fragment's shared dialog when its button is clicked, leaving every order
 * untouched.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.DialogInterface;

/**
 * 描述： 关闭订单对话框
 */
class OrderDialogDismissListener implements DialogInterface.OnClickListener {

    final OrderFragment fragment;

    OrderDialogDismissListener(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.dialog.dismiss();
    }
}
