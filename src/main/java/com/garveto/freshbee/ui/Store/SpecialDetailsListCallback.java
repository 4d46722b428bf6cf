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

	final StoreSpecialDetailsActivity owner;

	SpecialDetailsListCallback(StoreSpecialDetailsActivity childInstance) {

		owner = childInstance;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		owner.refreshLayout.refreshComplete();
		// A failed later page is asked for again by the next load more.
		if (owner.offset > 0) {
			owner.refreshLayout.loadMoreComplete(true);
			owner.offset = owner.offset - 20;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.logErrorMessage(owner.className, responseInfo.result);
		if (owner.isSuccess(responseInfo.result)) {
			ApiResponse<List<StoreGoodsInfo>> response = GsonUtils
					.parseTyped(
							responseInfo.result,
							new StoreGoodsListTypeToken2(
									this));
			// An empty later page leaves the current list and the load-more state untouched; an
			// empty first page still replaces the list, e.g. after all its goods were removed.
			if (response.getData().size() > 0 || owner.offset == 0) {
				// first page: reset the list and remember the total count
				if (owner.offset == 0) {
					owner.page = response.getCount();
					owner.goodsAdapter.clear();
					owner.refreshLayout.setLoadMoreEnable(true);
				}
				owner.goodsAdapter.addAll(response.getData());
				LogUtils.logError(owner.className, owner.page);
				// Load more stops once every item is shown, e.g. a total of 45 reached after pages
				// of 20, 20 and 5.
				if (owner.page == owner.goodsAdapter.getCount()) {
					owner.refreshLayout.setLoadMoreEnable(false);
				}
			}
		} else {
			owner.showError(responseInfo.result);
		}
		// The refresh indicator is closed on every outcome. The load-more one is closed only past
		// the first page, and a refused later page is asked for again by the next load more.
		owner.refreshLayout.refreshComplete();
		if (owner.offset > 0) {
			owner.refreshLayout.loadMoreComplete(true);
			if (!owner.isSuccess(responseInfo.result))
				owner.offset = owner.offset - 20;
		}
	}

}
