/*
 * Ends the feedback page once the server accepts a submission, setting RESULT_OK before finishing
 * through AppManager so that the result reaches the caller. isSuccess decides from the raw body,
 * which is logged first, and showError is given the body after both outcomes. Network failures
 * reach an empty onFailure, so the page stays open with the entered text.
 */
package com.garveto.freshbee.ui;

import android.app.Activity;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class FeedBackSubmitCallback extends RequestCallBack<String> {
    final FeedBackActivity activity;

    FeedBackSubmitCallback(FeedBackActivity activity) {
        super();
        this.activity = activity;
    }

    /* (非 Javadoc)
     * <p>Title: onFailure</p>
     * <p>Description: onFailure</p>
     * @param exception
     * @param msg
     * @see com.lidroid.xutils.http.callback.RequestCallBack#onFailure(com.lidroid.xutils.exception.HttpException, java.lang.String)
     */
    @Override
    public void onFailure(HttpException exception, String msg) {
    }

    /* (非 Javadoc)
     * <p>Title: onSuccess</p>
     * <p>Description: onSuccess</p>
     * @param result
     * @see com.lidroid.xutils.http.callback.RequestCallBack#onSuccess(com.lidroid.xutils.http.ResponseInfo)
     */
    @Override
    public void onSuccess(ResponseInfo<String> result) {
        LogUtils.logError(activity.className, result.result);

        if (activity.isSuccess(result.result)) {
            activity.setResult(Activity.RESULT_OK);
            AppManager.getInstance().finishActivity(activity.activity);
        }
        activity.showError(result.result);
    }
}
