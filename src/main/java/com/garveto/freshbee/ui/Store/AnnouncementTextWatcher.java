/*
 * Keeps the commit button's selected and enabled states in step with whether the announcement text
 * is empty.
 */
package com.garveto.freshbee.ui.Store;

import android.text.Editable;
import android.text.TextWatcher;

import cn.melvono.framework.util.StringUtil;

class AnnouncementTextWatcher implements TextWatcher {
	
	final UserAnnouncementActivity activity;

	AnnouncementTextWatcher(UserAnnouncementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// the commit button is only usable while there is text
		activity.commitButton.setSelected(!StringUtil.isEmpty(s
				.toString()));
		// Both states take the same value, so emptying the field, for example by deleting its last
		// character, disables the button and removes its highlight at once.
		activity.commitButton.setEnabled(!StringUtil.isEmpty(s
				.toString()));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
