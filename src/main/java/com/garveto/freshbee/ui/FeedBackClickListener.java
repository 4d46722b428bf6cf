/*
 * Submits the feedback text when clicked. The edit box content is trimmed first, so input made
 * only of spaces counts as empty and shows the feed_back_error toast instead of calling
 * submitFeedback.
 */
package com.garveto.freshbee.ui;

import android.view.View;

import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.util.ToastUtils;
import cn.melvono.framework.view.ClickAction;

import com.garveto.freshbee.R;

class FeedBackClickListener extends ClickAction {
    final FeedBackActivity activity;

    FeedBackClickListener(FeedBackActivity activity, String validateMsg) {
        super(validateMsg);

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.feedbackEdit.getText().toString().trim();
        if (!StringUtil.isEmpty(content)) {
            activity.submitFeedback(content);
        } else {
            ToastUtils.showToast(activity.activity, R.string.feed_back_error);
        }
    }
}
