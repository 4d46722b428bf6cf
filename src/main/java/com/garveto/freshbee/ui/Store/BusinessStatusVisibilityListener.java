/*
 * Shows the suspension layout when told it should be visible, and removes it otherwise.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import cn.melvono.framework.view.VisibilityListener;

class BusinessStatusVisibilityListener implements VisibilityListener {
	
	final SuspensionOfBusinessActivity activity;

	BusinessStatusVisibilityListener(SuspensionOfBusinessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVisibilityChanged(boolean show) {
		if (show) {
			activity.suspensionLayout.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the hidden layout takes no space.
			activity.suspensionLayout.setVisibility(View.GONE);
		}
	}
}
