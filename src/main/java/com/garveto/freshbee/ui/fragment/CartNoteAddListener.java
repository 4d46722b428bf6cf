/*
 * After the add-to-cart animation finishes, broadcasts action_shop_note with note_type add. The
 * cart delete listener sends the same action with del, so receivers tell the two apart by that
 * extra.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.Intent;

import com.garveto.freshbee.util.AnimationCallback;

/**
 * 描述： 商品加入后发送购物车通知广播
 */
class CartNoteAddListener implements AnimationCallback {

    final CartFragment fragment;

    CartNoteAddListener(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public void onFinished() {
        Intent noteIntent = new Intent();
        noteIntent.setAction("action_shop_note");
        noteIntent.putExtra("note_type", "add");
        fragment.activity.sendBroadcast(noteIntent);
    }
}
