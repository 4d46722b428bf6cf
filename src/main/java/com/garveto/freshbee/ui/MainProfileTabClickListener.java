/*
 * Follows the same flow as the login tab listener but for tab 3. A logged-in user goes straight to
 * tab 3, and anyone else has 3 recorded and is sent to LoginActivity with request code 4097.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.core.BaseApplication;

class MainProfileTabClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainProfileTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!BaseApplication.isLoggedIn()) {
			activity.currentIndex = 3;
			Intent intent = new Intent(activity.activity, LoginActivity.class);
			activity.startActivityForResult(intent, 4097);
		} else {
			activity.tabHost.setCurrentTab(3);
		}
	}
}
