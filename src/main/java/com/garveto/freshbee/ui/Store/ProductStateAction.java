/*
 * Title-bar image action that opens the shelf dialog for the current goods. It passes the goods
 * state and two click handlers to the dialog: ProductStateConfirmClick toggles the state, and
 * ProductDeleteClick deletes the goods. Both handlers reach the activity through this action's
 * field.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import cn.melvono.framework.view.ImageAction;

import com.garveto.freshbee.R;
import com.garveto.freshbee.util.DialogHelper;

class ProductStateAction extends ImageAction {
    final StoreProductDetailsActivity storeProductDetailsActivity;

    ProductStateAction(StoreProductDetailsActivity storeProductDetailsActivity, int resId) {
        super(resId);
        this.storeProductDetailsActivity= storeProductDetailsActivity;
    }

    @Override
    public void performAction(View view) {
        // goods.getState() must hold a decimal number, because Integer.valueOf throws
        // NumberFormatException on any other text, including null.
        DialogHelper.showShelfDialog(storeProductDetailsActivity.activity, R.layout.layout_product_details_on, Integer.valueOf(storeProductDetailsActivity.goods.getState()), new ProductStateConfirmClick(this), new ProductDeleteClick(this));
    }

}
