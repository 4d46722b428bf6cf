package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.StoreGoodsInfo;

import java.util.List;

class CommodityManagementListRequestCallBack extends RequestCallBack<String> {
    final CommodityManagementActivity activity;

    CommodityManagementListRequestCallBack(CommodityManagementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Even on failure the refresh indicator is stopped, and for later pages the load-more
        // state is ended too, so neither keeps spinning. A failed later page takes the offset
        // back, so the next load-more asks for it again.
        this.activity.refreshLayout.refreshComplete();
        if(this.activity.offset > 0) {
            this.activity.refreshLayout.loadMoreComplete(true);
            this.activity.offset = this.activity.offset - 20;
        }

    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logError(this.activity.className, info.result);
        if(this.activity.isSuccess(info.result)) {
            ApiResponse<List<StoreGoodsInfo>> response = GsonUtils.parseTyped(info.result, new CommodityManagementGoodsTypeToken(this));
            // An empty first page still replaces the list, e.g. after all goods were removed.
            if(response.getData().size() > 0 || this.activity.offset == 0) {
                // On the first page, store the total in page, drop the old items and re-enable
                // load-more.
                if(this.activity.offset == 0) {
                    this.activity.page = response.getCount();
                    this.activity.goodsAdapter.clear();
                    this.activity.refreshLayout.setLoadMoreEnable(true);
                }

                this.activity.goodsAdapter.addAll(response.getData());
                LogUtils.logError(this.activity.className, this.activity.page);
                // Load-more stops once the shown count equals the total. Example: with a total of
                // 25, pages of 20 and 5 reach 25 and disable it.
                if(this.activity.page == this.activity.goodsAdapter.getCount()) {
                    this.activity.refreshLayout.setLoadMoreEnable(false);
                }
            }
        } else {
            this.activity.showError(info.result);
        }

        // Runs after both success and error responses to end the indicators. An error reply to a
        // later page takes the offset back, so the next load-more asks for it again.
        this.activity.refreshLayout.refreshComplete();
        if(this.activity.offset > 0) {
            this.activity.refreshLayout.loadMoreComplete(true);
            if(!this.activity.isSuccess(info.result)) {
                this.activity.offset = this.activity.offset - 20;
            }
        }

    }
}
