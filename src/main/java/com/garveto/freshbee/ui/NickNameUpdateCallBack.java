/*
 * Completes a nickname change. On a successful body, the name given at construction is set on the
 * current user and written through DbUtils, the result is set to RESULT_OK, and
 * AppManager.finishAll is called. showError runs for every body received. The update button is
 * re-enabled on every reply and on request failure, so the user can send again.
 */
package com.garveto.freshbee.ui;

import android.app.Activity;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

class NickNameUpdateCallBack extends RequestCallBack<String> {
	final UpdateNickNameActivity activity;
	final String nickName;
	NickNameUpdateCallBack(UpdateNickNameActivity activity, String nickName){
		this.activity = activity;
		this.nickName = nickName;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		activity.btnUpdate.setEnabled(true);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		LogUtils.logErrorMessage(activity.className, info.result);
		if (activity.isSuccess(info.result)) {
			activity.currentUser.setNickname(nickName);
			try {
				activity.getDbUtils().update(activity.currentUser);
				activity.getDbUtils().close();
			} catch (DbException e) {
				// A database error is only printed. The OK result and the finishAll call still
				// follow.
				e.printStackTrace();
			}
			activity.setResult(Activity.RESULT_OK);
			AppManager.getInstance().finishAll(activity.activity);
		}
		activity.showError(info.result);
		activity.btnUpdate.setEnabled(true);
	}
}
