/*
 * Closes the shared shelf dialog and clears its field when the cancel button is clicked.
 */
package com.garveto.freshbee.util;

import android.view.View;
import android.view.View.OnClickListener;

final class ShelfCancelListener implements OnClickListener {
	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
	}
}
