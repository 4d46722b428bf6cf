/*
 * When run, starts an automatic pull-to-refresh on the details screen, so the list loads without a
 * user gesture.
 */
package com.garveto.freshbee.ui.Store;

class SpecialAutoRefreshDelayRunnable implements Runnable {
	

	final StoreSpecialDetailsActivity activity;

	SpecialAutoRefreshDelayRunnable(StoreSpecialDetailsActivity activity) {

		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.autoRefresh(true);
	}


}
