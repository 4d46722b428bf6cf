/*
 * Clicking the dialog's button first closes the home fragment's dialog, then opens
 * StoreSwitchLocationActivity from the fragment, so the store location is chosen with the dialog
 * already gone.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.garveto.freshbee.ui.StoreSwitchLocationActivity;

/**
 * 描述： 首页跳转切换门店位置的监听器
 */
class HomeLocationSwitchListener implements DialogInterface.OnClickListener {

    final HomeFragment fragment;

    HomeLocationSwitchListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.dialog.dismiss();
        fragment.startActivity(new Intent(fragment.activity, StoreSwitchLocationActivity.class));
    }
}
