/*
 * Handles the reply for a single announcement: a successful reply is parsed as one MessageInfo and
 * passed to showDetail, a refused one goes to showError, and a network failure is ignored.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.MessageInfo;

class PlatformAnnouncementDetailsCallback extends RequestCallBack<String> {

    final PlatformAnnouncementDetailsActivity activity;

    PlatformAnnouncementDetailsCallback(PlatformAnnouncementDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logErrorMessage(activity.className, info.result);
        if (activity.isSuccess(info.result)) {
            // The details type token parses a single object, not the list used on the announcement
            // list screen.
            ApiResponse<MessageInfo> response = GsonUtils.parseTyped(info.result, new PlatformAnnouncementDetailsResultType(
                    this));

            // A success without data shows nothing and leaves the screen as it was.
            if (response.getData() != null) {
                activity.showDetail(response.getData());
            }
        } else {
            activity.showError(info.result);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
