/*
 * Confirm button of the shelf dialog. It closes the dialog and asks the activity to switch the
 * goods state: it sends "2" when the state is "1", and "1" for any other value, including null.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class ProductStateConfirmClick implements View.OnClickListener {
    final ProductStateAction productStateAction;

    ProductStateConfirmClick(ProductStateAction productStateAction) {
        this.productStateAction = productStateAction;
    }


    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
        if ("1".equals(productStateAction.storeProductDetailsActivity.goods.getState())) {
            productStateAction.storeProductDetailsActivity.updateStatus("2");
        } else {
            productStateAction.storeProductDetailsActivity.updateStatus("1");
        }
    }
}
