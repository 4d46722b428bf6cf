/*
 * Turns a label chosen on the wheel into a gender code and passes that code to
 * AccountInfomationActivity.updateGender.
 */
package com.garveto.freshbee.ui;

import com.garveto.freshbee.R;
import com.wheel.widget.OnWheelSelectedListener;

class GenderPickListener implements OnWheelSelectedListener {
	final AccountInfomationActivity activity;
	GenderPickListener(AccountInfomationActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSelected(String value) {
		// The man label gives 1 and the woman label gives 2. Any other label keeps 0.
		int gender = 0;
		if (value.equals(activity.getString(R.string.man))) {
			gender = 1;
		} else if (value.equals(activity.getString(R.string.woman))) {
			gender = 2;
		}
		activity.updateGender(gender);
	}
}
