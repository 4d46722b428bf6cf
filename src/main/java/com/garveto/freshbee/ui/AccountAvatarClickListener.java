/*
 * Handles a click in the avatar dialog by closing it and letting the user pick an image from the
 * gallery.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class AccountAvatarClickListener implements View.OnClickListener {
	final AccountInfomationActivity activity;

	AccountAvatarClickListener(AccountInfomationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The picked image comes back to the activity's onActivityResult with request code 4100.
		activity.startActivityForResult(intent, 4100);
	}
}
