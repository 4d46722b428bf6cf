package com.garveto.freshbee.ui;

import android.widget.AbsListView;
import cn.melvono.framework.util.StringUtil;

/**
 * Pages the goods list of AlwaysBuyActivity in steps of 20.
 */
class AlwaysBuyScrollListener implements AbsListView.OnScrollListener {

	final AlwaysBuyActivity activity;

	AlwaysBuyScrollListener(AlwaysBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fetches more when at most one row remains below the visible ones, totalCount exceeds
		// the rows shown and the page last asked for has come back.
		if (view.getCount() - view.getLastVisiblePosition() <= 1
				&& activity.totalCount > activity.buyListView
						.getAdapter().getCount()
				&& activity.buyListView.getAdapter().getCount() >= activity.offset + 20) {
			activity.offset += 20;
			// A blank themeId selects the hot-buy list. Otherwise the goods of that theme are
			// requested.
			if (StringUtil.isBlank(activity.themeId))
				activity.requestHotBuy();
			else
				activity.requestThemeGoods();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}
