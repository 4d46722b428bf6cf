/*
 * Fills the order confirmation form's consignee name, phone, region and address fields from a
 * saved-address request. The same fallback is used when the request fails, when the server reports
 * an error, or when the reply carries no address: the logged-in user's nickname and mobile, the
 * current store's address as the region, and an empty detail line. Only a successful body is
 * parsed, through AddressInfoTypeToken, into an ApiResponse before its data is read.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.AddressInfo;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

class AddressCallback extends RequestCallBack<String> {
    final ConfirmOrderActivity activity;

    AddressCallback(ConfirmOrderActivity activity) {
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
        // A network failure still fills the form, using the user's own nickname and mobile
        // together with the store address.
        activity.nameEdit.setText(BaseApplication.getUserInfo().getNickname());
        activity.mobileEdit.setText(BaseApplication.getUserInfo().getMobile());
        activity.addressText.setText(BaseApplication.getStoreInfo().getAddr());
        activity.addressDetailsEdit.setText("");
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
        // isSuccess judges the raw body, and only after that is the body parsed, so a refused
        // reply never reaches Gson here.
        if (activity.isSuccess(result.result)) {
            ApiResponse<AddressInfo> response = GsonUtils.parseTyped(result.result, new AddressInfoTypeToken(this));

            // An accepted reply may carry no saved address; this else branch then uses the same
            // fallback as onFailure.
            if (response.getData() != null) {
                activity.nameEdit.setText(response.getData().getConsignee());
                activity.mobileEdit.setText(response.getData().getPhone_mob());
                activity.addressDetailsEdit.setText(response.getData().getAddress());
                activity.addressText.setText(response.getData().getRegion_name());
            } else {
                activity.nameEdit.setText(BaseApplication.getUserInfo().getNickname());//用昵称
                activity.mobileEdit.setText(BaseApplication.getUserInfo().getMobile());
                activity.addressText.setText(BaseApplication.getStoreInfo().getAddr());
                activity.addressDetailsEdit.setText("");
            }
        } else {
            activity.nameEdit.setText(BaseApplication.getUserInfo().getNickname());
            activity.mobileEdit.setText(BaseApplication.getUserInfo().getMobile());
            activity.addressText.setText(BaseApplication.getStoreInfo().getAddr());
            activity.addressDetailsEdit.setText("");
        }
    }
}
