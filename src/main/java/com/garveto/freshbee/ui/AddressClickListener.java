/*
 * Click action built with a validation message for its ClickAction base. Its onAction passes each
 * click it receives to AddressActivity.saveAddress.
 */
package com.garveto.freshbee.ui;

import android.view.View;
import cn.melvono.framework.view.ClickAction;

class AddressClickListener extends ClickAction {
	
	final AddressActivity activity;

	AddressClickListener(AddressActivity activity, String validateMsg){
		super(validateMsg);
		this.activity = activity;
	}

	@Override
	public void onAction(View v) {
		activity.saveAddress();
	}
}
