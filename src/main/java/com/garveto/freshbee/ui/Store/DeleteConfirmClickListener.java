package com.garveto.freshbee.ui.Store;

import android.content.DialogInterface;

/**
 * Confirm button: dismisses the stored dialog, then deletes the theme.
 */
class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

	final DeleteProjectDialogListener owner;

	DeleteConfirmClickListener(DeleteProjectDialogListener childInstance) {
		owner = childInstance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.dialog.dismiss();
		owner.owner.deleteTheme();
	}

}
