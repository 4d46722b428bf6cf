/*
 * Animation callback that sends a broadcast from the always-buy activity when the animation
 * finishes.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import com.garveto.freshbee.util.AnimationCallback;

class ShopNoteBroadcaster implements AnimationCallback {
	final AlwaysBuyActivity activity;
	ShopNoteBroadcaster(AlwaysBuyActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFinished() {
		// 发送广播
		Intent broadcast = new Intent();
		// Receivers must match this exact action string and read "note_type", which here is always
		// "add".
		broadcast.setAction("action_shop_note");
		broadcast.putExtra("note_type", "add");
		activity.activity.sendBroadcast(broadcast);
	}
	
}
