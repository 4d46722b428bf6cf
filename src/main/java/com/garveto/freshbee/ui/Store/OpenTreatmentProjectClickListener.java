package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

/**
 * Bottom-sheet option that closes the sheet and opens TreatmentProjectActivity with the current
 * category as its extra.
 */
class OpenTreatmentProjectClickListener implements View.OnClickListener {

	final SpecialUpdateClickListener owner;

	OpenTreatmentProjectClickListener(SpecialUpdateClickListener childInstance) {
		owner = childInstance;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
		Intent intent = new Intent(owner.storeActivity.activity,
				TreatmentProjectActivity.class);
		intent.putExtra("object", owner.storeActivity.category);
		owner.storeActivity.startActivity(intent);
	}

}
