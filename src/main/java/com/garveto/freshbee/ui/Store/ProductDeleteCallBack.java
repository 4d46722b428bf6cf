/*
 * Handles the server's reply to a product delete. On success it sets RESULT_OK and finishes the
 * details screen through AppManager. A failed request leaves the screen as it is.
 */
package com.garveto.freshbee.ui.Store;

import android.app.Activity;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.manager.AppManager;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Handles the reply to deleting the product and ends the details screen once it succeeds.
 */
class ProductDeleteCallBack extends RequestCallBack<String> {
    final StoreProductDetailsActivity storeProductDetailsActivity;

    ProductDeleteCallBack(StoreProductDetailsActivity storeProductDetailsActivity) {
        this.storeProductDetailsActivity= storeProductDetailsActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(storeProductDetailsActivity.className, responseInfo.result);
        if (storeProductDetailsActivity.isSuccess(responseInfo.result)) {
            // RESULT_OK tells the caller that the product changed.
            storeProductDetailsActivity.setResult(Activity.RESULT_OK);
            AppManager.getInstance().finishActivity(storeProductDetailsActivity.activity);
        }
        // Runs on both branches, so showError also gets the reply after a successful delete has
        // finished the screen.
        storeProductDetailsActivity.showError(responseInfo.result);
    }

    /**
     * An HTTP failure does nothing, so the screen stays open with the product unchanged.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
