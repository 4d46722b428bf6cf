package com.garveto.freshbee.ui.Store;

import android.content.DialogInterface;

/**
 * Cancel button: only dismisses the stored dialog and leaves the theme in place.
 */
class DeleteCancelClickListener implements DialogInterface.OnClickListener {

	final DeleteProjectDialogListener owner;

	DeleteCancelClickListener(DeleteProjectDialogListener childInstance) {
		owner = childInstance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.dialog.dismiss();
	}

}
