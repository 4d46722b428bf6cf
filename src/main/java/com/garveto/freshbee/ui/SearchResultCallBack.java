package com.garveto.freshbee.ui;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.SearchGoodsAdapter;
import com.garveto.freshbee.info.GoodInfo;

import java.util.List;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

/**
 * Offset 0 starts a new result set with a new adapter. Later offsets append to the existing
 * adapter.
 */
class SearchResultCallBack extends RequestCallBack<String> {
	final SearchActivity activity;
	SearchResultCallBack(SearchActivity activity){
		this.activity=activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A later page that failed is asked for again at the next scroll.
		if (activity.offset > 0) {
			activity.offset -= 20;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		LogUtils.logErrorMessage(activity.className, result.result);
		if (activity.isSuccess(result.result)) {
			ApiResponse<List<GoodInfo>> response = GsonUtils.parseTyped(
					result.result, new SearchResultTypeToken(this));
			// An empty later page changes nothing, so the adapter and totalCount from earlier pages
			// stay; an empty first page replaces them as any first page does.
			if(response.getData().size()>0 || activity.offset == 0){
				SearchGoodsAdapter adapter ;
				if (activity.offset == 0) {
					// Only the first page sets totalCount, which the scroll listener compares with
					// the adapter size to stop paging.
					activity.totalCount = response.getCount();
					adapter = new SearchGoodsAdapter(
							activity.activity, response.getData());
					activity.searchView.setAdapter(adapter);
					// The listener is set only on a new adapter. Appended pages reuse the adapter
					// and keep it.
					adapter.setListener(activity);
					activity.btnCart.setVisibility(View.VISIBLE);
				} else {
					adapter =(SearchGoodsAdapter) activity.searchView
							.getAdapter();
					adapter.addAll(response.getData());
				}
				// Cart marks and the cart count are redone after every non-empty page, covering
				// appended rows.
				activity.markCartGoods();
				activity.refreshCartCount();
			}
		} else {
			activity.showError(result.result);
			// A refused later page is asked for again at the next scroll.
			if (activity.offset > 0) {
				activity.offset -= 20;
			}
		}
	}
}
