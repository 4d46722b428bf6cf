/*
 * Network callback for a change of store hours that holds the chosen open and close times until
 * the server answers; only after a successful reply are they written into the app-wide store info
 * and the fragment redrawn.
 */
package com.garveto.freshbee.ui.Store.fragment;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.core.BaseApplication;

class StoreMeHoursCallBack extends RequestCallBack<String> {
    final StoreMeFragment meFragment;
    final String openTime;
    final String closeTime;

    StoreMeHoursCallBack(StoreMeFragment storeMeFragment, String openTime, String closeTime) {
        meFragment = storeMeFragment;
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    /**
     * On a network failure the stored hours stay as they were and no message appears.
     */
    public void onFailure(HttpException error, String msg) {
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logError(meFragment.className, responseInfo.result);
        if (((BaseActivity) meFragment.activity).isSuccess(responseInfo.result)) {
            BaseApplication.getStoreInfo().setOpen_time(openTime);
            BaseApplication.getStoreInfo().setClose_at(closeTime);
            meFragment.initData();
            return;
        }
        ((BaseActivity) meFragment.activity).showError(responseInfo.result);
    }
}
