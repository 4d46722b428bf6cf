package com.garveto.freshbee.ui.Store;

import com.wheel.widget.OnTextSelectedListener;

/**
 * Copies the reason picked on the wheel into the reason field.
 */
class StopReasonSelectListener implements OnTextSelectedListener {

	final SuspensionOfBusinessActivity owner;

	StopReasonSelectListener(SuspensionOfBusinessActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onTextSelected(String text) {
		owner.reasonView.setText(text);
	}

}
