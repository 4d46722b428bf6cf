/*
 * Keeps the login button in step with the code field by storing each new code text in the
 * activity. The button is enabled only when the stored phone is exactly 11 characters and the code
 * is not blank.
 */
package com.garveto.freshbee.ui;

import android.text.Editable;
import android.text.TextWatcher;

import cn.melvono.framework.util.StringUtil;

class LoginCodeTextWatcher implements TextWatcher {
	final LoginActivity activity;

	LoginCodeTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		activity.lastCode = s.toString();
		if (activity.lastMobile.length() == 11
				&& !StringUtil.isBlank(activity.lastCode)) {
			activity.loginButton.setSelected(true);
			activity.loginButton.setClickable(true);
		} else {
			activity.loginButton.setSelected(false);
			activity.loginButton.setClickable(false);
		}
	}

}
