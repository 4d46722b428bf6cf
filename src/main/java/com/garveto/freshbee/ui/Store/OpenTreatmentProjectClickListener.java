/*
 * Closes the bottom dialog and opens the treatment project screen, passing the current category
 * under the extra "object".
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class OpenTreatmentProjectClickListener implements View.OnClickListener {

	final SpecialUpdateClickListener listener;

	OpenTreatmentProjectClickListener(SpecialUpdateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
		Intent intent = new Intent(listener.storeActivity.activity,
				TreatmentProjectActivity.class);
		intent.putExtra("object", listener.storeActivity.category);
		// Started without asking for a result, unlike the add-product option.
		listener.storeActivity.startActivity(intent);
	}

}
