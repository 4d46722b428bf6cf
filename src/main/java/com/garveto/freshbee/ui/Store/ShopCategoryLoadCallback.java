/*
 * Loads the shop categories for the custom product form. An accepted, non-empty reply replaces the
 * activity's categories list, and a refused one goes to showError.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.ShopCategoryInfo;

import java.util.ArrayList;
import java.util.List;

class ShopCategoryLoadCallback extends RequestCallBack<String> {
	final AddCustomProductActivity activity;

	ShopCategoryLoadCallback(AddCustomProductActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failed request keeps whatever categories were held before.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.logErrorMessage(activity.className, responseInfo.result);
		if (activity.isSuccess(responseInfo.result)) {
			ApiResponse<List<ShopCategoryInfo>> response = GsonUtils
					.parseTyped(
							responseInfo.result,
							new ShopCategoryLoadTypeToken(
									this));
			// An empty list keeps the previous categories, so a reply with zero entries leaves an
			// earlier list in place.
			if (response.getData().size() > 0) {
				// Stored as an ArrayList; Gson builds a List as an ArrayList by default.
				activity.categories = (ArrayList<ShopCategoryInfo>) response
						.getData();
			}
		} else {
			activity.showError(responseInfo.result);
		}
	}
}
