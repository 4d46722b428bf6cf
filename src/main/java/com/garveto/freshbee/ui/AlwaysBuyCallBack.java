package com.garveto.freshbee.ui;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.GoodAdapter;
import com.garveto.freshbee.info.GoodInfo;
import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import java.util.List;

/**
 * Shows a page of goods, with offset 0 marking the first page.
 */
class AlwaysBuyCallBack extends RequestCallBack<String> {
	final AlwaysBuyActivity activity;

	AlwaysBuyCallBack(AlwaysBuyActivity activity) {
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
					info.result, new GoodListTypeToken(this));
			// An empty page takes the else branch even past the first page, and it hides the list.
			if (response.getData().size() > 0) {
				if (activity.offset == 0) {
					// totalCount is the server total and is set only on the first page here. The
					// scroll listener pages against it.
					activity.totalCount = response.getCount();
					GoodAdapter adapter = new GoodAdapter(activity.activity,
							response.getData());
					activity.buyListView.setAdapter(adapter);
					// The activity receives the adapter's events.
					adapter.setListener(activity);
					activity.emptyLayout.setVisibility(View.GONE);
				} else {
					((GoodAdapter) (activity.buyListView.getAdapter()))
							.addAll(response.getData());
				}
				// Cart state and count refresh after every non-empty page.
				activity.refreshCartState();
				activity.refreshCartCount();
			} else {
				// An empty result shows the empty layout and hides both the list and the cart
				// button.
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.buyListView.setVisibility(View.GONE);
				activity.cartButton.setVisibility(View.INVISIBLE);
			}
		} else {
			activity.showError(info.result);
			// A refused later page is asked for again at the next scroll.
			if (activity.offset > 0) {
				activity.offset -= 20;
			}
		}
	}
}
