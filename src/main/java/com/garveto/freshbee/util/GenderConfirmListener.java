/*
 * Closes the gender dialog, then passes the string at the wheel's current position to the result
 * listener; the list must hold Strings or the cast fails.
 */
package com.garveto.freshbee.util;

import android.view.View;
import android.view.View.OnClickListener;

import com.wheel.widget.WheelView;

import java.util.ArrayList;

final class GenderConfirmListener implements OnClickListener {
	final com.wheel.widget.OnWheelResultListener listener;
	final ArrayList categories;
	final WheelView wheel;

	GenderConfirmListener(com.wheel.widget.OnWheelResultListener listener, ArrayList categories, WheelView wheel) {
		this.listener = listener;
		this.categories = categories;
		this.wheel = wheel;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();

		listener.onResult((String) categories.get(wheel.getCurrentItem()));
	}
}
