/*
 * Closes the shared two-wheel dialog and clears its field when cancel is clicked.
 */
package com.garveto.freshbee.util;

import android.view.View;
import android.view.View.OnClickListener;

final class TwoWheelCancelListener implements OnClickListener {
	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
	}
}
