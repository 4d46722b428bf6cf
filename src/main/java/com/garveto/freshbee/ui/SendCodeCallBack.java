/*
 * Handles the request for a login code. Success starts a countdown on the verify button. A failure
 * or a refused reply re-enables the button at once, and a refused reply also shows the server's
 * error.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.melvono.framework.log.LogUtils;

class SendCodeCallBack extends RequestCallBack<String> {
	final LoginActivity activity;

	SendCodeCallBack(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.verifyButton.setEnabled(true);
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		LogUtils.logErrorMessage(activity.className, result.result);
		if (activity.isSuccess(result.result)) {
			// The timer re-enables the button itself when it finishes.
			VerifyCodeCountDownTimer timer = new VerifyCodeCountDownTimer(
					activity, activity.verifyButton);
			timer.start();
		} else {
			activity.verifyButton.setEnabled(true);
			activity.showError(result.result);
		}
	}
}
