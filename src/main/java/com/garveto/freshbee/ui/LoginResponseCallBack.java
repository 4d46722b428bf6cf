/*
 * Handles the login reply and re-enables the login button in every case. On success the returned
 * user is saved to the local database, the cart table is dropped, the user becomes the
 * application's current user and the login screen closes with RESULT_OK.
 */
package com.garveto.freshbee.ui;

import android.app.Activity;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.UserInfo;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

class LoginResponseCallBack extends RequestCallBack<String> {
	final LoginActivity activity;

	LoginResponseCallBack(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.loginButton.setEnabled(true);
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		LogUtils.logErrorMessage(activity.className, result.result);
		activity.loginButton.setEnabled(true);
		if (activity.isSuccess(result.result)) {
			ApiResponse<UserInfo> response = GsonUtils.parseTyped(
					result.result, new LoginUserTypeToken(this));
			LogUtils.logErrorMessage(activity.className, response.getData().getUser_id());
			try {
				// The database is closed only after both the save and the drop. A DbException is
				// printed, and the login still completes with the in-memory user.
				activity.getDbUtils().save(response.getData());
				activity.getDbUtils().dropTable(CartGoodInfo.class);
				activity.getDbUtils().close();
			} catch (DbException e) {
				e.printStackTrace();
			}
			BaseApplication.setUserInfo(response.getData());
			// The result is set before the activity is popped, so the caller that started login
			// for result receives RESULT_OK.
			activity.setResult(Activity.RESULT_OK);
			AppManager.getInstance().popActivity(activity.activity);
		} else {
			activity.showError(result.result);
		}
	}
}
