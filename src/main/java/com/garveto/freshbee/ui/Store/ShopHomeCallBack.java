/*
 * Fetches the shop record for ShopHomeActivity. When the server accepts, it parses the reply with
 * ShopHomeTypeToken and stores the StoreInfo through BaseApplication.setStoreInfo. Refused replies
 * and failures change nothing and show no message.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.StoreInfo;

class ShopHomeCallBack extends RequestCallBack<String> {
    final ShopHomeActivity shopHomeActivity;

    ShopHomeCallBack(ShopHomeActivity shopHomeActivity) {
        this.shopHomeActivity= shopHomeActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(shopHomeActivity.className, responseInfo.result);
        // A refused reply is only logged and is never shown to the user.
        if (shopHomeActivity.isSuccess(responseInfo.result)) {
            ApiResponse<StoreInfo> apiResponse=GsonUtils.parseTyped(responseInfo.result,new ShopHomeTypeToken(this));
            // The data goes to BaseApplication's static setter rather than to a field of the
            // activity.
            BaseApplication.setStoreInfo(apiResponse.getData());
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
