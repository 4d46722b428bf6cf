/*
 * Handles the reply to saving postage settings. On success it finishes the settings screen through
 * AppManager and copies the freight and free-shipping inputs into the cached store info held by
 * BaseApplication; a refused save shows the server message and leaves the cache unchanged.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.core.BaseApplication;

class PostageSettingsCallback extends RequestCallBack<String> {

    final PostageSettingsActivity activity;

    PostageSettingsCallback(PostageSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logErrorMessage(activity.className, info.result);
        if (activity.isSuccess(info.result)) {
            AppManager.getInstance().finishActivity(activity.activity);

            // The cached store info takes the stored freight and free-shipping price. This happens
            // after the finish call, reading the inputs as trimmed text.
            BaseApplication.getStoreInfo().setFreight(activity.freightInput.getText().toString().trim());
            BaseApplication.getStoreInfo().setFree_price(activity.freeFreightInput.getText().toString().trim());
        } else {
            activity.showError(info.result);
        }
    }

    /**
     * A network failure neither shows a message nor changes the cached store info.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
