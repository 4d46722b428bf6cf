/*
 * Handles the tap that leaves the introduction pages. It stores isFirst as true, opens either the
 * store-location screen or the main screen, and then finishes the activity that hosts the pages.
 */
package com.garveto.freshbee.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.util.StringUtil;

import com.garveto.freshbee.ui.MainActivity;
import com.garveto.freshbee.ui.StoreSwitchLocationActivity;

class IntroFinishClickListener implements View.OnClickListener {
	final IntroductionAdapter adapter;

	IntroFinishClickListener(IntroductionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		PrefsHelper.getInstance(adapter.getContext()).putBoolean("isFirst", true);
		// A missing store_id falls back to "" and counts as empty, so the user is sent to choose a
		// store first.
		if(StringUtil.isEmpty(PrefsHelper.getInstance(adapter.getContext()).getString("store_id", ""))){
			adapter.getContext().startActivity(new Intent(adapter.getContext(), StoreSwitchLocationActivity.class));
		}else{
			adapter.getContext().startActivity(new Intent(adapter.getContext(), MainActivity.class));
		}
		// The adapter's context is cast to Activity, so the adapter must be built with an Activity
		// context or this throws ClassCastException.
		AppManager.getInstance().finishActivity((Activity) adapter.getContext());
	}
}
