/*
 * On click, closes the dialog DialogHelper is showing and opens ShareActivity with the int extra
 * type set to 1, reaching the activity through the parent share listener.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class ShareMomentsClickListener implements View.OnClickListener
{
	final ShareClickListener parent;

	ShareMomentsClickListener(ShareClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View v)
	{
		DialogHelper.dismissDialog();

		Intent intent = new Intent(parent.activity.activity, ShareActivity.class);
		intent.putExtra("type", 1);
		parent.activity.startActivity(intent);
	}
}
