package com.garveto.freshbee.ui.fragment;

import android.widget.AbsListView;

/**
 * 描述： 底部滑动到底后自动加载
 */
class ShopScrollListener implements AbsListView.OnScrollListener {

    final ShopFragment fragment;

    ShopScrollListener(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // This is the row count minus the last visible position. With 40 rows and row 39 visible
        // it is 1, meaning the final row is on screen. The next page is asked for only once the
        // page last asked for has come back.
        int remainingRows = absListView.getCount() - absListView.getLastVisiblePosition();
        if (remainingRows <= 1 && fragment.totalCount > fragment.productGrid.getOriginalAdapter().getCount()
                && fragment.productGrid.getOriginalAdapter().getCount() >= fragment.offset + 20) {
            fragment.offset += 20;
            fragment.loadGoods();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
