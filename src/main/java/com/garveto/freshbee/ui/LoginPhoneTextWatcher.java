/*
 * Stores each phone-field change in the activity and recomputes both buttons from it. The login
 * rule matches LoginCodeTextWatcher, so editing either field gives the same button state.
 */
package com.garveto.freshbee.ui;

import android.text.Editable;
import android.text.TextWatcher;

import cn.melvono.framework.util.StringUtil;

class LoginPhoneTextWatcher implements TextWatcher {
	final LoginActivity activity;

	LoginPhoneTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		activity.lastMobile = s.toString();
		// The send-code button depends on length alone, so ten digits leave it off and typing the
		// eleventh turns it on.
		if (activity.lastMobile.length() == 11) {
			activity.verifyButton.setClickable(true);
			activity.verifyButton.setSelected(true);
		}else{
			activity.verifyButton.setClickable(false);
			activity.verifyButton.setSelected(false);
		}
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
