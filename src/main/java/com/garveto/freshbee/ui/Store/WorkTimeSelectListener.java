package com.garveto.freshbee.ui.Store;

import com.wheel.widget.OnTextSelectedListener;

/**
 * Copies the opening time picked on the wheel into the time field.
 */
class WorkTimeSelectListener implements OnTextSelectedListener {

	final SuspensionOfBusinessActivity owner;

	WorkTimeSelectListener(SuspensionOfBusinessActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onTextSelected(String text) {
		owner.openTimeView.setText(text);
	}

}
