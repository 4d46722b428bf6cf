/*
 * Handles the feedback submission reply: on success it marks the result OK and finishes the screen
 * through AppManager, and in either case it passes the reply text to showError.
 */
package com.garveto.freshbee.ui.Store;

import android.app.Activity;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class FeedBackCallback extends RequestCallBack<String> {

    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logErrorMessage(activity.className, info.result);
        if (activity.isSuccess(info.result)) {
            // RESULT_OK is set before the finish call so the calling screen receives it.
            activity.setResult(Activity.RESULT_OK);
            AppManager.getInstance().finishActivity(activity.activity);
        }
        activity.showError(info.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
