/*
 * Clears DialogHelper's shared dialog field whenever the two-wheel dialog closes, by any route.
 */
package com.garveto.freshbee.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

final class TwoWheelDismissListener implements OnDismissListener {
	@Override
	public void onDismiss(DialogInterface dialog) {
		DialogHelper.dismissDialog();
	}
}
