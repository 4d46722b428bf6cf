/*
 * Network callback for a request that changes one order's status: a successful reply removes that
 * order from the fragment's list, an error reply shows the server message, and a failed request is
 * ignored.
 */
package com.garveto.freshbee.ui.Store.fragment;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.MerchantOrderInfo;

class MerchantOrderStatusCallBack extends RequestCallBack<String> {
    final MerchantOrderFragment fragment;
    final MerchantOrderInfo info;

    MerchantOrderStatusCallBack(MerchantOrderFragment merchantOrderFragment, MerchantOrderInfo merchantOrderInfo) {
        fragment = merchantOrderFragment;
        info = merchantOrderInfo;
    }

    /**
     * Transport failures are not reported, so the order stays in the list as it was and no message
     * appears.
     */
    public void onFailure(HttpException error, String msg) {
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logError(fragment.className, responseInfo.result);
        // On success this order leaves the list; otherwise the server message is shown.
        if (((BaseActivity) fragment.activity).isSuccess(responseInfo.result)) {
            fragment.adapter.remove(info);
        } else {
            ((BaseActivity) fragment.activity).showError(responseInfo.result);
        }
    }
}
