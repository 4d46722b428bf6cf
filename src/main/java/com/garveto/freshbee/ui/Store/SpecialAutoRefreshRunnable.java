package com.garveto.freshbee.ui.Store;

/**
 * Runnable that starts an automatic refresh of the special details list.
 */
class SpecialAutoRefreshRunnable implements Runnable {

	final StoreSpecialDetailsActivity owner;

	SpecialAutoRefreshRunnable(StoreSpecialDetailsActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void run() {
		owner.refreshLayout.autoRefresh(true);
	}

}
