package com.garveto.freshbee.ui.fragment;

import android.view.View;

import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.SearchGoodsAdapter;
import com.garveto.freshbee.info.GoodInfo;

import java.util.List;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

/**
 * 描述： 获取商品后显示商品列表
 */
class ShopGoodsCallback extends RequestCallBack<String> {

    final ShopFragment fragment;

    ShopGoodsCallback(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }

    /**
     * offset 0 means a fresh first page: it replaces the adapter and stores the server's total
     * count as totalCount. Later pages append to the existing adapter.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(fragment.className, responseInfo.result);
        if (((BaseActivity) fragment.activity).isSuccess(responseInfo.result)) {
            ApiResponse<List<GoodInfo>> response = GsonUtils.parseTyped(responseInfo.result,
                    new ShopGoodsTypeToken(this));
            // An empty first page hides the grid instead of changing the adapter; an empty later
            // page changes nothing.
            if (response.getData().size() > 0) {
                fragment.productGrid.setVisibility(View.VISIBLE);
                if (fragment.offset == 0) {
                    fragment.totalCount = response.getCount();
                    SearchGoodsAdapter adapter = new SearchGoodsAdapter(fragment.activity, response.getData());
                    fragment.productGrid.setAdapter(adapter);
                    adapter.setListener(fragment);
                } else {
                    ((SearchGoodsAdapter) fragment.productGrid.getOriginalAdapter()).addAll(response.getData());
                }
                LogUtils.logErrorMessage(fragment.className, fragment.productGrid.getOriginalAdapter().getCount() + "");
                // The footer is visible only when the adapter holds exactly totalCount items. With a
                // count of 45, that happens after pages of 20, 20 and 5.
                if (fragment.totalCount == fragment.productGrid.getOriginalAdapter().getCount()) {
                    fragment.footerView.setVisibility(View.VISIBLE);
                } else {
                    fragment.footerView.setVisibility(View.GONE);
                }
                fragment.refreshCartCounts();
            } else if (fragment.offset == 0) {
                fragment.productGrid.setVisibility(View.GONE);
            }
        } else {
            ((BaseActivity) fragment.activity).showError(responseInfo.result);
            // A refused later page is asked for again at the next scroll.
            if (fragment.offset > 0) {
                fragment.offset -= 20;
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A later page that failed is asked for again at the next scroll.
        if (fragment.offset > 0) {
            fragment.offset -= 20;
        }
    }
}
