/*
 * Opens the coupon rules page from the coupon activity when clicked; the validation message is
 * passed only to the ClickAction constructor.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.view.View;

import cn.melvono.framework.view.ClickAction;

class CouponRuleClickListener extends ClickAction {

    final CouponActivity activity;

    CouponRuleClickListener(CouponActivity activity, String validateMsg) {
        super(validateMsg);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.activity, CouponRuleActivity.class));
    }
}
