package cn.melvono.framework.view;

import android.widget.AbsListView;

/**
 * While an {@link ExpandableLayoutListView} scrolls, keeps only the row last clicked open: other
 * open rows close at once, and the clicked row, when it comes back into view, opens again unless
 * the user closed it.
 */
class ScrollListener implements AbsListView.OnScrollListener {

    private final ExpandableLayoutListView listView;
    private int scrollState = SCROLL_STATE_IDLE;

    ScrollListener(ExpandableLayoutListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (scrollState == SCROLL_STATE_IDLE) {
            return;
        }
        int clicked = listView.getPosition() - listView.getFirstVisiblePosition();
        for (int i = 0; i < view.getChildCount(); i++) {
            ExpandableLayoutItem item = (ExpandableLayoutItem) view.getChildAt(i)
                    .findViewWithTag(ExpandableLayoutItem.class.getName());
            if (item.isOpened() && i != clicked) {
                item.hideNow();
            } else if (!item.getCloseByUser() && !item.isOpened() && i == clicked) {
                item.showNow();
            }
        }
    }
}
