/*
 * Closes the helper dialog and opens ShareActivity with extra type 1. OrderShareListener does the
 * same with type 0, so the extra is what tells the two apart.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class OrderMomentsShareListener implements View.OnClickListener {
	final OrderDetailsActivity activity;

	OrderMomentsShareListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
		Intent intent = new Intent(activity.activity,
				ShareActivity.class);
		intent.putExtra("type", 1);
		activity.startActivity(intent);
	}
}
