/*
 * Dialog button handler that dismisses the activity's shareDialog rather than the dialog passed
 * in, then shows the share popup.
 */
package com.garveto.freshbee.ui;

import android.content.DialogInterface;

class OrderSuccessShareListener implements DialogInterface.OnClickListener {
	final OrderDetailsActivity activity;
	OrderSuccessShareListener(OrderDetailsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.shareDialog.dismiss();
		activity.showSharePopup();
	}

}
