package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.PtrDefaultHandler;

/**
 * Reloads the goods from the first page by resetting offset to 0.
 */
class StoreProductRefreshHandler extends PtrDefaultHandler {
	final AddStoreProductActivity owner;

	StoreProductRefreshHandler(AddStoreProductActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {

		owner.offset = 0;
		owner.loadGoods();
	}

}
