/*
 * Opens a link fetched from the server. After the raw body is logged and accepted by isSuccess, it
 * is parsed through MeLinkTypeToken into an ApiResponse whose data is a string. That string is
 * opened with an ACTION_VIEW intent. A rejected body goes to showError.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

/**
 * 描述： 获取链接成功后打开该链接
 */
class MeLinkCallback extends RequestCallBack<String> {

    final MeFragment fragment;

    MeLinkCallback(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(fragment.className, responseInfo.result);
        if (((BaseActivity) fragment.activity).isSuccess(responseInfo.result)) {
            ApiResponse<String> response = GsonUtils.parseTyped(responseInfo.result,
                    new MeLinkTypeToken(this));
            // A null data string opens nothing, so an accepted response without a link passes
            // silently.
            if (response.getData() != null) {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData())));
            }
        } else {
            ((BaseActivity) fragment.activity).showError(responseInfo.result);
        }
    }

    /**
     * A transport failure opens nothing.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
