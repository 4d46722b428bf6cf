/*
 * Receives the category chosen on the wheel picker. It stores the category id in categoryId and
 * shows the category name in categoryView, so the id and the shown name always change together.
 */
package com.garveto.freshbee.ui.Store;

class ProductCategoryPickListener implements com.wheel.widget.OnWheelSelectListener {
    final StoreProductDetailsActivity storeProductDetailsActivity;

    ProductCategoryPickListener(StoreProductDetailsActivity storeProductDetailsActivity) {
        this.storeProductDetailsActivity = storeProductDetailsActivity;
    }

    @Override
    public void onSelect(String name, String id) {
        storeProductDetailsActivity.categoryId = id;
        storeProductDetailsActivity.categoryView.setText(name);
    }
}
