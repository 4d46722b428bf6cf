/*
 * Handles the reply to saving store information. An accepted reply closes StoreInformationActivity
 * through AppManager, and a refused one shows the server error while the form stays open for
 * another try.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.manager.AppManager;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class StoreInformationCallBack extends RequestCallBack<String> {
    final StoreInformationActivity storeInformationActivity;

    StoreInformationCallBack(StoreInformationActivity storeInformationActivity) {
        this.storeInformationActivity= storeInformationActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(storeInformationActivity.className, responseInfo.result);
        if (storeInformationActivity.isSuccess(responseInfo.result)) {
            AppManager.getInstance().finishActivity(storeInformationActivity.activity);
        } else {
            storeInformationActivity.showError(responseInfo.result);
        }
    }

    /**
     * A transport failure keeps the form open and shows nothing.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
