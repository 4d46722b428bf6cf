/*
 * Starts a goods reload through loadGoods whenever the pull-to-refresh layout begins a refresh;
 * the reload's callback then ends the refresh.
 */
package com.garveto.freshbee.ui.Store;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.PtrFrameLayout;

class RecommendationRefreshHandler extends PtrDefaultHandler {

    final RecommendationActivity activity;

    RecommendationRefreshHandler(RecommendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadGoods();
    }
}
