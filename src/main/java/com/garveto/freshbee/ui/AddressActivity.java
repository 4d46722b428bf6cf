/*
 * Shows and saves the user's delivery address. afterInit adds a save action to the title bar and
 * loads the stored address through address.get.detail, whose reply AddressLoadCallBack handles.
 * saveAddress posts the edited fields with address.save.info, and AddressSaveCallBack handles that
 * reply. Both requests carry the store_id from preferences and the logged-in user id.
 */
package com.garveto.freshbee.ui;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import cn.melvono.framework.util.PrefsHelper;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;

public class AddressActivity extends BaseTitleBarActivity {

	/** 收货人姓名 */
	EditText nameInput;

	/** 收货人手机号 */
	EditText mobileInput;

	/** 收货人所在地区 */
	TextView addressText;

	/** 收货人详细地址 */
	EditText detailInput;

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_address);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.me);
		titleBar.setTitle(R.string.address);
		titleBar.setActionTextColor(Color.WHITE);
		titleBar.addAction(new AddressClickListener(this,
				getString(R.string.save)));

		loadAddress();
	}

	@Override
	public void initListeners() {
		super.initListeners();

		nameInput = (EditText) findView(R.id.tvName);
		mobileInput = (EditText) findView(R.id.tvMobile);
		addressText = (TextView) findView(R.id.tvAddress);
		detailInput = (EditText) findView(R.id.tvAddressDetails);
	}

	/** 载入地址信息 */
	private void loadAddress() {
		final RequestParams params = new RequestParams();
		params.addBodyParameter("method", "address.get.detail");
		// A missing store_id preference is sent as an empty string rather than left out.
		params.addBodyParameter("store_id", PrefsHelper.getInstance(activity)
				.getString("store_id", ""));
		params.addBodyParameter("user_id", BaseApplication.getUserInfo()
				.getUser_id());

		final AddressLoadCallBack callBack = new AddressLoadCallBack(this);
		post(params, callBack);
	}

	/**
	 * 保存地址信息
	 */
	final void saveAddress() {
		final RequestParams params = new RequestParams();
		params.addBodyParameter("method", "address.save.info");
		params.addBodyParameter("store_id", PrefsHelper.getInstance(activity)
				.getString("store_id", ""));
		params.addBodyParameter("user_id", BaseApplication.getUserInfo()
				.getUser_id());
		// Only the name, mobile and detailed address are sent, each trimmed; the region text in
		// addressText is not read here.
		params.addBodyParameter("consignee", nameInput.getText().toString()
				.trim());
		params.addBodyParameter("phone_mob", mobileInput.getText().toString()
				.trim());
		params.addBodyParameter("address", detailInput.getText().toString()
				.trim());

		final AddressSaveCallBack callBack = new AddressSaveCallBack(this);
		post(params, callBack);
	}
}
