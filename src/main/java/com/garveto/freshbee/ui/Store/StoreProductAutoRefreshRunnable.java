package com.garveto.freshbee.ui.Store;

/**
 * Starts an automatic refresh of the store product list.
 */
class StoreProductAutoRefreshRunnable implements Runnable {
	final AddStoreProductActivity owner;

	StoreProductAutoRefreshRunnable(AddStoreProductActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void run() {
		owner.refreshLayout.autoRefresh(true);
	}

}
