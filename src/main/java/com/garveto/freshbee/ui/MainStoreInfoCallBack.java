/*
 * Stores the fetched store info in BaseApplication, where listeners such as MainOceanClickListener
 * read it. It then opens OutOfBusinessActivity when the store's state is "1" and the
 * is_out_business preference is still 0 or unset.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.StoreInfo;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;
import cn.melvono.framework.util.PrefsHelper;

class MainStoreInfoCallBack extends RequestCallBack<String> {

	final MainActivity activity;

	MainStoreInfoCallBack(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		LogUtils.logErrorMessage(activity.className, result.result);
		// Unlike the other callbacks here, a refused reply shows no error, and a failed request is
		// ignored, so store info keeps its earlier value.
		if (activity.isSuccess(result.result)) {
			ApiResponse<StoreInfo> response = GsonUtils.parseTyped(
					result.result, new MainStoreInfoTypeToken(this));
			BaseApplication.setStoreInfo(response.getData());
			if ("1".equals(BaseApplication.getStoreInfo().getState())
					&& PrefsHelper.getInstance(activity.activity).getInt(
							"is_out_business", 0) == 0) {
				Intent intent = new Intent(activity.activity,
						OutOfBusinessActivity.class);
				activity.startActivity(intent);
			}
		}
	}
}
