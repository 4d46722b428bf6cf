/*
 * Applies a goods state change after the server reply. The state sent with the request is kept in
 * this callback. It is copied into goods only when isSuccess accepts the reply, so the local state
 * follows the server.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ProductStateUpdateCallBack extends RequestCallBack<String> {
    final StoreProductDetailsActivity storeProductDetailsActivity;
    /**
     * Holds the value requested, for example "2" after a goods in state "1" is toggled.
     */
    final String state;

    ProductStateUpdateCallBack(StoreProductDetailsActivity storeProductDetailsActivity, String state) {
        this.storeProductDetailsActivity= storeProductDetailsActivity;
        this.state= state;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(storeProductDetailsActivity.className, responseInfo.result);
        if (storeProductDetailsActivity.isSuccess(responseInfo.result)) {
            storeProductDetailsActivity.goods.setState(state);
        }
        // Every reply reaches showError, including accepted ones.
        storeProductDetailsActivity.showError(responseInfo.result);
    }

    /**
     * On failure goods keeps its old state.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
