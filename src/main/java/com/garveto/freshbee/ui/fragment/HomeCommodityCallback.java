/*
 * Handles the home goods request, whose body holds a recommended list and a hot list. On an
 * accepted body, each list view gets a new GoodAdapter, the fragment binds its adapter listeners
 * to both lists, and the counts for both lists are synced. A rejected body goes to showError.
 */
package com.garveto.freshbee.ui.fragment;

import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.GoodAdapter;
import com.garveto.freshbee.info.res.CommodityInfo;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.util.GsonUtils;

/**
 * 描述： 获取推荐和热销商品成功后显示，并结束下拉刷新
 */
class HomeCommodityCallback extends RequestCallBack<String> {

    final HomeFragment fragment;

    HomeCommodityCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(fragment.className, responseInfo.result);
        if (((BaseActivity) fragment.activity).isSuccess(responseInfo.result)) {
            // parseClass is enough here because CommodityInfo is not generic, unlike the
            // ApiResponse types that the other callbacks parse with type tokens.
            CommodityInfo response = GsonUtils.parseClass(responseInfo.result, CommodityInfo.class);
            fragment.recommendList.setAdapter(new GoodAdapter(fragment.activity, response.getRecommend()));
            fragment.hotList.setAdapter(new GoodAdapter(fragment.activity, response.getHot()));
            fragment.bindAdapterListener(fragment.recommendList);
            fragment.bindAdapterListener(fragment.hotList);
            fragment.syncRecommendCounts();
            fragment.syncHotListCounts();
        } else {
            ((BaseActivity) fragment.activity).showError(responseInfo.result);
        }
        // refreshComplete is called after both branches here and again in onFailure, so a refresh
        // is ended whatever this request returns.
        fragment.refreshLayout.refreshComplete();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.refreshLayout.refreshComplete();
    }
}
