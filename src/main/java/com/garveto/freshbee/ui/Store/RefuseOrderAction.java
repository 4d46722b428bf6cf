/*
 * Title-bar text action that opens RefuseOrderActivity for the order shown in
 * StoreOrderDetailsActivity.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;

import cn.melvono.framework.view.ClickAction;

class RefuseOrderAction extends ClickAction {
    final StoreOrderDetailsActivity storeOrderDetailsActivity;

    RefuseOrderAction(StoreOrderDetailsActivity storeOrderDetailsActivity, String title) {
        super(title);
        this.storeOrderDetailsActivity= storeOrderDetailsActivity;
    }

    @Override
    public void performAction(View view) {
        Intent intent=new Intent(storeOrderDetailsActivity.activity,RefuseOrderActivity.class);
        // The order id is passed as an extra under the key "id".
        intent.putExtra("id",storeOrderDetailsActivity.orderId);
        storeOrderDetailsActivity.startActivity(intent);
    }


}
