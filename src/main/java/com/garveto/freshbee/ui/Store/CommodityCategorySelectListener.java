/*
 * Wheel listener for the category filter on the commodity management screen. It shows the chosen
 * name on the category button, looks up that name's id in the activity's categories list, and
 * reloads goods from the first page.
 */
package com.garveto.freshbee.ui.Store;

import com.garveto.freshbee.info.ShopCategoryInfo;
import com.wheel.widget.OnWheelSelectedListener;

class CommodityCategorySelectListener implements OnWheelSelectedListener {
    final CommodityManagementActivity activity;

    CommodityCategorySelectListener(CommodityManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String category) {
        this.activity.categoryButton.setText(category);

        // Names are compared in list order and the first match sets categoryId. With no match, the
        // previous categoryId stays in effect.
        for(int i = 0; i < this.activity.categories.size(); ++i) {
            ShopCategoryInfo shopCategoryInfo = this.activity.categories.get(i);
            if(category.equals(shopCategoryInfo.getName())) {
                this.activity.categoryId = shopCategoryInfo.getId();
                break;
            }
        }

        this.activity.offset = 0;
        this.activity.loadGoods();
    }
}
