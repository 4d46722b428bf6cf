package com.garveto.freshbee.ui.Store;

/**
 * Does the same as SpecialAutoRefreshRunnable: it starts an automatic list refresh.
 */
class SpecialAutoRefreshDelayRunnable implements Runnable {
	

	final StoreSpecialDetailsActivity owner;

	SpecialAutoRefreshDelayRunnable(StoreSpecialDetailsActivity childInstance) {

		owner = childInstance;
	}

	@Override
	public void run() {
		owner.refreshLayout.autoRefresh(true);
	}


}
