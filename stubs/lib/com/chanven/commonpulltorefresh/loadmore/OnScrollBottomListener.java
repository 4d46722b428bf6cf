/*
 * Stand-in for the pull-to-refresh library's scroll-bottom callback (no registry serves
 * com.chanven.commonpulltorefresh): told when a list's last item comes into view.
 */
package com.chanven.commonpulltorefresh.loadmore;

public interface OnScrollBottomListener {

    void onScrollBottom();
}
