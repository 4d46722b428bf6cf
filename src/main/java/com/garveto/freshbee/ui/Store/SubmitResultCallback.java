/*
 * Handles the reply to a submit request from AddStoreProductActivity. An accepted reply sets
 * RESULT_OK and closes the activity through AppManager. The reply is logged first and passed to
 * showError afterwards, whatever isSuccess returned.
 */
package com.garveto.freshbee.ui.Store;

import android.app.Activity;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.manager.AppManager;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SubmitResultCallback extends RequestCallBack<String> {

    final AddStoreProductActivity activity;

    SubmitResultCallback(AddStoreProductActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logError(activity.className, responseInfo.result);
        if (activity.isSuccess(responseInfo.result)) {
            // setResult has to come before finishActivity, or the launching screen would not
            // receive RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            AppManager.getInstance().finishActivity(activity.activity);
        }
        activity.showError(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

}
