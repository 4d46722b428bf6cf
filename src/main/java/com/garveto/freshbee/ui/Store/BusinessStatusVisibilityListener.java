package com.garveto.freshbee.ui.Store;

import android.view.View;

import cn.melvono.framework.view.VisibilityListener;

/**
 * Shows the suspension layout when visibility turns on, and removes it from layout with GONE
 * otherwise.
 */
class BusinessStatusVisibilityListener implements VisibilityListener {
	
	final SuspensionOfBusinessActivity owner;

	BusinessStatusVisibilityListener(SuspensionOfBusinessActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onVisibilityChanged(boolean show) {
		if (show) {
			owner.suspensionLayout.setVisibility(View.VISIBLE);
		} else {
			owner.suspensionLayout.setVisibility(View.GONE);
		}
	}
}
