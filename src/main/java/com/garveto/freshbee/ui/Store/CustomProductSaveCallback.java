package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Finishes the add screen with RESULT_OK (-1) once the server accepts the custom product.
 */
class CustomProductSaveCallback extends RequestCallBack<String> {
	final AddCustomProductActivity owner;

	CustomProductSaveCallback(AddCustomProductActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.logErrorMessage(owner.className, arg0.result);
		// A rejected save keeps the screen open so the input can be corrected.
		if (owner.isSuccess(arg0.result)) {
			owner.setResult(-1);
			AppManager.getInstance().finishActivity(owner.activity);
		}
		owner.showError(arg0.result);
	}
}
