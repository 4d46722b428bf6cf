/*
 * Runnable that leaves the splash screen. If the store_id saved in preferences is blank, it starts
 * StoreSwitchLocationActivity. Otherwise it starts MainActivity. In both cases it then calls
 * AppManager.finishAll with the splash activity.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.util.StringUtil;

class SplashNavigator implements Runnable {
	final SplashActivity activity;
	SplashNavigator(SplashActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {

		if (StringUtil.isBlank(PrefsHelper.getInstance(
				activity.activity).getString("store_id", ""))) {

			activity.startActivity(new Intent(activity.activity,
					StoreSwitchLocationActivity.class));

		} else {
			activity.startActivity(new Intent(activity.activity,
					MainActivity.class));
		}
		AppManager.getInstance().finishAll(activity.activity);

	}
}
