/*
 * Keeps the cart badge on MainActivity as a number held in its own text. Each action_shop_note
 * broadcast reads the current count, applies add, del or clear, and writes the result back.
 */
package com.garveto.freshbee.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.melvono.framework.util.StringUtil;

class ShopNoteReceiver extends BroadcastReceiver {
	final MainActivity activity;
	ShopNoteReceiver(MainActivity activity){
		this.activity=activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("action_shop_note".equals(intent.getAction())) {
			String noteType = intent.getStringExtra("note_type");
			int count = 0;
			// Blank badge text counts as 0. For example, text 3 with del gives 2, and any other
			// note type leaves the count as read.
			if (!StringUtil.isBlank(activity.getCartNoteView().getText().toString()
					.trim())) {
				count = Integer.valueOf(activity.getCartNoteView().getText()
						.toString().trim());
			}
			if (noteType.equals("add")) {
				count = count + 1;
			} else if (noteType.equals("del")) {
				count = count - 1;
			} else if (noteType.equals("clear")) {
				count = 0;
			}
			// INVISIBLE hides a zero badge but keeps its space in the layout.
			if (count == 0) {
				activity.getCartNoteView().setVisibility(View.INVISIBLE);
			} else {
				activity.getCartNoteView().setVisibility(View.VISIBLE);
			}
			activity.getCartNoteView().setText(count+"");
		}
	}
}
