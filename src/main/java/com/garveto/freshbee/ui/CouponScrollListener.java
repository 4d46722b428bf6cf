/*
 * Loads the next coupon page when the scroll state changes while the last row is shown, the
 * previous page came back full, and rows remain. E.g. with offset 0, 20 rows and a total of 45,
 * offset becomes 20 and loadCoupons runs; once all 45 rows are loaded, no further load starts.
 */
package com.garveto.freshbee.ui;

import android.widget.AbsListView;

class CouponScrollListener implements AbsListView.OnScrollListener {

    final CouponActivity activity;

    CouponScrollListener(CouponActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滑到底部、上一页已返回且还有未加载的数据时加载下一页
        if (view.getCount() - view.getLastVisiblePosition() <= 1
                && activity.couponListView.getAdapter().getCount() >= activity.offset + 20
                && activity.totalCount > activity.couponListView.getAdapter().getCount()) {
            activity.offset += 20;
            activity.loadCoupons();
        }
    }
}
