package com.garveto.freshbee.ui;

import android.content.DialogInterface;

class OrderCancelConfirmListener implements DialogInterface.OnClickListener {
	final OrderDetailsActivity activity;
	OrderCancelConfirmListener(OrderDetailsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Closes the confirm dialog before the share popup opens, so only one is on screen.
		activity.shareDialog.dismiss();
		activity.showSharePopup();
	}

}
