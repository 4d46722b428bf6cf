/*
 * Closes activity.shareDialog, which is not the dialog handed to onClick, and opens nothing after
 * it.
 */
package com.garveto.freshbee.ui;

import android.content.DialogInterface;

class OrderSuccessDismissListener implements DialogInterface.OnClickListener {
	final OrderDetailsActivity activity;
	OrderSuccessDismissListener(OrderDetailsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Declining only closes the dialog. No popup follows.
		activity.shareDialog.dismiss();
	}
}
