/*
 * Network callback that loads the store's details: a successful reply is parsed and stored as the
 * app-wide store info, and the store name then becomes the order screen's title.
 */
package com.garveto.freshbee.ui.Store.fragment;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.core.BaseApplication;

class StoreOrderInfoCallBack extends RequestCallBack<String> {
    final StoreOrderFragment orderFragment;

    StoreOrderInfoCallBack(StoreOrderFragment storeOrderFragment) {
        orderFragment = storeOrderFragment;
    }

    /**
     * A failure is ignored, as an error reply is, so the title keeps whatever it showed before.
     */
    public void onFailure(HttpException error, String msg) {
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logError(orderFragment.className, responseInfo.result);
        if (((BaseActivity) orderFragment.activity).isSuccess(responseInfo.result)) {
            BaseApplication.setStoreInfo(GsonUtils.parseTyped(responseInfo.result, new StoreOrderInfoTypeToken(this)).getData());
            // This null check covers a successful reply with no data, because the parsed result is
            // stored even when it is empty.
            if (BaseApplication.getStoreInfo() != null) {
                orderFragment.titleBar.setTitle(BaseApplication.getStoreInfo().getName());
            }
        }
    }
}
