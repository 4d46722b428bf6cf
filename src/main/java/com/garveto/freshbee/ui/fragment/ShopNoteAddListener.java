/*
 * After the add-to-cart animation finishes on the shop page, broadcasts action_shop_note with
 * note_type add. Cart and home send the same signal on an add.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.Intent;

import com.garveto.freshbee.util.AnimationCallback;

/**
 * 描述： 商品加入后发送购物车通知广播
 */
class ShopNoteAddListener implements AnimationCallback {

    final ShopFragment fragment;

    ShopNoteAddListener(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }

    @Override
    public void onFinished() {
        Intent noteIntent = new Intent();
        noteIntent.setAction("action_shop_note");
        noteIntent.putExtra("note_type", "add");
        fragment.activity.sendBroadcast(noteIntent);
    }
}
