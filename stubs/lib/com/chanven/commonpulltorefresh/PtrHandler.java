/*
 * Stand-in for the pull-to-refresh library's PtrHandler (no registry serves
 * com.chanven.commonpulltorefresh): what a PtrFrameLayout asks before and tells at a refresh.
 */
package com.chanven.commonpulltorefresh;

import android.view.View;

public interface PtrHandler {

    /** Whether a downward pull that starts now may move the header in. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** The refresh has begun; the handler loads and then calls frame.refreshComplete(). */
    void onRefreshBegin(PtrFrameLayout frame);
}
