/*
 * Handles the reply to one funds-revenue page request. At offset 0 it stores the response count in
 * page and installs a new FundRevenueAdapter; later pages append to the existing adapter, whose
 * row count the scroll listener then compares. A refused or failed later page moves offset back by
 * 20, so offset 40 returns to 20 and the next scroll requests that page again.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.FundRevenueAdapter;
import com.garveto.freshbee.info.FundRevenueInfo;

import java.util.List;

class FundsRevenueCallback extends RequestCallBack<String> {

    final FundsRevenueActivity activity;

    FundsRevenueCallback(FundsRevenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logErrorMessage(activity.className, info.result);
        if (activity.isSuccess(info.result)) {
            ApiResponse<List<FundRevenueInfo>> response = GsonUtils
                    .parseTyped(info.result, new FundsRevenueResultType(this));
            // A null or empty data list leaves the list and page as they were, so a first page
            // with nothing to show keeps any earlier rows.
            if (response.getData() != null && response.getData().size() > 0) {
                if (activity.offset == 0) {
                    activity.page = response.getCount();
                    activity.fundsList.setAdapter(new FundRevenueAdapter(activity.activity, response.getData()));
                } else {
                    ((FundRevenueAdapter) activity.fundsList.getAdapter()).addAll(response.getData());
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
