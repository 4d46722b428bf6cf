package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.StoreGoodsAdapter;
import com.garveto.freshbee.info.StoreGoodsInfo;

import java.util.List;

/**
 * Applies one page of goods search results to resultList. The first page creates the adapter, and
 * later pages append.
 */
class ManagementSearchCallback extends RequestCallBack<String> {

    final ManagementSearchActivity activity;

    ManagementSearchCallback(ManagementSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logErrorMessage(activity.className, info.result);
        if (activity.isSuccess(info.result)) {
            ApiResponse<List<StoreGoodsInfo>> response = GsonUtils
                    .parseTyped(info.result, new ManagementSearchResultType(this));
            // An empty later page leaves the list and page unchanged; an empty first page (a new
            // keyword that matches nothing) replaces the earlier results.
            if (response.getData().size() > 0 || activity.offset == 0) {
                if (activity.offset == 0) {
                    activity.page = response.getCount();
                    StoreGoodsAdapter goodsAdapter = new StoreGoodsAdapter(activity.activity, response.getData());
                    activity.resultList.setAdapter(goodsAdapter);
                } else {
                    ((StoreGoodsAdapter) activity.resultList.getAdapter()).addAll(response.getData());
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
        // A failed later page is asked for again next time.
        if (activity.offset > 0) {
            activity.offset = activity.offset - 20;
        }
    }
}
