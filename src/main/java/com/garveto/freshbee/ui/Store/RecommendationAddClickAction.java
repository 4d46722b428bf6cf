/*
 * Opens AddStoreProductActivity for a result under request code 4098. It passes an
 * OperationGoodsInfo of type 1, titled from treasurer_recommended, together with the goods already
 * listed when the list has rows.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;

import cn.melvono.framework.view.ClickAction;

import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.StoreGoodsAdapter;
import com.garveto.freshbee.info.OperationGoodsInfo;

class RecommendationAddClickAction extends ClickAction {

    final RecommendationActivity activity;

    RecommendationAddClickAction(RecommendationActivity activity, String text) {
        super(text);
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        OperationGoodsInfo goodsInfo = new OperationGoodsInfo();

        // With an empty list the cache stays unset, so the adapter's data is read only when rows
        // exist.
        if (activity.goodsList.getCount() > 0) {
            goodsInfo.setCache(((StoreGoodsAdapter) activity.goodsList.getAdapter()).getData());
        }
        goodsInfo.setType(1);
        goodsInfo.setTitleName(activity.getString(R.string.treasurer_recommended));
        Intent intent = new Intent(activity.activity, AddStoreProductActivity.class);
        intent.putExtra("object", goodsInfo);
        activity.startActivityForResult(intent, 4098);
    }
}
