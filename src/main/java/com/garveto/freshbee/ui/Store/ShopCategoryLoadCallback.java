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

/**
 * Loads the shop categories offered when adding a custom product.
 */
class ShopCategoryLoadCallback extends RequestCallBack<String> {
	final AddCustomProductActivity owner;

	ShopCategoryLoadCallback(AddCustomProductActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.logErrorMessage(owner.className, arg0.result);
		if (owner.isSuccess(arg0.result)) {
			ApiResponse<List<ShopCategoryInfo>> response = GsonUtils
					.parseTyped(
							arg0.result,
							new ShopCategoryListTypeToken2(
									this));
			// An empty list keeps the previously loaded categories.
			if (response.getData().size() > 0) {
				// The cast relies on Gson building a List field as an ArrayList.
				owner.categories = (ArrayList<ShopCategoryInfo>) response
						.getData();
			}
		} else {
			owner.showError(arg0.result);
		}
	}
}
