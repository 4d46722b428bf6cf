/*
 * Title-bar text action that saves the store information form. Each tap calls saveInfo on
 * StoreInformationActivity.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import cn.melvono.framework.view.ClickAction;

class StoreInformationAction extends ClickAction {
    final StoreInformationActivity storeInformationActivity;

    StoreInformationAction(StoreInformationActivity storeInformationActivity, String title) {
        super(title);
        this.storeInformationActivity= storeInformationActivity;
    }

    @Override
    public void performAction(View view) {
        storeInformationActivity.saveInfo();
    }

}
