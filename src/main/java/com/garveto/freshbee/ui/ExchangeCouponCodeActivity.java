/*
 * Lets the user type a coupon exchange code and redeem it. A click on the button checks the field;
 * if the field is not empty, it posts the trimmed code with the device id and user id and hands
 * the reply to ExchangeCouponCallback.
 */
package com.garveto.freshbee.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;

import cn.melvono.framework.util.DeviceInfo;
import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.util.ToastUtils;

/**
 * ActivityName:ExchangeCouponCodeActivity</br>
 * 优惠码兑换
 */
public class ExchangeCouponCodeActivity extends BaseTitleBarActivity implements OnClickListener {

	private TextView exchangeButton;
	private EditText codeInput;

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_exchange_coupon_code);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.coupon);
		titleBar.setTitle(R.string.exchange_coupon_code);

	}

	@Override
	public void initListeners() {
		super.initListeners();
		codeInput = (EditText) findView(R.id.edCode);
		exchangeButton = (TextView) findView(R.id.btnExchange);
	}

	@Override
	public void initData() {
		super.initData();
		exchangeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnExchange:
			exchangeCoupon();
			break;
		default:
			break;
		}
	}

	private void exchangeCoupon() {
		// An empty field only shows the hint toast and sends no request.
		if (StringUtil.isEmpty(codeInput.getText().toString())) {
			ToastUtils.showToast(activity, R.string.exchange_coupon_code_hint);
		} else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("method", "coupon.use.exchangecode");
			// The device id is sent in the same request as the user id and the code.
			params.addBodyParameter("equipment_no", DeviceInfo.getDeviceId(activity));
			params.addBodyParameter("user_id", BaseApplication
					.getUserInfo().getUser_id());
			params.addBodyParameter("code", codeInput.getText().toString()
					.trim());
			post(params, new ExchangeCouponCallback(this));
		}
	}

}
