/*
 * Click action whose onAction opens a bottom dialog from share_pop_layout. It passes one
 * ShareButtonClickListener and one ShareMomentsClickListener, each given this listener so it can
 * reach ApplyForShopActivity.
 */
package com.garveto.freshbee.ui;

import android.view.View;

import com.garveto.freshbee.R;
import com.garveto.freshbee.util.DialogHelper;
import cn.melvono.framework.view.ClickAction;

class ShareClickListener extends ClickAction {
	final ApplyForShopActivity activity;
	ShareClickListener(ApplyForShopActivity activity, String validateMsg){
		super(validateMsg);
		this.activity = activity;
	}

	@Override
	public void onAction(View v) {
		DialogHelper
				.showBottomDialog(activity.activity,
						R.layout.share_pop_layout,
						new ShareButtonClickListener(this),
						new ShareMomentsClickListener(this));
	}
}
