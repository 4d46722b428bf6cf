/*
 * Handles the home notice request. The raw body is logged, checked with the activity's isSuccess,
 * and, if accepted, parsed through HomeNoticesTypeToken into a single NoticesInfo. The notice's
 * content is then shown in announcementView. A rejected body goes to showError.
 */
package com.garveto.freshbee.ui.fragment;

import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.NoticesInfo;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

/**
 * 描述： 获取公告成功后显示
 */
class HomeNoticesCallback extends RequestCallBack<String> {

    final HomeFragment fragment;

    HomeNoticesCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(fragment.className, responseInfo.result);
        if (((BaseActivity) fragment.activity).isSuccess(responseInfo.result)) {
            ApiResponse<NoticesInfo> response = GsonUtils.parseTyped(responseInfo.result,
                    new HomeNoticesTypeToken(this));
            // Only the content text is used, and it replaces whatever the announcement view showed
            // before.
            fragment.announcementView.setText(response.getData().getContent());
        } else {
            ((BaseActivity) fragment.activity).showError(responseInfo.result);
        }
    }

    /**
     * A failed request leaves the previous announcement text in place.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
