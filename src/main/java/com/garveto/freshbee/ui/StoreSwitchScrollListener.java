package com.garveto.freshbee.ui;

import android.widget.AbsListView;

class StoreSwitchScrollListener implements AbsListView.OnScrollListener {

	final StoreSwitchLocationActivity activity;
	StoreSwitchScrollListener(StoreSwitchLocationActivity activity){
		this.activity = activity;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// totalCount holds the server total set by StoreLocationCallBack. More rows load in steps of 20
		// while it exceeds the rows shown, once the page last asked for has come back.
		if (view.getCount() - view.getLastVisiblePosition() <= 1
				&& activity.totalCount > activity.lvLocation.getAdapter()
						.getCount()
				&& activity.lvLocation.getAdapter().getCount() >= activity.offset + 20) {
			activity.offset += 20;
			activity.requestStoreList();
		}
	}
}
