/*
 * Keeps the feedback commit button enabled and selected only while the input text is non-empty,
 * updating both on every text change.
 */
package com.garveto.freshbee.ui.Store;

import android.text.Editable;
import android.text.TextWatcher;

import cn.melvono.framework.util.StringUtil;

class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both states follow the same test, so clearing the text disables and deselects the button
        // together.
        activity.commitButton.setEnabled(!StringUtil.isEmpty(s.toString()));
        activity.commitButton.setSelected(!StringUtil.isEmpty(s.toString()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
