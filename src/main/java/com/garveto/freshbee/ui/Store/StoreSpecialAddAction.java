/*
 * Title-bar text action that opens TreatmentProjectActivity to add a special topic. It reaches the
 * activity through the callback that created it.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;

import cn.melvono.framework.view.ClickAction;

class StoreSpecialAddAction extends ClickAction {
    final StoreSpecialCallBack storeSpecialCallBack;

    StoreSpecialAddAction(StoreSpecialCallBack storeSpecialCallBack, String title) {
        super(title);
        this.storeSpecialCallBack= storeSpecialCallBack;
    }

    @Override
    public void performAction(View view) {
        // The result returns to StoreSpecialActivity's onActivityResult with request code 4098.
        storeSpecialCallBack.storeSpecialActivity.startActivityForResult(new Intent(storeSpecialCallBack.storeSpecialActivity.activity,TreatmentProjectActivity.class),4098);
    }


}
