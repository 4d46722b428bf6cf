/*
 * Handles the reply to an order refusal. An accepted reply closes RefuseOrderActivity through
 * AppManager, and a refused one shows the server error while the screen stays open.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.manager.AppManager;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class RefuseOrderCallBack extends RequestCallBack<String> {
    final RefuseOrderActivity refuseOrderActivity;

    RefuseOrderCallBack(RefuseOrderActivity refuseOrderActivity) {
        this.refuseOrderActivity= refuseOrderActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(refuseOrderActivity.className, responseInfo.result);
        if (refuseOrderActivity.isSuccess(responseInfo.result)) {
            AppManager.getInstance().finishActivity(refuseOrderActivity.activity);
        } else {
            refuseOrderActivity.showError(responseInfo.result);
        }
    }

    /**
     * A transport failure leaves the screen open and shows nothing.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
