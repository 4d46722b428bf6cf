/*
 * Handles one page of goods for the base addition grid, keyed by the activity's offset in steps of
 * 20. A first page (offset 0) stores the total in pageCount and installs a new
 * StoreCategoryGoodsAdapter, and later pages are appended to that adapter. A later page that fails
 * or is refused takes 20 back off offset, so the same page is requested again.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.StoreCategoryGoodsAdapter;
import com.garveto.freshbee.info.StoreGoodsInfo;

import java.util.List;

class StoreGoodsRequestCallBack extends RequestCallBack<String> {
    final CommodityBaseAdditionActivity activity;

    StoreGoodsRequestCallBack(CommodityBaseAdditionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed later page is asked for again next time.
        if(this.activity.offset > 0) {
            this.activity.offset = this.activity.offset - 20;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logError(this.activity.className, info.result);
        if(this.activity.isSuccess(info.result)) {
            ApiResponse<List<StoreGoodsInfo>> response = GsonUtils.parseTyped(info.result, new StoreGoodsListTypeToken(this));
            if(response.getData().size() > 0) {
                // The grid is made visible again in case an earlier empty first page hid it.
                this.activity.productGrid.setVisibility(View.VISIBLE);
                // Example: offset 0 replaces the adapter and records the total, while offset 20 or
                // 40 appends. Appending needs the adapter set by an earlier first page.
                if(this.activity.offset == 0) {
                    // pageCount takes the server's total count from the first page only.
                    this.activity.pageCount = response.getCount();
                    StoreCategoryGoodsAdapter adapter = new StoreCategoryGoodsAdapter(this.activity.activity, response.getData());
                    this.activity.productGrid.setAdapter(adapter);
                } else {
                    ((StoreCategoryGoodsAdapter)this.activity.productGrid.getAdapter()).addAll(response.getData());
                }
            } else if(this.activity.offset == 0) {
                // An empty first page hides the grid; an empty later page leaves the goods already
                // shown.
                this.activity.productGrid.setVisibility(View.GONE);
            }
        } else {
            this.activity.showError(info.result);
            // A refused later page is asked for again next time.
            if(this.activity.offset > 0) {
                this.activity.offset = this.activity.offset - 20;
            }
        }

    }
}
