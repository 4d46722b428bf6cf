/*
 * Click handler for a dialog option. It first closes the dialog held by DialogHelper and then asks
 * StoreProductDetailsActivity to open the camera, so the dialog is not left on screen behind it.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class ProductDetailsClickListener implements View.OnClickListener {
    final StoreProductDetailsActivity storeProductDetailsActivity;

    ProductDetailsClickListener(StoreProductDetailsActivity storeProductDetailsActivity) {
        this.storeProductDetailsActivity= storeProductDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
        storeProductDetailsActivity.openCamera();
    }
}
