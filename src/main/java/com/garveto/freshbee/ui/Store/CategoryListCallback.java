/*
 * Handles the reply to a shop category request for AddStoreProductActivity. The raw reply is
 * logged and checked with the activity's isSuccess. An accepted reply is parsed into a
 * ShopCategoryInfo list and stored in the activity's categories field, and any other reply goes to
 * showError.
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

class CategoryListCallback extends RequestCallBack<String> {

    final AddStoreProductActivity activity;

    CategoryListCallback(AddStoreProductActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logError(activity.className, responseInfo.result);
        if (activity.isSuccess(responseInfo.result)) {
            ApiResponse<List<ShopCategoryInfo>> apiResponse = GsonUtils.parseTyped(
                    responseInfo.result, new CategoryListTypeToken(this));
            // An empty list leaves the earlier categories in place. A non-empty one replaces them
            // and gets one more entry with id "0" put at index 0, so 3 categories from the server
            // become 4 with that entry first.
            if (apiResponse.getData().size() > 0) {
                activity.categories = (ArrayList<ShopCategoryInfo>) apiResponse.getData();
                ShopCategoryInfo categoryInfo = new ShopCategoryInfo();
                categoryInfo.setName("全部分类");
                categoryInfo.setId("0");
                activity.categories.add(0,categoryInfo);
            }
        } else {
            activity.showError(responseInfo.result);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
