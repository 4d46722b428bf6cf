package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.StoreCategoryGoodsAdapter;
import com.garveto.freshbee.info.StoreGoodsInfo;

import java.util.List;

/**
 * Applies one page of goods search results. The first page (offset 0) installs a new grid adapter,
 * and later pages are appended to the current one.
 */
class CommoditySearchCallback extends RequestCallBack<String> {

    final CommoditySearchActivity activity;

    CommoditySearchCallback(CommoditySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logErrorMessage(activity.className, info.result);
        if (activity.isSuccess(info.result)) {
            ApiResponse<List<StoreGoodsInfo>> response = GsonUtils
                    .parseTyped(info.result, new CommoditySearchResultType(this));
            // An empty later page leaves the grid and page untouched, so the items already shown
            // stay in place; an empty first page (a new keyword that matches nothing) replaces them.
            if (response.getData().size() > 0 || activity.offset == 0) {
                if (activity.offset == 0) {
                    // page is set only from the first page's response count.
                    activity.page = response.getCount();
                    StoreCategoryGoodsAdapter adapter = new StoreCategoryGoodsAdapter(activity.activity,
                            response.getData());
                    activity.searchGrid.setAdapter(adapter);
                } else {
                    ((StoreCategoryGoodsAdapter) activity.searchGrid.getOriginalAdapter()).addAll(response.getData());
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

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.showNetworkError();
        // A failed later page is asked for again next time.
        if (activity.offset > 0) {
            activity.offset = activity.offset - 20;
        }
    }
}
