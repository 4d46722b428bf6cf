/*
 * Handles the reply to a request made for CommoditySuggestionActivity. It logs the body, finishes
 * the activity through AppManager when isSuccess accepts the body, and then passes the body to
 * showError in either case.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.log.LogUtils;

class SuggestionResponseCallback extends RequestCallBack<String>
{
	final CommoditySuggestionActivity activity;

	SuggestionResponseCallback(CommoditySuggestionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> info)
	{
		LogUtils.logErrorMessage(activity.className, info.result);

		if (activity.isSuccess(info.result))
		{
			AppManager.getInstance().finishActivity(activity.activity);
		}

		activity.showError(info.result);
	}

	@Override
	public void onFailure(HttpException error, String msg)
	{

	}
}
