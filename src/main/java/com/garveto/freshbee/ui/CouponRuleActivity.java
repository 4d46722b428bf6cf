/*
 * Shows the coupon usage rules from a fixed layout, with the title bar's back label pointing to
 * the coupon screen.
 */
package com.garveto.freshbee.ui;

import com.garveto.freshbee.R;

/**
 * ActivityName:CouponRuleActivity</br>
 * 使用规则
 */
public class CouponRuleActivity extends BaseTitleBarActivity {

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_coupon_rule);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.coupon);
		titleBar.setTitle(R.string.coupon_rule);

	}

}
