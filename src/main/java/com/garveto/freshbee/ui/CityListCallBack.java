/*
 * Handles the city list reply for ManualSelectionActivity by parsing the body as a list of
 * ProvinceInfo entries and showing it in the city list. A failed request is ignored, and a refused
 * reply shows the server's error.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.CityAdapter;
import com.garveto.freshbee.info.ProvinceInfo;

import java.util.List;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

class CityListCallBack extends RequestCallBack<String> {
	final ManualSelectionActivity activity;
	CityListCallBack(ManualSelectionActivity activity){
		this.activity=activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		LogUtils.logErrorMessage(activity.className, result.result);
		if (activity.isSuccess(result.result)) {
			// CityListTypeToken supplies the full generic type, so Gson builds ProvinceInfo items
			// inside the list.
			ApiResponse<List<ProvinceInfo>> response = GsonUtils.parseTyped(
					result.result, new CityListTypeToken(this));
			activity.cityListView.setAdapter(new CityAdapter(activity.activity,
					response.getData()));
		}else{
			activity.showError(result.result);
		}
	}

}
