/*
 * Rejects an order with a message to the customer. The order id comes from the intent's "id"
 * extra. Each of the first three reason buttons writes a ready-made apology into the remark field,
 * and the fourth clears it for free text. On commit, the trimmed remark is posted with the order
 * id and user id, and the reply goes to a callback built from this activity.
 */
package com.garveto.freshbee.ui.Store;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

public class RefuseOrderActivity extends BaseTitleBarActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private RadioGroup reasonGroup;
	private RadioButton defaultReasonButton;
	private TextView commitButton;
	private EditText remarkInput;
	private String orderId;

	private void submitRefusal() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sorder.refuse.order");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("order_id", orderId);
		// Only the remark text is sent, not which radio button is checked, so the field's final
		// content is the whole reason the server receives.
		params.addBodyParameter("remark", remarkInput.getText().toString().trim());
		post(params, new RefuseOrderCallBack(this));
	}

	@Override
	public void initParams() {
		super.initParams();
		orderId = getIntent().getStringExtra("id");
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_refuse_order);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.order_details);
		titleBar.setActionTextColor(Color.WHITE);
		titleBar.setTitle(R.string.refuse_order);
		// The first reason starts checked, and the next line writes the same text as the radio1
		// branch, so the remark matches the selection either way.
		defaultReasonButton.setChecked(true);
		remarkInput.setText("非常抱歉，您的订单超出了我们的服务范围，我们将无法为您配送，请到首页切换到您所在小区的小店下单，祝您购物愉快！");
	}

	@Override
	public void initListeners() {
		super.initListeners();
		this.reasonGroup = (RadioGroup) findView(R.id.radioGroup);

		this.commitButton = (TextView) findView(R.id.btnCommint);
		this.remarkInput = (EditText) findView(R.id.etMark);
		this.defaultReasonButton = (RadioButton) findView(R.id.radio1);
	}

	@Override
	public void initData() {
		super.initData();
		this.reasonGroup.setOnCheckedChangeListener(this);

		this.commitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCommint:
			submitRefusal();
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		LogUtils.logError(className, checkedId);
		// An id matching none of the four cases leaves the remark unchanged; radio4 empties it so
		// the store can type its own reason.
		switch (checkedId) {
		case R.id.radio1:
			this.remarkInput.setText("非常抱歉，您的订单超出了我们的服务范围，我们将无法为您配送，请到首页切换到您所在小区的小店下单，祝您购物愉快！");
			break;
		case R.id.radio2:
			this.remarkInput.setText("非常抱歉，您的订单暂时缺货无法进行配送，给您带来的不便深感抱歉！");
			break;
		case R.id.radio3:
			this.remarkInput.setText("非常抱歉，您的订单金额太少无法进行配送，给您带来的不便深感抱歉！");
			break;
		case R.id.radio4:
			this.remarkInput.setText("");
			break;
		}
	}

}
