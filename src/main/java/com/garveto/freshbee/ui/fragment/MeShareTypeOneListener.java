/*
 * Calls DialogHelper.dismissDialog, then opens ShareActivity with the int extra type set to 1.
 * MeShareTypeZeroListener does the same with 0, so ShareActivity can tell the two entry points
 * apart by that extra.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.ui.ShareActivity;
import com.garveto.freshbee.util.DialogHelper;

/**
 * 描述： 打开分享页面（type 为 1）
 */
class MeShareTypeOneListener implements View.OnClickListener {

    final MeFragment fragment;

    MeShareTypeOneListener(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissDialog();
        Intent intent = new Intent(fragment.activity, ShareActivity.class);
        intent.putExtra("type", 1);
        fragment.startActivity(intent);
    }
}
