/*
 * Network callback whose successful reply opens PresentRecordActivity from the income fragment,
 * while an error reply shows the server message.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.content.Intent;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.ui.Store.PresentRecordActivity;

class StoreInComePresentCallBack extends RequestCallBack<String> {
    final StoreInComeFragment incomeFragment;

    StoreInComePresentCallBack(StoreInComeFragment storeInComeFragment) {
        incomeFragment = storeInComeFragment;
    }

    /**
     * A network failure is ignored: no screen opens and no message is shown.
     */
    public void onFailure(HttpException error, String msg) {
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logError(incomeFragment.className, responseInfo.result);
        if (((BaseActivity) incomeFragment.activity).isSuccess(responseInfo.result)) {
            // The new screen is started through the fragment, with the fragment's activity as the
            // intent's context.
            incomeFragment.startActivity(new Intent(incomeFragment.activity, PresentRecordActivity.class));
        } else {
            ((BaseActivity) incomeFragment.activity).showError(responseInfo.result);
        }
    }
}
