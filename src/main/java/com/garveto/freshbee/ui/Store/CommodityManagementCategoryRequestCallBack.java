/*
 * Handles the reply that lists shop categories for the commodity management filter. A successful,
 * non-empty list becomes the activity's categories, with an extra first entry for all categories.
 * An error reply goes to showError, and transport failures leave everything as it was.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.ShopCategoryInfo;

import java.util.ArrayList;
import java.util.List;

class CommodityManagementCategoryRequestCallBack extends RequestCallBack<String> {
    final CommodityManagementActivity activity;

    CommodityManagementCategoryRequestCallBack(CommodityManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logError(this.activity.className, info.result);
        if(this.activity.isSuccess(info.result)) {
            ApiResponse<List<ShopCategoryInfo>> response = GsonUtils.parseTyped(info.result, new CommodityManagementCategoryTypeToken(this));
            // An empty list keeps whatever categories the activity held before.
            if(response.getData().size() > 0) {
                this.activity.categories = (ArrayList<ShopCategoryInfo>)response.getData();
                // The added entry has id "0" and goes in at index 0, so picking it in the category
                // wheel sets categoryId to "0".
                ShopCategoryInfo shopCategoryInfo = new ShopCategoryInfo();
                shopCategoryInfo.setName("全部分类");
                shopCategoryInfo.setId("0");
                this.activity.categories.add(0, shopCategoryInfo);
            }
        } else {
            this.activity.showError(info.result);
        }

    }
}
