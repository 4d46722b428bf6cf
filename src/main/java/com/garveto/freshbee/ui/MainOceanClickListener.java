/*
 * Switches to tab 1 on every click, and also opens OceanActivity when the store's is_operate is
 * "0" and the is_ocean preference is 0.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.core.BaseApplication;

import cn.melvono.framework.util.PrefsHelper;

class MainOceanClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainOceanClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tabHost.setCurrentTab(1);
		// The null test comes first, so the short-circuit skips getIs_operate until store info is
		// loaded. An unset is_ocean counts as 0.
		if (BaseApplication.getStoreInfo() != null
				&& "0".equals(BaseApplication.getStoreInfo()
						.getIs_operate())
				&& PrefsHelper.getInstance(activity.activity).getInt(
						"is_ocean", 0) == 0) {
			Intent intent = new Intent(activity.activity,
					OceanActivity.class);
			activity.startActivity(intent);
		}
	}
}
