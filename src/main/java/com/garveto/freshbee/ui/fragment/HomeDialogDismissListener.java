/*
 * Closes the home fragment's shared dialog when its button is clicked, and does nothing else.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.DialogInterface;

/**
 * 描述： 关闭首页对话框
 */
class HomeDialogDismissListener implements DialogInterface.OnClickListener {

    final HomeFragment fragment;

    HomeDialogDismissListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.dialog.dismiss();
    }
}
