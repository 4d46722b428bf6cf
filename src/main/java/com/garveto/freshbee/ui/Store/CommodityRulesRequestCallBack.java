/*
 * Handles the reply carrying the commodity information rules text. A successful reply is parsed
 * into ApiResponse<CommoditySuggestionInfo> and its content is set on tvContent. An error reply
 * goes to showError, and transport failures change nothing.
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

class CommodityRulesRequestCallBack extends RequestCallBack<String> {
    final CommodityInformationRulesActivity activity;

    CommodityRulesRequestCallBack(CommodityInformationRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logError(this.activity.className, info.result);
        if(this.activity.isSuccess(info.result)) {
            ApiResponse<CommoditySuggestionInfo> response = GsonUtils.parseTyped(info.result, new CommodityRulesTypeToken(this));
            // Without a data object, the text view keeps its current content.
            if(response.getData() != null) {
                // The content is HTML markup, which Html.fromHtml turns into styled text.
                this.activity.tvContent.setText(Html.fromHtml(response.getData().getContent()));
            }
        } else {
            this.activity.showError(info.result);
        }

    }
}
