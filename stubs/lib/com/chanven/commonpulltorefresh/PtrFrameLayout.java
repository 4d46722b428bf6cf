/*
 * Stand-in for the pull-to-refresh library's PtrFrameLayout (no registry serves
 * com.chanven.commonpulltorefresh): a FrameLayout around one content view (from its layout) with a
 * header above it. Pulling the content down past the header's height, when the PtrHandler allows
 * it, starts a refresh; an AbsListView content can also load more when scrolled to its end.
 */
package com.chanven.commonpulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.chanven.commonpulltorefresh.loadmore.LoadMoreScrollListener;
import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;
import com.chanven.commonpulltorefresh.loadmore.OnScrollBottomListener;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends FrameLayout {

    private static final int STATUS_INIT = 0;
    private static final int STATUS_PREPARE = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_COMPLETE = 3;
    /** The header moves this many times less than the finger. */
    private static final float RESISTANCE = 1.7f;
    private static final int ANIMATION_MS = 200;

    private View headerView;
    private PtrHandler ptrHandler;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private int status = STATUS_INIT;
    /** How far the header and content are pulled down, in px. */
    private float offset;
    private float lastY;
    private boolean pulling;
    private ValueAnimator animator;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnable;
    private boolean hasMore = true;
    private boolean loadingMore;
    private boolean scrollListenerSet;
    private final OnScrollBottomListener scrollBottomListener = new OnScrollBottomListener() {
        @Override
        public void onScrollBottom() {
            if (loadMoreEnable && hasMore && !loadingMore && onLoadMoreListener != null) {
                loadingMore = true;
                onLoadMoreListener.loadMore();
            }
        }
    };

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the header above the content, in place of any earlier header. */
    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(header, 0);
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        uiHandlers.add(handler);
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    /** The one child that is not the header. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** A release past this offset refreshes: the header's height, or 60dp without a header. */
    private int refreshOffset() {
        if (headerView != null && headerView.getMeasuredHeight() > 0) {
            return headerView.getMeasuredHeight();
        }
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        int y = getPaddingTop() + (int) offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView) {
                child.layout(x, y - child.getMeasuredHeight(), x + child.getMeasuredWidth(), y);
            } else {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (!isEnabled() || content == null || ptrHandler == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (status == STATUS_REFRESHING || status == STATUS_COMPLETE) {
                    break;
                }
                if (!pulling && dy > 0 && (offset > 0 || ptrHandler.checkCanDoRefresh(this, content, headerView))) {
                    pulling = true;
                    stopAnimation();
                    if (status == STATUS_INIT) {
                        status = STATUS_PREPARE;
                        for (PtrUIHandler handler : uiHandlers) {
                            handler.onUIRefreshPrepare(this);
                        }
                    }
                    // The content stops following this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    moveTo(Math.max(0, offset + dy / RESISTANCE), true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (offset >= refreshOffset()) {
                        startRefresh();
                    } else {
                        animateTo(0, this::reset);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void moveTo(float newOffset, boolean underTouch) {
        offset = newOffset;
        requestLayout();
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIPositionChange(this, underTouch, (int) offset, refreshOffset());
        }
    }

    private void animateTo(float target, final Runnable end) {
        stopAnimation();
        if (offset == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(animation -> moveTo((Float) animation.getAnimatedValue(), false));
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void startRefresh() {
        status = STATUS_REFRESHING;
        animateTo(refreshOffset(), null);
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIRefreshBegin(this);
        }
        ptrHandler.onRefreshBegin(this);
    }

    private void reset() {
        status = STATUS_INIT;
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIReset(this);
        }
    }

    /**
     * Starts a refresh without a pull: the header slides in (or, with animated false, jumps in)
     * and the handler's onRefreshBegin is called. Does nothing while a refresh runs.
     */
    public void autoRefresh(boolean animated) {
        if (ptrHandler == null || status == STATUS_REFRESHING || status == STATUS_COMPLETE) {
            return;
        }
        stopAnimation();
        if (!animated) {
            moveTo(refreshOffset(), false);
        }
        if (status == STATUS_INIT) {
            status = STATUS_PREPARE;
            for (PtrUIHandler handler : uiHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        startRefresh();
    }

    /** Ends a running refresh: the header goes back; does nothing when no refresh runs. */
    public void refreshComplete() {
        if (status != STATUS_REFRESHING) {
            return;
        }
        status = STATUS_COMPLETE;
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIRefreshComplete(this);
        }
        animateTo(0, this::reset);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Turns loading more at the list's end on or off. Turning it on re-arms it and, the first time,
     * sets a scroll listener on the content when that is an AbsListView.
     */
    public void setLoadMoreEnable(boolean enable) {
        View content = getContentView();
        if (enable && !scrollListenerSet && content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new LoadMoreScrollListener(scrollBottomListener));
            scrollListenerSet = true;
        }
        loadMoreEnable = enable;
        if (enable) {
            hasMore = true;
            loadingMore = false;
        }
    }

    /** Ends a load-more; with hasMore false no more is loaded until load-more is enabled again. */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
    }

    /** What a list's own scroll listener can tell when it reaches the end, to load more. */
    public OnScrollBottomListener getOnScrollBottomListener() {
        return scrollBottomListener;
    }
}
