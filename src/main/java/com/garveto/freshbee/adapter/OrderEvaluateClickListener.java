/*
 * Opens EvaluationOfOrdersActivity for a finished order and expects a result back. The order and
 * its row position are passed along so the result can be tied to a row.
 */
package com.garveto.freshbee.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.info.OrderInfo;
import com.garveto.freshbee.ui.EvaluationOfOrdersActivity;

class OrderEvaluateClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final OrderInfo info;
	final int position;

	OrderEvaluateClickListener(OrderAdapter adapter,
			OrderInfo info, int position) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The cast means the adapter's context must be an Activity. That activity's
		// onActivityResult then receives the result under request code 4098.
		Intent intent = new Intent(adapter.getContext(),
				EvaluationOfOrdersActivity.class);
		// The whole OrderInfo goes into the Intent, which compiles only if the class implements
		// Serializable or Parcelable.
		intent.putExtra("object", info);
		// This is the row position at bind time, which can be stale if the list changes before the
		// tap.
		intent.putExtra("position", position);
		((Activity) adapter.getContext()).startActivityForResult(intent, 4098);
	}
}
