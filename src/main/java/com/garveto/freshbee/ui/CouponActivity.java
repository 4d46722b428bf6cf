/*
 * Shows the user's coupons as a list fetched from the server 20 at a time. In selection mode (type
 * 1, with the order price passed in), a tapped coupon is returned to the caller as the result.
 * initParams reads the intent extras and initListeners finds the views. initData attaches the
 * click, item and scroll listeners, and afterInit sets up the title bar and sends the first
 * request, whose reply goes to CouponListCallback. offset and totalCount are package-visible, so
 * helper classes given this activity can read and change them.
 */
package com.garveto.freshbee.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CouponInfo;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.util.PrefsHelper;

/**
 * ActivityName:CouponActivity</br>
 * 优惠券
 */
public class CouponActivity extends BaseTitleBarActivity implements
		OnClickListener, OnItemClickListener {

	private TextView exchangeCouponButton;
	/**
	 * Paging start sent as offset; loadCoupons reads it when it builds the request, so anything
	 * that pages must update it before calling loadCoupons again.
	 */
	int offset = 0;
	int totalCount = 0;
	private int couponType;
	private Double price;
	ListView couponListView;

	@Override
	public void initParams() {
		super.initParams();
		// Defaults to 0 when the extra is absent; only the value 1 switches on selection mode
		// anywhere in this class.
		couponType = getIntent().getIntExtra("type", 0);
		// Order total sent to the server in selection mode; it is 0.0 if the extra is absent.
		price = getIntent().getDoubleExtra("price", 0.0);
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_coupon);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.me);
		// Selection mode hides the exchange button and sets the back label to order confirmation;
		// this touches exchangeCouponButton, so initListeners must have run before afterInit.
		if (couponType == 1) {
			exchangeCouponButton.setVisibility(View.GONE);
			titleBar.setLeftText(R.string.confirm_order);
		}
		titleBar.setTitle(R.string.coupon);
		titleBar.setActionTextColor(Color.WHITE);
		titleBar.addAction(new CouponRuleClickListener(this,
				getString(R.string.use_rule)));
		loadCoupons();
	}

	/**
	 * Builds one page request for 20 coupons starting at offset, so with offset 20 the body
	 * carries offset=20 and size=20. In selection mode it adds status 1, the price and the saved
	 * store id, which is an empty string if none was saved; otherwise store_id is sent as 0.
	 */
	final void loadCoupons() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "member.store.coupons");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo()
				.getUser_id());
		params.addBodyParameter("offset", offset + "");
		params.addBodyParameter("size", "20");
		if (couponType == 1) {
			params.addBodyParameter("status", couponType + "");
			// Concatenating a Double gives text such as 58.5, or 0.0 for the default.
			params.addBodyParameter("price", price + "");
			params.addBodyParameter("store_id", PrefsHelper.getInstance(
					activity).getString("store_id", ""));
		} else {
			params.addBodyParameter("store_id", "0");
		}
		post(params, new CouponListCallback(this));
	}

	@Override
	public void initListeners() {
		super.initListeners();
		exchangeCouponButton = (TextView) findView(R.id.btnExchangeCoupon);
		couponListView = (ListView) findView(R.id.couponView);
	}

	@Override
	public void initData() {
		super.initData();
		exchangeCouponButton.setOnClickListener(this);
		couponListView.setOnItemClickListener(this);
		couponListView.setOnScrollListener(new CouponScrollListener(this));
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btnExchangeCoupon:
			intent = new Intent(activity, ExchangeCouponCodeActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps do nothing outside selection mode; in it, the tapped CouponInfo goes back in the
		// "object" extra with RESULT_OK and the activity is closed through AppManager.
		if (couponType == 1) {
			CouponInfo couponInfo = (CouponInfo) parent.getItemAtPosition(position);
			Intent intent = new Intent();
			intent.putExtra("object", couponInfo);
			setResult(Activity.RESULT_OK, intent);
			AppManager.getInstance().finishActivity(activity);
		}
	}

}
