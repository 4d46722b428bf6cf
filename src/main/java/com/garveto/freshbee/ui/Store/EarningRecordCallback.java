/*
 * Handles the reply to one earnings-record page request. A first page (offset 0) sets the total
 * profit text, the page count and a new list adapter, while later pages are appended to that
 * adapter. When the server refuses the page or the request fails, offset steps back by 20, so the
 * scroll listener asks for the same page again; for example a failed offset 40 returns to 20.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.EarningRecordAdapter;
import com.garveto.freshbee.info.EarningRecordInfo;
import com.garveto.freshbee.info.res.ProfitData;

import java.util.List;

class EarningRecordCallback extends RequestCallBack<String> {

    final EarningRecordActivity activity;

    EarningRecordCallback(EarningRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logErrorMessage(activity.className, info.result);

        if (activity.isSuccess(info.result)) {
            ProfitData<List<EarningRecordInfo>> response = GsonUtils.parseTyped(info.result, new EarningRecordResultType(this));
            // An empty page, first or later, leaves the total, page and list as they were.
            if (response.getData().size() > 0) {
                // offset 0 marks the first page; page keeps the response count, which the scroll
                // listener compares with the loaded rows.
                if (activity.offset == 0) {
                    activity.totalView.setText(response.getProfit_count());
                    activity.page = response.getCount();
                    activity.earningList.setAdapter(new EarningRecordAdapter(activity.activity, response.getData()));
                } else {
                    ((EarningRecordAdapter) activity.earningList.getAdapter()).addAll(response.getData());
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
     * Unlike a refused reply, a network failure shows no message here; only the offset is rolled
     * back.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed later page is asked for again next time.
        if (activity.offset > 0) {
            activity.offset = activity.offset - 20;
        }
    }
}
