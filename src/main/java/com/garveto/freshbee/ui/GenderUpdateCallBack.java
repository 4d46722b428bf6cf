/*
 * Applies a gender change once the server accepts it. The code given at construction is set on the
 * user only after a successful body. It is then shown and saved through saveUser. A refused body
 * shows its error, and a failed request changes nothing.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import cn.melvono.framework.log.LogUtils;

class GenderUpdateCallBack extends RequestCallBack<String> {
	final AccountInfomationActivity activity;
	final int gender;
	GenderUpdateCallBack(AccountInfomationActivity activity, int gender){
		this.activity = activity;
		this.gender = gender;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		LogUtils.logErrorMessage(activity.className, info.result);
		if (activity.isSuccess(info.result)) {
			activity.user.setGender(gender);
			// Shows the value read back from the user, so the screen matches what saveUser stores.
			activity.showGender(activity.user.getGender());
			activity.saveUser();
		} else {
			activity.showError(info.result);
		}
	}
}
