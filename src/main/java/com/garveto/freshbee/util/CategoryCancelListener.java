/*
 * Closes the shared category dialog and clears its field when the cancel button is clicked.
 */
package com.garveto.freshbee.util;

import android.view.View;
import android.view.View.OnClickListener;

final class CategoryCancelListener implements OnClickListener {
	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
	}
}
