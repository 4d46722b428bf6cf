package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

class StoreProductLoadMoreListener implements OnLoadMoreListener {
	final AddStoreProductActivity owner;

	StoreProductLoadMoreListener(AddStoreProductActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void loadMore() {
		// Requests the next 20 goods while fewer than pageCount are loaded. Otherwise it just
		// completes load more.
		if (owner.pageCount > owner.storeList.getAdapter().getCount()) {
			owner.offset += 20;
			owner.loadGoods();
		} else {
			owner.refreshLayout.loadMoreComplete(true);
		}
	}

}
