package com.garveto.freshbee.util;

import android.view.View;
import android.view.View.OnClickListener;

import com.wheel.widget.WheelView;

import java.util.ArrayList;

/**
 * Both wheel indexes point into the same list; after dismissing, the two selected strings are
 * passed in first-wheel, second-wheel order.
 */
final class CascadeConfirmListener implements OnClickListener {
	final com.wheel.widget.OnWheelPairResultListener listener;
	final ArrayList categories;
	final WheelView primaryWheel;
	final WheelView secondaryWheel;

	CascadeConfirmListener(com.wheel.widget.OnWheelPairResultListener listener, ArrayList categories, WheelView primaryWheel,
			WheelView secondaryWheel) {
		this.listener = listener;
		this.categories = categories;
		this.primaryWheel = primaryWheel;
		this.secondaryWheel = secondaryWheel;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();

		listener.onResult((String) categories.get(primaryWheel.getCurrentItem()),
				(String) categories.get(secondaryWheel.getCurrentItem()));
	}
}
