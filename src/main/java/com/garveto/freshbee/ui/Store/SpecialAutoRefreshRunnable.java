/*
 * When run, starts an automatic refresh of the details screen's refresh layout, as if the user had
 * pulled down.
 */
package com.garveto.freshbee.ui.Store;

class SpecialAutoRefreshRunnable implements Runnable {

	final StoreSpecialDetailsActivity activity;

	SpecialAutoRefreshRunnable(StoreSpecialDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.autoRefresh(true);
	}

}
