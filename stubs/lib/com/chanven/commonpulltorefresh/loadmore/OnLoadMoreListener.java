/*
 * Stand-in for the pull-to-refresh library's OnLoadMoreListener (no registry serves
 * com.chanven.commonpulltorefresh): called when the list is scrolled to its end.
 */
package com.chanven.commonpulltorefresh.loadmore;

public interface OnLoadMoreListener {

    /** Loads the next page; the caller ends with PtrFrameLayout.loadMoreComplete(hasMore). */
    void loadMore();
}
