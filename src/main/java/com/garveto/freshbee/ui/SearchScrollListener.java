package com.garveto.freshbee.ui;

import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {
	final SearchActivity activity;

	SearchScrollListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Triggers near the end of the list, e.g. 20 items with last visible position 19 gives 1.
		if (view.getCount() - view.getLastVisiblePosition() <= 1) {
			// Paging stops once the adapter holds totalCount items, and waits while the page last
			// asked for has not come back.
			if (activity.totalCount > activity.searchView.getAdapter().getCount()
					&& activity.searchView.getAdapter().getCount() >= activity.offset + 20) {
				// Pages are 20 items, so offset moves forward one page per load.
				activity.offset = activity.offset + 20;
				activity.searchGoods();
			}
		}
	}
}
