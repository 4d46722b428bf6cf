package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.StoreGoodsInfo;

import java.util.List;

/**
 * Handles one page of the special's goods. An offset of 0 means the first page.
 */
class SpecialDetailsListCallback extends RequestCallBack<String> {

	final StoreSpecialDetailsActivity activity;

	SpecialDetailsListCallback(StoreSpecialDetailsActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.refreshLayout.refreshComplete();
		// A failed later page is asked for again by the next load more.
		if (activity.offset > 0) {
			activity.refreshLayout.loadMoreComplete(true);
			activity.offset = activity.offset - 20;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.logErrorMessage(activity.className, responseInfo.result);
		if (activity.isSuccess(responseInfo.result)) {
			ApiResponse<List<StoreGoodsInfo>> response = GsonUtils
					.parseTyped(
							responseInfo.result,
							new SpecialDetailsListTypeToken(
									this));
			// An empty later page leaves the current list and the load-more state untouched; an
			// empty first page still replaces the list, e.g. after all its goods were removed.
			if (response.getData().size() > 0 || activity.offset == 0) {
				// first page: reset the list and remember the total count
				if (activity.offset == 0) {
					activity.page = response.getCount();
					activity.goodsAdapter.clear();
					activity.refreshLayout.setLoadMoreEnable(true);
				}
				activity.goodsAdapter.addAll(response.getData());
				LogUtils.logError(activity.className, activity.page);
				// Load more stops once every item is shown, e.g. a total of 45 reached after pages
				// of 20, 20 and 5.
				if (activity.page == activity.goodsAdapter.getCount()) {
					activity.refreshLayout.setLoadMoreEnable(false);
				}
			}
		} else {
			activity.showError(responseInfo.result);
		}
		// The refresh indicator is closed on every outcome. The load-more one is closed only past
		// the first page, and a refused later page is asked for again by the next load more.
		activity.refreshLayout.refreshComplete();
		if (activity.offset > 0) {
			activity.refreshLayout.loadMoreComplete(true);
			if (!activity.isSuccess(responseInfo.result))
				activity.offset = activity.offset - 20;
		}
	}

}
