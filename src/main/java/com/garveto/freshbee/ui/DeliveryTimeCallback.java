/*
 * Handles ConfirmOrderActivity's delivery-time reply. A successful answer is parsed into
 * DeliveryData through DeliveryDataTypeToken, its options become the activity's deliveryTimes with
 * the default option put first, and the default is shown in deliveryText. Any other answer goes to
 * showError, and a failed request does nothing.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.res.DeliveryData;

import java.util.ArrayList;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.util.GsonUtils;

class DeliveryTimeCallback extends RequestCallBack<String> {

    final ConfirmOrderActivity activity;

    DeliveryTimeCallback(ConfirmOrderActivity activity) {
        super();
        this.activity = activity;
    }

    /* (非 Javadoc)
     * <p>Title: onFailure</p>
     * <p>Description: onFailure</p>
     * @param exception
     * @param msg
     * @see com.lidroid.xutils.http.callback.RequestCallBack#onFailure(com.lidroid.xutils.exception.HttpException, java.lang.String)
     */
    @Override
    public void onFailure(HttpException exception, String msg) {
    }

    /* (非 Javadoc)
     * <p>Title: onSuccess</p>
     * <p>Description: onSuccess</p>
     * @param result
     * @see com.lidroid.xutils.http.callback.RequestCallBack#onSuccess(com.lidroid.xutils.http.ResponseInfo)
     */
    @Override
    public void onSuccess(ResponseInfo<String> result) {
        LogUtils.logError(activity.className, result.result);
        if (activity.isSuccess(result.result)) {
            DeliveryData deliveryData = GsonUtils.parseTyped(result.result, new DeliveryDataTypeToken(this));
            // deliveryTimes becomes the very list getData returned, so the insert below changes
            // that list in place.
            activity.deliveryTimes = (ArrayList<String>) deliveryData.getData();
            // If the data list already holds the default option, it now appears twice, at index 0
            // and at its own place.
            activity.deliveryTimes.add(0, deliveryData.getDefault_option());
            activity.deliveryText.setText(deliveryData.getDefault_option());
        } else {
            activity.showError(result.result);
        }
    }
}
