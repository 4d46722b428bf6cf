/*
 * After the add-to-cart animation finishes on the home page, broadcasts action_shop_note with
 * note_type add. This is the same signal that the cart and shop pages send on an add.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.Intent;

import com.garveto.freshbee.util.AnimationCallback;

/**
 * 描述： 商品加入后发送购物车通知广播
 */
class HomeNoteAddListener implements AnimationCallback {

    final HomeFragment fragment;

    HomeNoteAddListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onFinished() {
        Intent noteIntent = new Intent();
        noteIntent.setAction("action_shop_note");
        noteIntent.putExtra("note_type", "add");
        fragment.activity.sendBroadcast(noteIntent);
    }
}
