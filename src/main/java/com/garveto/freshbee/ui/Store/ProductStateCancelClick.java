package com.garveto.freshbee.ui.Store;

import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

/**
 * Cancel button of the shelf dialog; it closes the dialog and deletes the goods.
 */
class ProductStateCancelClick implements View.OnClickListener {
    final ProductStateAction productStateAction;

    ProductStateCancelClick(ProductStateAction productStateAction) {
        this.productStateAction = productStateAction;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
        productStateAction.storeProductDetailsActivity.deleteGoods();
    }
}
