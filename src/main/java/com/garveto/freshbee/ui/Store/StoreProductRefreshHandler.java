package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.c_2;

/**
 * Reloads the goods from the first page by resetting offset to 0.
 */
class StoreProductRefreshHandler extends c_2 {
	final AddStoreProductActivity owner;

	StoreProductRefreshHandler(AddStoreProductActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void a(PtrFrameLayout ptrFrameLayout) {

		owner.offset = 0;
		owner.loadGoods();
	}

}
