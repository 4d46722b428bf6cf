/*
 * Reacts to the save reply for StoreProductDetailsActivity after logging the raw body. When
 * isSuccess accepts the reply, it sets RESULT_OK and closes the activity through AppManager. Every
 * reply then goes to showError, whether or not it was accepted. A transport failure is ignored.
 */
package com.garveto.freshbee.ui.Store;

import android.app.Activity;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.manager.AppManager;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Handles the reply to saving a product and returns RESULT_OK to the caller on success.
 */
class ProductResultCallBack extends RequestCallBack<String> {
    final StoreProductDetailsActivity storeProductDetailsActivity;

    ProductResultCallBack(StoreProductDetailsActivity storeProductDetailsActivity) {
        this.storeProductDetailsActivity= storeProductDetailsActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(storeProductDetailsActivity.className, responseInfo.result);
        if (storeProductDetailsActivity.isSuccess(responseInfo.result)) {
            storeProductDetailsActivity.setResult(Activity.RESULT_OK);
            AppManager.getInstance().finishActivity(storeProductDetailsActivity.activity);
        }
        // This runs after both branches, so an accepted reply is also passed to showError after
        // the finish request.
        storeProductDetailsActivity.showError(responseInfo.result);
    }

    /**
     * On failure the activity stays open and no message is shown.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
