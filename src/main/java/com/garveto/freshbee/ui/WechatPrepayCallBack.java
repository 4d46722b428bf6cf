/*
 * Handles PayWayActivity's prepay request: the response body is logged, then either stored on the
 * activity and followed by a WechatPayTask, or shown as an error.
 */
package com.garveto.freshbee.ui;

import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Keeps the server's WeChat prepay order and hands it to WechatPayTask, which sends it to WeChat.
 */
class WechatPrepayCallBack extends RequestCallBack<String> {
    final PayWayActivity activity;

    WechatPrepayCallBack(PayWayActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed request leaves the activity unchanged and shows nothing.
     */
    @Override
    public void onFailure(HttpException exception, String s) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        LogUtils.logError(activity.className, result.result);
        if (activity.isSuccess(result.result)) {
            // Stored before the task starts, since the task is given only the activity.
            activity.prepayAnswer = result.result;
            new WechatPayTask(activity).execute();
        } else {
            activity.showError(result.result);
        }
    }
}
