package com.garveto.freshbee.ui.Store;

import android.widget.AbsListView;

import cn.melvono.framework.view.ExpandableLayoutItem;

import com.chanven.commonpulltorefresh.loadmore.LoadMoreScrollListener;
import com.chanven.commonpulltorefresh.loadmore.OnScrollBottomListener;

/**
 * Drives expanded rows and paging for the account record list.
 */
public class AccountRecordScrollListener extends LoadMoreScrollListener {
	final AccountRecordActivity activity;
	private int scrollState = 0;

	public AccountRecordScrollListener(AccountRecordActivity activity,
			OnScrollBottomListener bottomListener) {
		super(bottomListener);
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Idle scroll events are ignored, so expansions change only during active scrolling.
		if (scrollState == SCROLL_STATE_IDLE) {
			return;
		}
		
		// keep only the selected record expanded while scrolling
		for (int i = 0; i < view.getChildCount(); ++i) {
			ExpandableLayoutItem itemView = (ExpandableLayoutItem) activity.recordList
					.getChildAt(i).findViewWithTag(
							ExpandableLayoutItem.class.getName());
			// The selected record's child index is position minus first visible, e.g. 12 - 10 = 2.
			if (itemView.isOpened()
					&& i != activity.recordList.getPosition()
							- activity.recordList.getFirstVisiblePosition()) {
				itemView.hideNow();
			} else if (!itemView.getCloseByUser()
					&& !itemView.isOpened()
					&& i == activity.recordList.getPosition()
							- activity.recordList.getFirstVisiblePosition()) {
				itemView.showNow();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		// Within one row of the end, e.g. count 40 and last visible 39, the next 20 load while
		// fewer than pageCount are shown and the page last asked for has come back.
		if (view.getCount() - view.getLastVisiblePosition() <= 1) {
			if (activity.pageCount > activity.adapter.getCount() && activity.adapter.getCount() >= activity.offset + 20) {
				activity.offset += 20;
				activity.loadRecords();
			}
		}
	}
}
