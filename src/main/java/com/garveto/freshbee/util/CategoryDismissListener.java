package com.garveto.freshbee.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

/**
 * Clears the shared dialog field whenever the category dialog closes, however dismissed, unless
 * another dialog has taken its place meanwhile.
 */
final class CategoryDismissListener implements OnDismissListener {
	@Override
	public void onDismiss(DialogInterface dialog) {
		if (dialog == DialogHelper.dialog) {
			DialogHelper.dismissDialog();
		}
	}
}
