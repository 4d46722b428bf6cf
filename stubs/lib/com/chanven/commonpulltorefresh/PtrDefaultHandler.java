/*
 * Stand-in for the pull-to-refresh library's PtrDefaultHandler (no registry serves
 * com.chanven.commonpulltorefresh): allows a pull whenever the content is scrolled to its top.
 */
package com.chanven.commonpulltorefresh;

import android.view.View;
import android.widget.AbsListView;

public abstract class PtrDefaultHandler implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    /** True while the view can still scroll towards its top, so a pull should scroll it instead. */
    public static boolean canChildScrollUp(View view) {
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            return list.getChildCount() > 0 && (list.getFirstVisiblePosition() > 0
                    || list.getChildAt(0).getTop() < list.getPaddingTop());
        }
        return view.canScrollVertically(-1);
    }
}
