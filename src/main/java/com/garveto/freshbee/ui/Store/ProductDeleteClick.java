package com.garveto.freshbee.ui.Store;

import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

/**
 * Delete button of the shelf dialog; it closes the dialog and deletes the goods.
 */
class ProductDeleteClick implements View.OnClickListener {
    final ProductStateAction productStateAction;

    ProductDeleteClick(ProductStateAction productStateAction) {
        this.productStateAction = productStateAction;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
        productStateAction.storeProductDetailsActivity.deleteGoods();
    }
}
