/*
 * Network callback for the server's answer to an order update: success drops the given order from
 * the fragment's adapter, a refused update shows the server error, and a network failure is passed
 * over silently.
 */
package com.garveto.freshbee.ui.Store.fragment;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.MerchantOrderInfo;

class MerchantOrderUpdateCallBack extends RequestCallBack<String> {
    final MerchantOrderFragment fragment;
    final MerchantOrderInfo info;

    MerchantOrderUpdateCallBack(MerchantOrderFragment merchantOrderFragment, MerchantOrderInfo merchantOrderInfo) {
        fragment = merchantOrderFragment;
        info = merchantOrderInfo;
    }

    /**
     * Nothing is done on failure, so the order keeps its row and the user sees no message.
     */
    public void onFailure(HttpException error, String msg) {
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logError(fragment.className, responseInfo.result);
        // A successful result removes this order from the list; otherwise the server message is
        // shown.
        if (((BaseActivity) fragment.activity).isSuccess(responseInfo.result)) {
            fragment.adapter.remove(info);
        } else {
            ((BaseActivity) fragment.activity).showError(responseInfo.result);
        }
    }
}
