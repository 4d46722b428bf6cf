/*
 * Wheel listener for the status filter on the commodity management screen. It shows the chosen
 * label, turns it into a status code, and reloads goods from offset 0.
 */
package com.garveto.freshbee.ui.Store;

import com.wheel.widget.OnWheelSelectedListener;

class CommodityStatusSelectListener implements OnWheelSelectedListener {
    final CommodityManagementActivity activity;

    CommodityStatusSelectListener(CommodityManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String text) {
        this.activity.statusButton.setText(text);
        // The four labels map to codes 0 to 3 in the order tested. Any other text keeps the
        // previous status.
        if(text.equals("全部状态")) {
            this.activity.status = 0;
        } else if(text.equals("在架上")) {
            this.activity.status = 1;
        } else if(text.equals("已下架")) {
            this.activity.status = 2;
        } else if(text.equals("售罄")) {
            this.activity.status = 3;
        }

        this.activity.offset = 0;
        this.activity.loadGoods();
    }
}
