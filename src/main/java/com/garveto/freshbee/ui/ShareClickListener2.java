package com.garveto.freshbee.ui;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class ShareClickListener2 implements View.OnClickListener
{
	final ShareClickListener owner;

	ShareClickListener2(ShareClickListener owner)
	{
		// Closes any open dialog first, then opens ShareActivity with "type" set to 1.
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		DialogHelper.dismissDialog();

		Intent intent = new Intent(owner.activity.activity, ShareActivity.class);
		intent.putExtra("type", 1);
		owner.activity.startActivity(intent);
	}
}
