/*
 * Handles the reply to one present-record page request. At offset 0 the response count goes into
 * pageCount and a new RecordAdapter replaces the list; later offsets append to the adapter already
 * installed. A refused or failed request at a positive offset moves offset back by 20, for example
 * 60 to 40, so the scroll listener asks for that page again.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.RecordAdapter;
import com.garveto.freshbee.info.RecordInfo;

import java.util.List;

class PresentRecordCallback extends RequestCallBack<String> {
    final PresentRecordActivity activity;

    PresentRecordCallback(PresentRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logErrorMessage(activity.className, info.result);

        if (activity.isSuccess(info.result)) {
            ApiResponse<List<RecordInfo>> response = GsonUtils
                    .parseTyped(info.result, new PresentRecordResultType(this));

            // An empty page changes neither the list nor pageCount.
            if (response.getData().size() > 0) {
                // offset 0 is the first page and the only place pageCount is set, so later pages
                // cannot change the limit the scroll listener checks.
                if (activity.offset == 0) {
                    activity.pageCount = response.getCount();
                    activity.recordList.setAdapter(new RecordAdapter(activity.activity, response.getData()));
                } else {
                    ((RecordAdapter) activity.recordList.getAdapter()).addAll(response.getData());
                }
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
     * No message is shown for a network failure here.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed later page is asked for again next time.
        if (activity.offset > 0) {
            activity.offset = activity.offset - 20;
        }
    }
}
