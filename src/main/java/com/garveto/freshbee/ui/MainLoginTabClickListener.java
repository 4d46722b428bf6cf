/*
 * A logged-in user goes straight to tab 2. Anyone else has 2 recorded as the wanted tab and is
 * sent to LoginActivity for result with request code 4097.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.core.BaseApplication;

class MainLoginTabClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainLoginTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!BaseApplication.isLoggedIn()) {
			activity.currentIndex = 2;
			Intent intent = new Intent(activity.activity, LoginActivity.class);
			activity.startActivityForResult(intent, 4097);
		} else {
			activity.tabHost.setCurrentTab(2);
		}
	}
}
