/*
 * Handles the rules reply. A successful one is parsed as a single CommoditySuggestionInfo whose
 * content is rendered as HTML into rulesView, a refused one goes to showError, and a network
 * failure is ignored.
 */
package com.garveto.freshbee.ui.Store;

import android.text.Html;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.CommoditySuggestionInfo;

class PresentRulesCallback extends RequestCallBack<String> {

    final PresentRulesActivity activity;

    PresentRulesCallback(PresentRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logErrorMessage(activity.className, info.result);
        if (activity.isSuccess(info.result)) {
            ApiResponse<CommoditySuggestionInfo> response = GsonUtils
                    .parseTyped(info.result, new PresentRulesResultType(this));

            if (response.getData() != null) {
                // Html.fromHtml turns the content markup into styled text, so tags are rendered
                // rather than printed.
                activity.rulesView.setText(Html.fromHtml(response.getData().getContent()));
            }
        } else {
            activity.showError(info.result);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
