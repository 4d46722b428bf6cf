package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.StoreGoodsInfo;

import java.util.List;

/**
 * Appends a page of goods, or replaces the list when offset is 0.
 */
class GoodsListCallback extends RequestCallBack<String> {

    final AddStoreProductActivity activity;

    GoodsListCallback(AddStoreProductActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logError(activity.className, responseInfo.result);
        if (activity.isSuccess(responseInfo.result)) {
            ApiResponse<List<StoreGoodsInfo>> apiResponse = GsonUtils.parseTyped(
                    responseInfo.result, new GoodsListTypeToken(this));
            // An empty later page changes nothing; an empty first page (a refresh or a new filter)
            // still replaces the old items.
            if (apiResponse.getData().size() > 0 || activity.offset == 0) {
                // Offset 0 is a fresh load: take the new total, drop old items and allow load-more
                // again.
                if (activity.offset == 0) {
                    activity.pageCount = apiResponse.getCount();
                    activity.storeAdapter.clear();
                    activity.refreshLayout.setLoadMoreEnable(true);
                }
                activity.storeAdapter.addAll(apiResponse.getData());
                LogUtils.logError(activity.className,activity.pageCount);
                // Load-more stops only when the shown count equals the total exactly.
                if (activity.pageCount==activity.storeAdapter.getCount()){
                    activity.refreshLayout.setLoadMoreEnable(false);
                }
                activity.restoreSelection();
            }

        } else {
            activity.showError(responseInfo.result);
        }
        // Both spinners are closed whatever the reply, and load-more only after a paged request.
        // An error reply to a later page takes the offset back, so the next load-more asks again.
        activity.refreshLayout.refreshComplete();
        if (activity.offset > 0) {
            activity.refreshLayout.loadMoreComplete(true);
            if (!activity.isSuccess(responseInfo.result)) {
                activity.offset = activity.offset - 20;
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.refreshLayout.refreshComplete();
        if (activity.offset > 0) {
            activity.refreshLayout.loadMoreComplete(true);
            activity.offset = activity.offset - 20;
        }
    }
}
