/*
 * Handles the reply to one platform-announcement page request. At offset 0 it records the response
 * count in page and replaces the list adapter with a new StoreMessageAdapter; at any later offset
 * it appends the rows to the adapter already set. A refused or failed request at offset 20 or more
 * steps offset back by 20, so that page is requested again on the next scroll.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.StoreMessageAdapter;
import com.garveto.freshbee.info.MessageInfo;

import java.util.List;

class PlatformAnnouncementCallback extends RequestCallBack<String> {

    final PlatformAnnouncementActivity activity;

    PlatformAnnouncementCallback(PlatformAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logErrorMessage(activity.className, info.result);
        if (activity.isSuccess(info.result)) {
            ApiResponse<List<MessageInfo>> response = GsonUtils
                    .parseTyped(info.result, new PlatformAnnouncementResultType(this));
            // Unlike the other list callbacks, no size check guards this branch: an empty first
            // page still installs an adapter with no rows, and an empty later page appends
            // nothing.
            if (activity.offset == 0) {
                activity.page = response.getCount();
                activity.announcementList
                        .setAdapter(new StoreMessageAdapter(activity.activity, response.getData()));
            } else {
                ((StoreMessageAdapter) activity.announcementList.getAdapter())
                        .addAll(response.getData());
            }
        } else {
            activity.showError(info.result);
            // A refused later page is asked for again next time.
            if (activity.offset > 0) {
                activity.offset = activity.offset - 20;
            }
        }
    }

    /**
     * A network failure shows no message; only the offset is rolled back.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed later page is asked for again next time.
        if (activity.offset > 0) {
            activity.offset = activity.offset - 20;
        }
    }
}
