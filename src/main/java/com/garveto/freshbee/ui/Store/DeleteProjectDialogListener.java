/*
 * On click, opens a confirmation dialog whose confirm and cancel buttons are wired to the
 * listeners that delete or dismiss.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import cn.melvono.framework.view.ViewClickListener;

class DeleteProjectDialogListener extends ViewClickListener {
	
	final TreatmentProjectActivity activity;

	DeleteProjectDialogListener(TreatmentProjectActivity activity, int id) {
		super(id);
		this.activity = activity;
	}

	@Override
	public void onViewClick(View v) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity.activity);
		builder.setMessage("是否删出当前专题");
		builder.setPositiveButton("确定", new DeleteConfirmClickListener(this));

		builder.setNegativeButton("取消", new DeleteCancelClickListener(this));
		// The shown dialog is kept on the activity because both button listeners dismiss it
		// through that field.
		activity.dialog = builder.show();
	}

}
