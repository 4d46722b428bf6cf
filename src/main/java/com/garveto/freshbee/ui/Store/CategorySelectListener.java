/*
 * Reacts to a category name picked on the wheel. It shows the name on the category button and sets
 * categoryId from the first category with that name. It then reloads goods from offset 0.
 */
package com.garveto.freshbee.ui.Store;

import com.garveto.freshbee.info.ShopCategoryInfo;
import com.wheel.widget.OnWheelSelectListener;

class CategorySelectListener implements OnWheelSelectListener {

    final AddStoreProductActivity activity;

    CategorySelectListener(AddStoreProductActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCategorySelected(String category) {
        activity.categoryButton.setText(category);
        // With no matching name, categoryId keeps its previous value.
        for (int i = 0; i < activity.categories.size(); i++) {
            ShopCategoryInfo shopCategoryInfo = activity.categories.get(i);
            if (category.equals(shopCategoryInfo.getName())) {
                activity.categoryId=shopCategoryInfo.getId();
                break;
            }
        }
        activity.offset=0;
        activity.loadGoods();
    }

}
