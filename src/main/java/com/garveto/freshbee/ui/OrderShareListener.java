package com.garveto.freshbee.ui;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class OrderShareListener implements View.OnClickListener {
	final OrderDetailsActivity activity;

	OrderShareListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
		Intent intent = new Intent(activity.activity,
				ShareActivity.class);
		// ShareActivity receives type 0 here and type 1 from OrderMomentsShareListener. The two
		// listeners are otherwise identical.
		intent.putExtra("type", 0);
		activity.startActivity(intent);

	}
}
