/*
 * Confirm button for the delete dialog: it dismisses the stored dialog first, then asks the
 * activity to delete the theme.
 */
package com.garveto.freshbee.ui.Store;

import android.content.DialogInterface;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

	final DeleteProjectDialogListener listener;

	DeleteConfirmClickListener(DeleteProjectDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.dialog.dismiss();
		listener.activity.deleteTheme();
	}

}
