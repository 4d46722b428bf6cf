/*
 * Click handler on the commodity management screen. It closes the dialog DialogHelper is showing,
 * then starts CommodityBaseAdditionActivity, using the activity's activity field as the Intent's
 * context.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class CommodityBaseAdditionClickListener implements View.OnClickListener {
    final CommodityManagementActivity activity;

    CommodityBaseAdditionClickListener(CommodityManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissDialog();
        this.activity.startActivity(new Intent(this.activity.activity, CommodityBaseAdditionActivity.class));
    }
}
