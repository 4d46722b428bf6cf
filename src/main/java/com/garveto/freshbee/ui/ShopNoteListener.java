/*
 * When the animation it is attached to finishes, it broadcasts action_shop_note with note_type
 * add, which ShopNoteReceiver turns into one more on the cart badge.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;

import com.garveto.freshbee.util.AnimationCallback;

class ShopNoteListener implements AnimationCallback {
	final SearchActivity activity;
	ShopNoteListener(SearchActivity activity){
		this.activity=activity;
	}
	@Override
	public void onFinished() {
		Intent intent = new Intent();
		intent.setAction("action_shop_note");
		intent.putExtra("note_type", "add");
		activity.activity.sendBroadcast(intent);
	}
}
