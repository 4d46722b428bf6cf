/*
 * Shows the stop reason picked on the wheel in reasonView, which the suspension submit later reads
 * and trims.
 */
package com.garveto.freshbee.ui.Store;

import com.wheel.widget.OnTextSelectedListener;

class StopReasonSelectListener implements OnTextSelectedListener {

	final SuspensionOfBusinessActivity activity;

	StopReasonSelectListener(SuspensionOfBusinessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextSelected(String text) {
		activity.reasonView.setText(text);
	}

}
