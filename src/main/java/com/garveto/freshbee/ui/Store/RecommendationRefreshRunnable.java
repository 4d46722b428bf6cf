/*
 * Starts an automatic pull-to-refresh on the recommendation layout when run, passing true to
 * autoRefresh.
 */
package com.garveto.freshbee.ui.Store;

class RecommendationRefreshRunnable implements Runnable {

    final RecommendationActivity activity;

    RecommendationRefreshRunnable(RecommendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh(true);
    }
}
