/*
 * Feedback screen whose title bar has a commit action, a FeedBackClickListener built with this
 * activity. submitFeedback posts the text it is given for the current user and passes the reply to
 * FeedBackSubmitCallback.
 */
package com.garveto.freshbee.ui;

import android.graphics.Color;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;

/**
 * ActivityName:FeedBackActivity</br>
 * 意见反馈
 */
public class FeedBackActivity extends BaseTitleBarActivity {

	/**
	 * Feedback text input, found in initListeners.
	 */
	EditText feedbackEdit;

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_feed_back);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.me);
		titleBar.setTitle(R.string.feed_back);
		titleBar.setActionTextColor(Color.WHITE);
		titleBar.addAction(new FeedBackClickListener(this, getString(R.string.commit)));
	}

	@Override
	public void initListeners() {
		super.initListeners();
		feedbackEdit = (EditText) findView(R.id.edBack);
	}

	/**
	 * Posts whatever content it receives; no length or emptiness check happens here, so an empty
	 * string is sent as is.
	 */
	final void submitFeedback(String content) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "tool.set.messages");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo()
				.getUser_id());
		params.addBodyParameter("content", content);
		post(params, new FeedBackSubmitCallback(this));
	}

}
