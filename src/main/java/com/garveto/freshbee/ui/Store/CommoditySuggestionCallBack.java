/*
 * Handles the server reply for one page of commodity suggestions and writes the result into the
 * shared fields of StoreCommoditySuggestionActivity, after parsing the reply with
 * CommoditySuggestionListTypeToken. A first page (offset 0) records the server total in pageCount
 * and installs a new SuggestionAdapter. A later page appends its rows to the adapter already set.
 * SuggestionScrollListener adds 20 to offset before each request, and this callback takes 20 back
 * when a later page is refused or fails, so the next scroll asks for the same page again.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.SuggestionAdapter;
import com.garveto.freshbee.info.CommoditySuggestionInfo;

import java.util.List;

class CommoditySuggestionCallBack extends RequestCallBack<String> {
    final StoreCommoditySuggestionActivity storeCommoditySuggestionActivity;

    CommoditySuggestionCallBack(StoreCommoditySuggestionActivity storeCommoditySuggestionActivity) {
        this.storeCommoditySuggestionActivity= storeCommoditySuggestionActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(storeCommoditySuggestionActivity.className, responseInfo.result);
        if (storeCommoditySuggestionActivity.isSuccess(responseInfo.result)) {
            ApiResponse<List<CommoditySuggestionInfo>> apiResponse=GsonUtils.parseTyped(responseInfo.result,new CommoditySuggestionListTypeToken(this));
            // An empty page changes nothing, so an empty first page leaves whatever adapter was
            // set before.
            if (apiResponse.getData().size()>0) {
                if (storeCommoditySuggestionActivity.offset==0) {
                    // pageCount holds the server's total count, which the scroll listener compares
                    // with the rows shown.
                    storeCommoditySuggestionActivity.pageCount=apiResponse.getCount();
                    // A new adapter replaces any earlier one, so a reload from offset 0 drops the
                    // old rows instead of appending to them.
                    storeCommoditySuggestionActivity.commodityList.setAdapter(new SuggestionAdapter(storeCommoditySuggestionActivity.activity,apiResponse.getData()));
                } else {
                    ((SuggestionAdapter) storeCommoditySuggestionActivity.commodityList.getAdapter()).addAll(apiResponse.getData());
                }
            }
        } else {
            // The error is shown for every refused page, but offset is rolled back only for pages
            // after the first.
            storeCommoditySuggestionActivity.showError(responseInfo.result);
            // A refused later page is asked for again next time.
            if (storeCommoditySuggestionActivity.offset > 0) {
                storeCommoditySuggestionActivity.offset -= 20;
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed later page is asked for again next time.
        if (storeCommoditySuggestionActivity.offset > 0) {
            // A failed first page leaves offset at 0, so a later request starts from the
            // beginning.
            storeCommoditySuggestionActivity.offset -= 20;
        }
    }
}
