/*
 * Closes the cart fragment's shared dialog when its button is clicked, leaving the cart and the
 * selected item as they were.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.DialogInterface;

/**
 * 描述： 关闭购物车对话框
 */
class CartDialogDismissListener implements DialogInterface.OnClickListener {

    final CartFragment fragment;

    CartDialogDismissListener(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.dialog.dismiss();
    }
}
