/*
 * Lets the user type feedback and posts it with method tool.set.messages when the commit button is
 * tapped, passing the reply to FeedBackCallback. A FeedBackTextWatcher given this activity follows
 * every change to the text.
 */
package com.garveto.freshbee.ui.Store;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

public class FeedBackActivity extends BaseTitleBarActivity implements View.OnClickListener {
	// 反馈
	private EditText contentInput;
	// 提交
	TextView commitButton;

	/**
	 * No emptiness check is made here; the trimmed text is sent as it is.
	 */
	private void submitFeedback() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "tool.set.messages");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("content", contentInput.getText().toString().trim());
		post(params, new FeedBackCallback(this));
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_store_feed_back);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.me);
		titleBar.setTitle(R.string.feed_back);
		titleBar.setActionTextColor(Color.WHITE);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		contentInput = (EditText) findView(R.id.edBack);
		commitButton = (TextView) findView(R.id.btnCommint);
	}

	@Override
	public void initData() {
		super.initData();
		commitButton.setOnClickListener(this);
		// Attached after the views are looked up in initListeners, which must run first.
		contentInput.addTextChangedListener(new FeedBackTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnCommint:
				submitFeedback();
				break;
		}
	}
}
