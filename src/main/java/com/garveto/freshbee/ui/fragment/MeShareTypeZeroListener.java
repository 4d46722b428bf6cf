/*
 * Calls DialogHelper.dismissDialog, then opens ShareActivity with the int extra type set to 0.
 * MeShareTypeOneListener does the same with 1, so ShareActivity can tell the two entry points
 * apart by that extra.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.ui.ShareActivity;
import com.garveto.freshbee.util.DialogHelper;

/**
 * 描述： 打开分享页面（type 为 0）
 */
class MeShareTypeZeroListener implements View.OnClickListener {

    final MeFragment fragment;

    MeShareTypeZeroListener(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissDialog();
        Intent intent = new Intent(fragment.activity, ShareActivity.class);
        intent.putExtra("type", 0);
        fragment.startActivity(intent);
    }
}
