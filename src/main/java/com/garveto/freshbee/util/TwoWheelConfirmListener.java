/*
 * Closes the two-wheel dialog, then reports the items at each wheel's current position; both
 * indices look up the same list.
 */
package com.garveto.freshbee.util;

import android.view.View;
import android.view.View.OnClickListener;

import com.wheel.widget.WheelView;

import java.util.ArrayList;

final class TwoWheelConfirmListener implements OnClickListener {
	final com.wheel.widget.OnWheelPairResultListener listener;
	final ArrayList items;
	final WheelView primaryWheel;
	final WheelView secondaryWheel;

	TwoWheelConfirmListener(com.wheel.widget.OnWheelPairResultListener listener, ArrayList items, WheelView primaryWheel,
			WheelView secondaryWheel) {
		this.listener = listener;
		this.items = items;
		this.primaryWheel = primaryWheel;
		this.secondaryWheel = secondaryWheel;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();

		// E.g. positions 2 and 5 report items.get(2) and items.get(5), in first-wheel,
		// second-wheel order.
		listener.onResult((String) items.get(primaryWheel.getCurrentItem()),
				(String) items.get(secondaryWheel.getCurrentItem()));
	}
}
