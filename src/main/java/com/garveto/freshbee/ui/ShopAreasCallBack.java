/*
 * Loads the area tabs of the shop picker. A successful body is parsed into a list of AreasInfo and
 * shown through a new ProvinceTabAdapter. The first area's id is then passed to loadShops. A
 * refused body shows its error, and a failed request leaves the tabs unchanged.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.ProvinceTabAdapter;
import com.garveto.freshbee.info.AreasInfo;
import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import java.util.List;

class ShopAreasCallBack extends RequestCallBack<String> {
	final SelectShopActivity activity;
	ShopAreasCallBack(SelectShopActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		LogUtils.logErrorMessage(activity.className, info.result);
		if (activity.isSuccess(info.result)) {
			ApiResponse<List<AreasInfo>> response = GsonUtils
					.parseTyped(info.result, new AreasListTypeToken(this));
			// A new adapter is set even for an empty list, which replaces any tabs shown before
			// with none.
			activity.areaListView.setAdapter(new ProvinceTabAdapter(
					activity.activity, response.getData()));
			// The first area, if any, is selected by default.
			if (response.getData().size() > 0) {
				activity.loadShops(response.getData().get(0).getId());
			}
		} else {
			activity.showError(info.result);
		}
	}
}
