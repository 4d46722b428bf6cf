/*
 * Handles the shop's category request. The raw body is logged, checked with isSuccess, and parsed
 * through ShopCategoryTypeToken into ShopCategoryInfo items. A non-empty list gets a new
 * ShopCategoryAdapter on categoryList, the cart counts are refreshed, and the first category is
 * selected. A rejected body goes to showError.
 */
package com.garveto.freshbee.ui.fragment;

import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.ShopCategoryAdapter;
import com.garveto.freshbee.info.ShopCategoryInfo;

import java.util.List;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

/**
 * 描述： 获取分类成功后显示分类列表
 */
class ShopCategoryCallback extends RequestCallBack<String> {

    final ShopFragment fragment;

    ShopCategoryCallback(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(fragment.className, responseInfo.result);
        if (((BaseActivity) fragment.activity).isSuccess(responseInfo.result)) {
            ApiResponse<List<ShopCategoryInfo>> response = GsonUtils.parseTyped(responseInfo.result,
                    new ShopCategoryTypeToken(this));
            // An accepted but empty list changes nothing, so selectCategory(0) is reached only
            // when a first category exists.
            if (response.getData().size() > 0) {
                fragment.categoryList.setAdapter(new ShopCategoryAdapter(fragment.activity, response.getData()));
                fragment.refreshCartCounts();
                fragment.selectCategory(0);
            }
        } else {
            ((BaseActivity) fragment.activity).showError(responseInfo.result);
        }
    }

    /**
     * A transport failure keeps the current categories and selection.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
