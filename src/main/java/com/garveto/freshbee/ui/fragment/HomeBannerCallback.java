/*
 * Handles the banner request's response. The raw body is logged under the fragment's class name
 * and checked with the activity's isSuccess. An accepted body is parsed through
 * HomeBannerTypeToken into a list of BannerInfo, which showBanners places into bannerFlow. A body
 * the check rejects goes to showError instead.
 */
package com.garveto.freshbee.ui.fragment;

import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.BannerInfo;

import java.util.List;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

/**
 * 描述： 获取轮播图成功后显示
 */
class HomeBannerCallback extends RequestCallBack<String> {

    final HomeFragment fragment;

    HomeBannerCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(fragment.className, responseInfo.result);
        if (((BaseActivity) fragment.activity).isSuccess(responseInfo.result)) {
            ApiResponse<List<BannerInfo>> response = GsonUtils.parseTyped(responseInfo.result,
                    new HomeBannerTypeToken(this));
            fragment.showBanners(fragment.bannerFlow, response.getData());
        } else {
            ((BaseActivity) fragment.activity).showError(responseInfo.result);
        }
    }

    /**
     * A transport failure leaves the banner area as it was.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
