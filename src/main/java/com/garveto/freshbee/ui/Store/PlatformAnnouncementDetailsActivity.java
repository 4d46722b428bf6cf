/*
 * Shows one platform announcement. The "id" extra from the launching intent is sent in a detail
 * request, and the reply goes to a callback object that is given this activity. showDetail fills
 * the title and content views. Views are looked up in initListeners and wired in initData, so the
 * lookups have to come first. The cancel button, or a touch on the outer layout, sets RESULT_OK
 * and closes the screen through AppManager.
 */
package com.garveto.freshbee.ui.Store;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.MessageInfo;

public class PlatformAnnouncementDetailsActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	private LinearLayout mainLayout;
	private LinearLayout contentLayout;
	private TextView cancelButton;

	private TextView nameView;
	private TextView contentView;

	private String messageId;

	@Override
	public void addCommonParams(RequestParams params) {
		super.addCommonParams(params);
		// Every request from this screen gets the token body parameter only while a user is logged
		// in; otherwise it goes out without one.
		if (BaseApplication.isLoggedIn()) {
			params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());
		}
	}

	@Override
	public void initParams() {
		super.initParams();
		// messageId is null when the intent carries no "id" extra, and loadDetail sends whatever
		// is stored here as msg_id.
		messageId = getIntent().getStringExtra("id");
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_platform_announcement_details);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		loadDetail();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		mainLayout = (LinearLayout) findView(R.id.layoutMain);
		contentLayout = (LinearLayout) findView(R.id.layoutContent);

		cancelButton = (TextView) findView(R.id.btnCancel);

		nameView = (TextView) findView(R.id.tvName);
		contentView = (TextView) findView(R.id.tvContent);
	}

	@Override
	public void initData() {
		super.initData();
		cancelButton.setOnClickListener(this);
		mainLayout.setOnTouchListener(this);
		// Making contentLayout clickable lets it consume taps on the content, so they never reach
		// mainLayout's touch listener and do not close the page; onClick's default branch then
		// ignores them.
		contentLayout.setOnClickListener(this);
	}

	/**
	 * Package-private, so classes in this package can reach it, such as the callback that receives
	 * this activity; it copies title and content into the views unchanged.
	 */
	void showDetail(MessageInfo message) {
		nameView.setText(message.getTitle());
		contentView.setText(message.getContent());
	}

	private void loadDetail() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "smember.message.detail");
		// getUserInfo's result is used directly here, so this request expects a signed-in user.
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("msg_id", messageId);
		post(params, new PlatformAnnouncementDetailsCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCancel:
			setResult(Activity.RESULT_OK);
			AppManager.getInstance().finishActivity(activity);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.layoutMain:
			// touching the background closes the page
			LogUtils.logError(className, "onTouch");
			setResult(Activity.RESULT_OK);
			AppManager.getInstance().finishActivity(activity);
			break;
		}
		// Returns true for every view and event type, so each touch is consumed; on layoutMain the
		// first event seen, usually the press, already closes the screen.
		return true;
	}

}
