/*
 * Handles the shop category reply on the base addition screen. A successful, non-empty list fills
 * categoryList through a ShopCategoryHighlightAdapter and then calls selectSubCategory(0). An
 * error reply goes to showError, and transport failures change nothing.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.ShopCategoryHighlightAdapter;
import com.garveto.freshbee.info.ShopCategoryInfo;

import java.util.List;

class ShopCategoryRequestCallBack extends RequestCallBack<String> {
    final CommodityBaseAdditionActivity activity;

    ShopCategoryRequestCallBack(CommodityBaseAdditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logError(this.activity.className, info.result);
        if(this.activity.isSuccess(info.result)) {
            ApiResponse<List<ShopCategoryInfo>> response = GsonUtils.parseTyped(info.result, new ShopCategoryListTypeToken(this));
            // An empty list leaves the current adapter in place.
            if(response.getData().size() > 0) {
                this.activity.categoryList.setAdapter(new ShopCategoryHighlightAdapter(this.activity.activity, response.getData()));
                // This is called only after the new adapter is set, with index 0 for the first
                // category in it.
                this.activity.selectSubCategory(0);
            }
        } else {
            this.activity.showError(info.result);
        }

    }
}
