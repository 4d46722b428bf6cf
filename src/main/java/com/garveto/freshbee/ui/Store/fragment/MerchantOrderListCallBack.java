package com.garveto.freshbee.ui.Store.fragment;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.MerchantOrderInfo;

import java.util.List;

class MerchantOrderListCallBack extends RequestCallBack<String> {
    final MerchantOrderFragment orderFragment;

    MerchantOrderListCallBack(MerchantOrderFragment merchantOrderFragment) {
        orderFragment = merchantOrderFragment;
    }

    /**
     * Both indicators are stopped so the refresh header and load-more footer do not keep spinning
     * after a failure, and a failed later page is asked for again next time.
     */
    public void onFailure(HttpException error, String msg) {
        orderFragment.refreshLayout.refreshComplete();
        if (orderFragment.offset > 0) {
            orderFragment.refreshLayout.loadMoreComplete(true);
            orderFragment.offset -= 20;
        }
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logError(orderFragment.className, responseInfo.result);
        if (((BaseActivity) orderFragment.activity).isSuccess(responseInfo.result)) {
            ApiResponse<List<MerchantOrderInfo>> response = GsonUtils.parseTyped(responseInfo.result, new MerchantOrderListTypeToken(this));
            // An empty later page leaves the adapter as it is; an empty first page clears it.
            if (response.getData().size() > 0 || orderFragment.offset == 0) {
                // First page: page takes the server's total count, and old rows are dropped before
                // appending.
                if (orderFragment.offset == 0) {
                    orderFragment.page = response.getCount();
                    orderFragment.adapter.clear();
                    orderFragment.refreshLayout.setLoadMoreEnable(true);
                }
                orderFragment.adapter.addAll(response.getData());
                LogUtils.logError(orderFragment.className, orderFragment.page);
                // Load-more turns off once every row is held, e.g. total 45 after pages of 20, 20
                // and 5.
                if (orderFragment.page == orderFragment.adapter.getCount()) {
                    orderFragment.refreshLayout.setLoadMoreEnable(false);
                }
            }
        } else {
            ((BaseActivity) orderFragment.activity).showError(responseInfo.result);
        }
        orderFragment.refreshLayout.refreshComplete();
        // Offset above 0 means this reply answered a load-more, so that footer is ended too; an
        // error reply takes the offset back, so the next load-more asks for that page again.
        if (orderFragment.offset > 0) {
            orderFragment.refreshLayout.loadMoreComplete(true);
            if (!((BaseActivity) orderFragment.activity).isSuccess(responseInfo.result)) {
                orderFragment.offset -= 20;
            }
        }
    }
}
