/*
 * Stand-in for the pull-to-refresh library's PtrUIHandler (no registry serves
 * com.chanven.commonpulltorefresh): a header (or any view) that shows the pull's state.
 */
package com.chanven.commonpulltorefresh;

public interface PtrUIHandler {

    /** Back at rest: the header is hidden and no refresh runs. */
    void onUIReset(PtrFrameLayout frame);

    /** A pull has started moving the header in. */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /** The refresh has begun (released past the threshold, or autoRefresh). */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /** refreshComplete() was called; the header is going back. */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * The header moved: offset is how far it is pulled in (px), refreshOffset the distance past
     * which a release refreshes.
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, int offset, int refreshOffset);
}
