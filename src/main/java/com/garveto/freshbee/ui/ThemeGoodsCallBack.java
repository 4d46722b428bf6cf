/*
 * Fills AlwaysBuyActivity's list with a theme's goods. It shares offset, totalCount and
 * buyListView with the always-buy path, and AlwaysBuyScrollListener chooses this path when themeId
 * is not blank. Offset 0 sets a new GoodAdapter with the activity as its listener, and later pages
 * are appended. A refused body or a failed request at a later offset steps the offset back by 20,
 * so that page is asked for again.
 */
package com.garveto.freshbee.ui;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.GoodAdapter;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.GoodInfo;
import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import java.util.List;

class ThemeGoodsCallBack extends RequestCallBack<String> {
	final AlwaysBuyActivity activity;

	ThemeGoodsCallBack(AlwaysBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A later page that failed is asked for again at the next scroll.
		if (activity.offset > 0) {
			activity.offset -= 20;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		LogUtils.logErrorMessage(activity.className, info.result);
		if (activity.isSuccess(info.result)) {

			ApiResponse<List<GoodInfo>> response = GsonUtils.parseTyped(
					info.result, new GoodPageTypeToken(this));
			// Unlike AlwaysBuyCallBack, this sets totalCount from every successful page, empty
			// ones included.
			activity.totalCount = response.getCount();
			// An empty page leaves the rows and the cart button as they were.
			if (response.getData().size() > 0) {
				if (activity.offset == 0) {
					GoodAdapter adapter = new GoodAdapter(activity.activity,
							response.getData());
					activity.buyListView.setAdapter(adapter);
					adapter.setListener(activity);
				} else {
					((GoodAdapter) (activity.buyListView.getAdapter()))
							.addAll(response.getData());
				}
				// The cart button is shown, and the cart state and count are refreshed, only for a
				// logged-in user.
				if (BaseApplication.isLoggedIn()) {
					activity.cartButton.setVisibility(View.VISIBLE);
					activity.refreshCartState();
					activity.refreshCartCount();
				}
			}
		}else{
			activity.showError(info.result);
			// A refused later page is asked for again at the next scroll.
			if (activity.offset > 0) {
				activity.offset -= 20;
			}
		}
	}
}
