/*
 * Handles the reply to a commodity details save. It logs the raw reply; when the activity's
 * isSuccess check passes, it sets RESULT_OK and finishes the screen through AppManager. showError
 * is then called with the reply either way.
 */
package com.garveto.freshbee.ui.Store;

import android.app.Activity;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.manager.AppManager;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CommodityDetailsRequestCallBack extends RequestCallBack<String> {
    final CommodityBaseAdditionDetailsActivity activity;

    CommodityDetailsRequestCallBack(CommodityBaseAdditionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logError(this.activity.className, info.result);
        if(this.activity.isSuccess(info.result)) {
            // RESULT_OK tells the caller the save succeeded before this screen is closed through
            // AppManager.
            this.activity.setResult(Activity.RESULT_OK);
            AppManager.getInstance().finishActivity(this.activity.activity);
        }

        // This also runs on success, after the finish request, so every reply passes through
        // showError.
        this.activity.showError(info.result);
    }
}
