/*
 * Network callback for the funds request behind the income fragment's refresh. Either outcome
 * first stops the refresh indicator; a successful reply is parsed into a FundsInfo and shown, and
 * an error reply shows the server message.
 */
package com.garveto.freshbee.ui.Store.fragment;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.FundsInfo;

class StoreInComeFundsCallBack extends RequestCallBack<String> {
    final StoreInComeFragment incomeFragment;

    StoreInComeFundsCallBack(StoreInComeFragment storeInComeFragment) {
        incomeFragment = storeInComeFragment;
    }

    public void onFailure(HttpException error, String msg) {
        // Without this call the refresh header would keep spinning after a network failure.
        incomeFragment.refreshLayout.refreshComplete();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logError(incomeFragment.className, responseInfo.result);
        incomeFragment.refreshLayout.refreshComplete();
        if (((BaseActivity) incomeFragment.activity).isSuccess(responseInfo.result)) {
            ApiResponse<FundsInfo> response = GsonUtils.parseTyped(responseInfo.result, new StoreInComeFundsTypeToken(this));
            // A successful reply with no data leaves the shown figures as they were and shows no
            // error.
            if (response.getData() != null) {
                incomeFragment.showFunds(response.getData());
                return;
            }
            return;
        }
        ((BaseActivity) incomeFragment.activity).showError(responseInfo.result);
    }
}
