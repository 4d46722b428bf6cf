package com.garveto.freshbee.ui.fragment;

import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.OrderInfo;
import com.garveto.freshbee.ui.OrderActivity;

import java.util.List;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

/**
 * 描述： 订单列表请求回调，更新列表及订单数量提示
 */
class OrderListCallback extends RequestCallBack<String> {

    final OrderFragment fragment;

    OrderListCallback(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(fragment.className, responseInfo.result);
        if (((BaseActivity) fragment.activity).isSuccess(responseInfo.result)) {
            ApiResponse<List<OrderInfo>> response = GsonUtils.parseTyped(responseInfo.result,
                    new OrderListTypeToken(this));
            if (response.getData().size() > 0 || fragment.offset == 0) {
                // The first page, even an empty one, enables load-more, stores the total as
                // totalCount and clears old rows before the new ones are added.
                if (fragment.offset == 0) {
                    fragment.refreshLayout.setLoadMoreEnable(true);
                    fragment.totalCount = response.getCount();
                    // Only status 1 updates the order dot. A count of 150 shows "150+", while 99
                    // shows "99".
                    if (fragment.status == 1) {
                        if (response.getCount() > 99) {
                            ((OrderActivity) fragment.activity).updateOrderDot(response.getCount() + "+");
                        } else {
                            ((OrderActivity) fragment.activity).updateOrderDot(response.getCount() + "");
                        }
                    }
                    fragment.adapter.clear();
                }
                fragment.adapter.addAll(response.getData());

                // Load-more is turned off once the adapter holds every item, for example 45 after
                // pages of 20, 20 and 5, or 0 after an empty first page.
                if (fragment.totalCount == fragment.adapter.getCount()) {
                    fragment.refreshLayout.setLoadMoreEnable(false);
                }
            }
        } else {
            if (fragment.offset > 0) {
                fragment.offset -= 20;
                fragment.refreshLayout.loadMoreComplete(true);
            }
            ((BaseActivity) fragment.activity).showError(responseInfo.result);
        }
        // refreshComplete always runs. loadMoreComplete runs only for pages after the first, and
        // leaves more to load; the last page has already turned load-more off above.
        fragment.refreshLayout.refreshComplete();
        if (fragment.offset > 0) {
            fragment.refreshLayout.loadMoreComplete(true);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.refreshLayout.refreshComplete();
        if (fragment.offset > 0) {
            // The failed page is asked again at the next load-more.
            fragment.offset -= 20;
            fragment.refreshLayout.loadMoreComplete(true);
        }
    }
}
