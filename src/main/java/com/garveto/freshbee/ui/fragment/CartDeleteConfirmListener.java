/*
 * Runs when the cart's delete confirmation is accepted. It removes fragment.selectedGood from the
 * cart list adapter and from the activity's database, broadcasts the deletion, then refreshes the
 * cart view and closes the dialog.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.garveto.freshbee.adapter.CartAdapter;

/**
 * 描述： 购物车删除确认，从列表和数据库中移除商品并发送通知
 */
class CartDeleteConfirmListener implements DialogInterface.OnClickListener {

    final CartFragment fragment;

    CartDeleteConfirmListener(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ((CartAdapter) fragment.cartList.getAdapter()).remove(fragment.selectedGood);
        DbUtils db = ((BaseActivity) fragment.activity).getDbUtils();
        try {
            // A DbException is printed and swallowed, so closing the database, the broadcast, the
            // view update and the dismiss still run.
            db.delete(fragment.selectedGood);
        } catch (DbException e) {
            e.printStackTrace();
        }
        db.close();
        Intent noteIntent = new Intent();
        noteIntent.setAction("action_shop_note");
        noteIntent.putExtra("note_type", "del");
        fragment.activity.sendBroadcast(noteIntent);
        fragment.updateCartView();
        fragment.dialog.dismiss();
    }
}
