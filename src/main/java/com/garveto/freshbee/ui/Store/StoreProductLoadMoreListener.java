/*
 * Loads the next page of 20 goods while fewer than pageCount are listed; otherwise it closes the
 * load-more indicator.
 */
package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

class StoreProductLoadMoreListener implements OnLoadMoreListener {
	final AddStoreProductActivity activity;

	StoreProductLoadMoreListener(AddStoreProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadMore() {
		if (activity.pageCount > activity.storeList.getAdapter().getCount()) {
			// For example, with pageCount 45 and 40 goods listed, offset moves from 20 to 40.
			activity.offset += 20;
			activity.loadGoods();
		} else {
			activity.refreshLayout.loadMoreComplete(true);
		}
	}

}
