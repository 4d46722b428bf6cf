/*
 * Handles the share choice in the bottom dialog. It dismisses the dialog, then starts
 * ShareActivity with extra "type" set to 0, using the apply-for-shop activity reached through the
 * parent listener.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.view.View;
import com.garveto.freshbee.util.DialogHelper;

class ShareButtonClickListener implements View.OnClickListener {
	final ShareClickListener parent;
	ShareButtonClickListener(ShareClickListener parent){
		this.parent = parent;
	}
	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
		Intent intent = new Intent(parent.activity.activity,
				ShareActivity.class);
		intent.putExtra("type", 0);
		parent.activity.startActivity(intent);
	}
	
}
