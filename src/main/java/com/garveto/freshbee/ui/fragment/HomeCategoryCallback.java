/*
 * Handles the home category request. After the raw body is logged and passes the activity's
 * isSuccess check, it is parsed through HomeCategoryTypeToken into CategoryInfo items. A new
 * CategoryAdapter over those items is then set on categoryGrid. A rejected body is passed to
 * showError.
 */
package com.garveto.freshbee.ui.fragment;

import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.CategoryAdapter;
import com.garveto.freshbee.info.CategoryInfo;

import java.util.List;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

/**
 * 描述： 获取分类成功后显示
 */
class HomeCategoryCallback extends RequestCallBack<String> {

    final HomeFragment fragment;

    HomeCategoryCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(fragment.className, responseInfo.result);
        if (((BaseActivity) fragment.activity).isSuccess(responseInfo.result)) {
            ApiResponse<List<CategoryInfo>> response = GsonUtils.parseTyped(responseInfo.result,
                    new HomeCategoryTypeToken(this));
            // Each accepted response builds a fresh adapter rather than adding to the old one, so
            // a repeat request shows only the latest list.
            fragment.categoryGrid.setAdapter(new CategoryAdapter(fragment.activity, response.getData()));
        } else {
            ((BaseActivity) fragment.activity).showError(responseInfo.result);
        }
    }

    /**
     * A transport failure changes nothing on screen.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
