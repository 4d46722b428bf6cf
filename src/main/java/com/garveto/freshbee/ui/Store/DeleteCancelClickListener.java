/*
 * Cancel button for the delete confirmation: it dismisses the dialog stored on the activity and
 * deletes nothing.
 */
package com.garveto.freshbee.ui.Store;

import android.content.DialogInterface;

class DeleteCancelClickListener implements DialogInterface.OnClickListener {

	final DeleteProjectDialogListener listener;

	DeleteCancelClickListener(DeleteProjectDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.dialog.dismiss();
	}

}
