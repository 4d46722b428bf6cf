/*
 * Pull-to-refresh handler that reloads the goods from the first page.
 */
package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.PtrDefaultHandler;

class StoreProductRefreshHandler extends PtrDefaultHandler {
	final AddStoreProductActivity activity;

	StoreProductRefreshHandler(AddStoreProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {

		// The offset must be reset before loadGoods, or a refresh would fetch a later page.
		activity.offset = 0;
		activity.loadGoods();
	}

}
