/*
 * Shows the shops of one area. A successful body is parsed as ApiResponse<List<ShopInfo>>, and a
 * new ShopAdapter replaces the list's adapter, so each reply shows only its own shops with no
 * paging. A refused body shows its error, and a failed request leaves the list as it was.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.ShopAdapter;
import com.garveto.freshbee.info.ShopInfo;
import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import java.util.List;

class ShopListCallBack extends RequestCallBack<String> {
	final SelectShopActivity activity;
	ShopListCallBack(SelectShopActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		LogUtils.logErrorMessage(activity.className, info.result);
		if (activity.isSuccess(info.result)) {
			ApiResponse<List<ShopInfo>> response = GsonUtils
					.parseTyped(info.result, new ShopListTypeToken(this));
			activity.shopListView.setAdapter(new ShopAdapter(activity.activity,
					response.getData()));
		} else {
			activity.showError(info.result);
		}
	}
}
