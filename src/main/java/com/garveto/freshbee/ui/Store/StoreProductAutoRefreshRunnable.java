/*
 * When run, starts an automatic refresh of the add-product screen's refresh layout.
 */
package com.garveto.freshbee.ui.Store;

class StoreProductAutoRefreshRunnable implements Runnable {
	final AddStoreProductActivity activity;

	StoreProductAutoRefreshRunnable(AddStoreProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.autoRefresh(true);
	}

}
