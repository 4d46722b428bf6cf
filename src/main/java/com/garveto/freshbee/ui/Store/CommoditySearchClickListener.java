/*
 * Title bar action on the base addition screen. It shows the icon passed in, and when tapped it
 * opens CommoditySearchActivity.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;

import cn.melvono.framework.view.TitleBarAction;

class CommoditySearchClickListener extends TitleBarAction {
    final CommodityBaseAdditionActivity activity;

    CommoditySearchClickListener(CommodityBaseAdditionActivity activity, int iconRes) {
        super(iconRes);
        this.activity = activity;
    }

    @Override
    public void performAction(View view) {
        this.activity.startActivity(new Intent(this.activity.activity, CommoditySearchActivity.class));
    }
}
