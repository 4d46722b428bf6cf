/*
 * Fills the address form from the reply to an address load. A failed request changes nothing. A
 * successful body is parsed as ApiResponse<AddressInfo> and fills the name, mobile, detail and
 * region fields. Any other body falls back to defaults taken from the stored user and store.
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

class AddressLoadCallBack extends RequestCallBack<String> {
	final AddressActivity activity;

	AddressLoadCallBack(AddressActivity activity) {
		this.activity = activity;

	}
	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {

		LogUtils.logErrorMessage(activity.className, info.result);
		// isSuccess reads the raw body, so a body that is received but refused takes the else
		// branch below.
		if (activity.isSuccess(info.result)) {
			ApiResponse<AddressInfo> response = GsonUtils.parseTyped(
					info.result, new AddressTypeToken(this));
			activity.nameInput.setText(response.getData().getConsignee());
			activity.mobileInput.setText(response.getData().getPhone_mob());
			activity.detailInput.setText(response.getData().getAddress());
			activity.addressText
					.setText(response.getData().getRegion_name());
		} else {
			// The fallback uses the user's nickname and mobile and the store's address. The detail
			// field is then emptied, so text typed earlier does not stay in the form.
			activity.nameInput
					.setText(BaseApplication.getUserInfo().getNickname());
			activity.mobileInput.setText(BaseApplication.getUserInfo()
					.getMobile());
			activity.addressText.setText(BaseApplication.getStoreInfo()
					.getAddr());
			activity.detailInput.setText("");
		}
	}
}
