package com.garveto.freshbee.ui;

import android.widget.AbsListView;

class StoreEvaluationScrollListener implements AbsListView.OnScrollListener {

	final StoreEvaluationActivity activity;
	StoreEvaluationScrollListener(StoreEvaluationActivity activity){
		this.activity = activity;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Asks for the next page of 20 when at most one row remains below the visible ones, the
		// total exceeds the reviews shown (the rows less the header) and the page last asked for
		// has come back. Example: 40 rows with the last visible at position 39 gives 1.
		if (view.getCount() - view.getLastVisiblePosition() <= 1
				&& activity.totalCount > activity.evaluationList
						.getAdapter().getCount() - activity.evaluationList.getHeaderViewsCount()
				&& activity.evaluationList.getAdapter().getCount()
						- activity.evaluationList.getHeaderViewsCount() >= activity.offset + 20) {
			activity.offset += 20;
			activity.loadEvaluations();
		}
	}
}
