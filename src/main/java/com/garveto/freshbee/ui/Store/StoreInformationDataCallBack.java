/*
 * Fills the store information form. When the server accepts, it parses the reply with
 * StoreInformationTypeToken and writes the name, phone and peisong values into the three inputs. A
 * refused reply or a failure leaves the inputs unchanged and shows no message.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.StoreInformationInfo;

class StoreInformationDataCallBack extends RequestCallBack<String> {
    final StoreInformationActivity storeInformationActivity;

    StoreInformationDataCallBack(StoreInformationActivity storeInformationActivity) {
        this.storeInformationActivity= storeInformationActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(storeInformationActivity.className, responseInfo.result);
        if (storeInformationActivity.isSuccess(responseInfo.result)) {
            // getData() is not checked for null, so an accepted reply with no data object would
            // throw at the setText calls below.
            ApiResponse<StoreInformationInfo> apiResponse= GsonUtils.parseTyped(responseInfo.result,new StoreInformationTypeToken(this));
            storeInformationActivity.nameInput.setText(apiResponse.getData().getName());
            storeInformationActivity.phoneInput.setText(apiResponse.getData().getPhone());
            // The address input is filled from getPeisong rather than from a field named address.
            storeInformationActivity.addressInput.setText(apiResponse.getData().getPeisong());
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
