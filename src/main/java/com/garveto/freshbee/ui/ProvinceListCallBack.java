/*
 * Fills the province list of ManualSelectionActivity from the server reply, then asks right away
 * for the first province's cities through loadCities. A failed request is ignored, and a refused
 * reply shows the server's error.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.ProvinceAdapter;
import com.garveto.freshbee.info.ProvinceInfo;

import java.util.List;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

class ProvinceListCallBack extends RequestCallBack<String> {
	final ManualSelectionActivity activity;

	ProvinceListCallBack(ManualSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		LogUtils.logErrorMessage(activity.className, result.result);
		if (activity.isSuccess(result.result)) {
			ApiResponse<List<ProvinceInfo>> response = GsonUtils.parseTyped(
					result.result, new ProvinceListTypeToken(this));
			activity.provinceListView.setAdapter(new ProvinceAdapter(
					activity.activity, response.getData()));
			// The id comes from element 0, so a successful reply must carry at least one province.
			activity.loadCities(response.getData().get(0).getId());
		} else {
			activity.showError(result.result);
		}
	}

}
