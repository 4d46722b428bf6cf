/*
 * Loads one store order for StoreOrderDetailsActivity. It parses the reply with
 * StoreOrderDetailsTypeToken and passes the data to showOrder. An accepted reply with null data
 * shows nothing, a refused reply shows the server error, and a transport failure is ignored.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.StoreOrderDetailsInfo;

class StoreOrderDetailsCallBack extends RequestCallBack<String> {
    final StoreOrderDetailsActivity storeOrderDetailsActivity;

    StoreOrderDetailsCallBack(StoreOrderDetailsActivity storeOrderDetailsActivity) {
        this.storeOrderDetailsActivity= storeOrderDetailsActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(storeOrderDetailsActivity.className, responseInfo.result);
        if (storeOrderDetailsActivity.isSuccess(responseInfo.result)) {
            ApiResponse<StoreOrderDetailsInfo> apiResponse= GsonUtils.parseTyped(responseInfo.result,new StoreOrderDetailsTypeToken(this));
            // The null check keeps showOrder from ever receiving null.
            if (apiResponse.getData()!=null) {
                storeOrderDetailsActivity.showOrder(apiResponse.getData());
            }
        } else {
            storeOrderDetailsActivity.showError(responseInfo.result);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
