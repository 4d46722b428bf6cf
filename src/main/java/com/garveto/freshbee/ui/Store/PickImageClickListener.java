/*
 * Closes the bottom dialog and opens the system picker for external images; the picked image comes
 * back under request code 0x1004.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class PickImageClickListener implements View.OnClickListener {
	final AddCustomProductActivity activity;

	PickImageClickListener(AddCustomProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
		// ACTION_PICK on EXTERNAL_CONTENT_URI lets the user choose one stored image.
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 0x1004);
	}
}
