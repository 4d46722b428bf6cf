/*
 * Writes the reopening date picked on the wheel into openTimeView, which the suspension submit
 * parses as yyyy-MM-dd.
 */
package com.garveto.freshbee.ui.Store;

import com.wheel.widget.OnTextSelectedListener;

class WorkTimeSelectListener implements OnTextSelectedListener {

	final SuspensionOfBusinessActivity activity;

	WorkTimeSelectListener(SuspensionOfBusinessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextSelected(String text) {
		activity.openTimeView.setText(text);
	}

}
