/*
 * Click handler that closes the bottom dialog and then starts taking a photo for the custom
 * product.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class CustomProductActionListener implements View.OnClickListener {
	final AddCustomProductActivity activity;

	CustomProductActionListener(AddCustomProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
		activity.takePhoto();
	}
}
