/*
 * Loads the shop's product categories into StoreProductDetailsActivity.categories when the server
 * accepts the request, parsing the reply with ProductCategoryTypeToken. A refused reply shows the
 * server error. A transport failure is ignored, so the categories keep the value they had before
 * the request.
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

class ProductCategoryCallBack extends RequestCallBack<String> {
    final StoreProductDetailsActivity storeProductDetailsActivity;

    ProductCategoryCallBack(StoreProductDetailsActivity storeProductDetailsActivity) {
        this.storeProductDetailsActivity= storeProductDetailsActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(storeProductDetailsActivity.className, responseInfo.result);
        if (storeProductDetailsActivity.isSuccess(responseInfo.result)) {
            ApiResponse<List<ShopCategoryInfo>> apiResponse= GsonUtils.parseTyped(responseInfo.result,new ProductCategoryTypeToken(this));
            if (apiResponse.getData().size()>0) {
                // Gson builds a List field as an ArrayList by default, which this cast relies on.
                // An empty list is not stored, so earlier categories are kept.
                storeProductDetailsActivity.categories = (ArrayList<ShopCategoryInfo>) apiResponse.getData();
            }
        } else {
            storeProductDetailsActivity.showError(responseInfo.result);
        }
    }

    /**
     * Nothing is reset or shown on failure.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
