/*
 * Phone-number login with an SMS code: the user asks for a code, types it, and must keep the
 * agreement box ticked to log in. A single onClick handles every button. When the input is valid,
 * it disables the pressed button and posts a request, and the reply goes to SendCodeCallBack or
 * LoginResponseCallBack. Text watchers added in afterInit follow both input boxes, and lastMobile
 * and lastCode are left package-visible for code given this activity.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.BaiduInfo;
import com.garveto.freshbee.util.BaiduConfigStore;

import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.util.ToastUtils;

/**
 * ActivityName:LoginActivity</br>
 * 登录
 */
public class LoginActivity extends BaseTitleBarActivity implements
		OnClickListener {

	private TextView serviceButton;
	private EditText mobileEdit, codeEdit;
	private ImageView agreeCheck;
	TextView verifyButton, loginButton;
	String lastMobile = "";
	String lastCode = "";

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_login);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText("");
		titleBar.setTitle(R.string.login);
		// The agreement box starts ticked; its ticked state is the view's selected flag, which
		// each tap flips.
		agreeCheck.setSelected(true);
		mobileEdit.addTextChangedListener(new LoginPhoneTextWatcher(this));
		codeEdit.addTextChangedListener(new LoginCodeTextWatcher(this));
	}

	@Override
	public void initListeners() {
		super.initListeners();
		serviceButton = (TextView) findView(R.id.btnService);
		loginButton = (TextView) findView(R.id.btnLogin);
		agreeCheck = (ImageView) findView(R.id.btnAgree);
		verifyButton = (TextView) findView(R.id.btnVerify);
		mobileEdit = (EditText) findView(R.id.etMobile);
		codeEdit = (EditText) findView(R.id.etCode);
	}

	@Override
	public void initData() {
		super.initData();
		serviceButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		agreeCheck.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btnService:
			intent = new Intent(activity, WebActivity.class);
			intent.putExtra("title", getString(R.string.user_service));
			intent.putExtra("web_url", "http://api.shop.example/h5/agreement");
			startActivity(intent);
			break;
		case R.id.btnLogin:
			// The checks run in order: a valid mobile number, then a non-empty code, then the
			// agreement. Only the first one that fails shows its toast.
			if (!StringUtil.isMobileNumber(mobileEdit.getText().toString().trim())) {
				ToastUtils.showToast(activity, R.string.mobile_hint);
			} else if (StringUtil.isEmpty(codeEdit.getText().toString().trim())) {
				ToastUtils.showToast(activity, R.string.code_hint);
			} else if (!agreeCheck.isSelected()) {
				ToastUtils.showToast(activity, "请勾选用户协议");
			} else {
				// The button is disabled before posting so repeated taps cannot send a second
				// login; this class never enables it again.
				loginButton.setEnabled(false);
				login();
			}
			break;
		case R.id.btnAgree:
			agreeCheck.setSelected(!agreeCheck.isSelected());
			break;
		case R.id.btnVerify:
			if (StringUtil.isMobileNumber(mobileEdit.getText().toString().trim())) {
				// The verify button is disabled the same way while the code request is pending.
				verifyButton.setEnabled(false);
				requestVerifyCode();
			} else {
				ToastUtils.showToast(activity, R.string.mobile_hint);
			}
			break;
		default:
			break;
		}
	}

	private void requestVerifyCode() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "member.send.code");
		params.addBodyParameter("mobile", mobileEdit.getText().toString()
				.trim());
		post(params, new SendCodeCallBack(this));
	}

	private void login() {
		// Loads the stored configuration and sends its channel id with the trimmed mobile number
		// and code.
		BaiduInfo baiduInfo = new BaiduConfigStore().loadConfig(activity);
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "member.user.login");
		params.addBodyParameter("mobile", mobileEdit.getText().toString()
				.trim());
		params.addBodyParameter("code", codeEdit.getText().toString().trim());
		params.addBodyParameter("channelid", baiduInfo.getChannel_id());
		post(params, new LoginResponseCallBack(this));
	}

}
