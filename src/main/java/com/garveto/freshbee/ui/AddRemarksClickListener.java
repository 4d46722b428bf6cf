/*
 * Click action built with a validation message for its ClickAction base. Its onAction passes each
 * click it receives to AddRemarksActivity.submitRemarks.
 */
package com.garveto.freshbee.ui;

import android.view.View;
import cn.melvono.framework.view.ClickAction;

class AddRemarksClickListener extends ClickAction {
	
	final AddRemarksActivity activity;
	AddRemarksClickListener(AddRemarksActivity activity, String validateMsg){
		super(validateMsg);
		this.activity = activity;
	}

	@Override
	public void onAction(View v) {
		activity.submitRemarks();
	}
}
