package com.garveto.freshbee.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one adapter item at a time, each child as wide as the flow, side by side. A swipe or fling
 * snaps to the next or previous screen. Only the items within mSideBuffer of the current one have
 * views, so an adapter may report Integer.MAX_VALUE items.
 */
public class ViewFlow extends AdapterView<Adapter> {

    private static final int SNAP_VELOCITY = 1000;
    private static final int SNAP_DURATION = 300;
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;

    Adapter mAdapter;
    /** Adapter position of the item shown now. */
    int mCurrentAdapterIndex;
    /** Child index of the item shown now. */
    int mCurrentBufferIndex;
    /** The screen (child index) the flow rests on. */
    int mCurrentScreen;
    /** How many items on each side of the current one get a view. */
    int mSideBuffer = 2;
    /** Delay between two automatic steps, in ms. */
    long timeSpan = 3000;
    final FlowAutoScrollHandler handler;
    final ViewTreeObserver.OnGlobalLayoutListener orientationChangeListener;

    private FlowAdapterObserver mDataSetObserver;
    private ViewFlowCircleIndicator mIndicator;
    /** Adapter position of the first child. */
    private int mFirstIndex;
    private final List<View> mRecycledViews = new ArrayList<View>();
    private boolean autoFlow;
    private boolean onlyOneView;

    private ValueAnimator snapAnimator;
    private VelocityTracker mVelocityTracker;
    private int mTouchState = TOUCH_STATE_REST;
    private float mLastMotionX;
    private final int mTouchSlop;

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        handler = new FlowAutoScrollHandler(this);
        orientationChangeListener = new ViewFlowLayoutListener(this);
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Shows the new adapter's views at the current position. A new adapter also ends
     * setOnlyOneView.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        onlyOneView = false;
        mRecycledViews.clear();
        if (mAdapter != null) {
            mDataSetObserver = new FlowAdapterObserver(this);
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        showPosition(mCurrentAdapterIndex, false);
    }

    @Override
    public View getSelectedView() {
        return mCurrentBufferIndex < getChildCount() ? getChildAt(mCurrentBufferIndex) : null;
    }

    /**
     * Jumps to the given adapter position without animation. Without an adapter the position is
     * kept for the next one.
     */
    @Override
    public void setSelection(int position) {
        showPosition(position, true);
    }

    /** Rebuilds every view around the current position, as the adapter's data changed. */
    void resetFocus() {
        showPosition(mCurrentAdapterIndex, false);
    }

    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
        showPosition(mCurrentAdapterIndex, true);
    }

    public void setFlowIndicator(ViewFlowCircleIndicator flowIndicator) {
        mIndicator = flowIndicator;
        flowIndicator.setViewFlow(this);
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    /** Steps to the next screen every timeSpan ms until setOnlyOneView(true). */
    public void startAutoFlowTimer() {
        autoFlow = true;
        scheduleAutoFlow();
    }

    /** With true the flow stays on its view: swipes do not move it and auto-flow stops. */
    public void setOnlyOneView(boolean onlyOneView) {
        this.onlyOneView = onlyOneView;
        if (onlyOneView) {
            autoFlow = false;
            handler.removeMessages(0);
        }
    }

    private void scheduleAutoFlow() {
        handler.removeMessages(0);
        handler.sendMessageDelayed(handler.obtainMessage(0), timeSpan);
    }

    /** Scrolls to the given child and, once there, makes its item the current one. */
    void snapToScreen(int whichScreen) {
        if (snapAnimator != null) {
            return;
        }
        final int screen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        snapAnimator = ValueAnimator.ofInt(getScrollX(), screen * getWidth());
        snapAnimator.setDuration(SNAP_DURATION);
        snapAnimator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                snapAnimator = null;
                onSnapEnd(screen);
            }
        });
        snapAnimator.start();
    }

    private void snapToDestination() {
        int width = getWidth();
        snapToScreen(width == 0 ? mCurrentScreen : (getScrollX() + width / 2) / width);
    }

    private void onSnapEnd(int screen) {
        int position = mCurrentAdapterIndex + screen - mCurrentBufferIndex;
        if (position != mCurrentAdapterIndex) {
            showPosition(position, true);
        }
    }

    /** Ends a running snap without its end step. */
    private void stopSnap() {
        if (snapAnimator != null) {
            snapAnimator.removeAllListeners();
            snapAnimator.removeAllUpdateListeners();
            snapAnimator.cancel();
            snapAnimator = null;
        }
    }

    /**
     * Makes position the current item and gives the items within mSideBuffer of it a view each.
     * With reuse, children already showing one of those items are kept; the others are recycled.
     */
    private void showPosition(int position, boolean reuse) {
        stopSnap();
        mCurrentAdapterIndex = position;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        List<View> old = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        if (!reuse) {
            mRecycledViews.addAll(old);
            old.clear();
        }
        mCurrentAdapterIndex = Math.max(0, Math.min(position, count - 1));
        int first = mCurrentAdapterIndex - Math.min(mSideBuffer, mCurrentAdapterIndex);
        int last = mCurrentAdapterIndex + Math.min(mSideBuffer, count - 1 - mCurrentAdapterIndex);
        for (int index = first; count > 0 && index <= last; index++) {
            int oldIndex = index - mFirstIndex;
            View view = oldIndex >= 0 && oldIndex < old.size() ? old.set(oldIndex, null) : null;
            if (view == null) {
                View convertView = mRecycledViews.isEmpty() ? null : mRecycledViews.remove(0);
                view = mAdapter.getView(index, convertView, this);
            }
            LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(view, -1, params, true);
        }
        for (View view : old) {
            if (view != null) {
                mRecycledViews.add(view);
            }
        }
        mFirstIndex = first;
        mCurrentBufferIndex = mCurrentAdapterIndex - first;
        mCurrentScreen = mCurrentBufferIndex;
        requestLayout();
        scrollTo(mCurrentScreen * getWidth(), 0);
        if (count > 0) {
            View view = getSelectedView();
            if (mIndicator != null) {
                mIndicator.onSwitched(view, mCurrentAdapterIndex);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(childLeft, 0, childLeft + width, child.getMeasuredHeight());
            childLeft += width;
        }
        if (mTouchState == TOUCH_STATE_REST && snapAnimator == null) {
            scrollTo(mCurrentScreen * (r - l), 0);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getViewTreeObserver().addOnGlobalLayoutListener(orientationChangeListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoFlow) {
            scheduleAutoFlow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (onlyOneView || getChildCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(x);
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(x);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchUp(false);
                break;
        }
        return mTouchState == TOUCH_STATE_SCROLLING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onlyOneView || getChildCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(x);
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(x);
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    int deltaX = (int) (mLastMotionX - x);
                    mLastMotionX = x;
                    int maxScrollX = (getChildCount() - 1) * getWidth();
                    scrollTo(Math.max(0, Math.min(maxScrollX, getScrollX() + deltaX)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                touchUp(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                touchUp(false);
                break;
        }
        return true;
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    /** A finger came down: a running snap is finished at once and auto-flow waits. */
    private void touchDown(float x) {
        if (snapAnimator != null) {
            snapAnimator.end();
        }
        handler.removeMessages(0);
        mLastMotionX = x;
        mTouchState = TOUCH_STATE_REST;
    }

    private void startDragIfMoved(float x) {
        if (mTouchState != TOUCH_STATE_SCROLLING && Math.abs(x - mLastMotionX) > mTouchSlop) {
            mTouchState = TOUCH_STATE_SCROLLING;
            mLastMotionX = x;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /** The finger left: a drag snaps to a neighbour on a fast fling, else to the nearest screen. */
    private void touchUp(boolean fling) {
        if (mTouchState == TOUCH_STATE_SCROLLING) {
            mVelocityTracker.computeCurrentVelocity(1000);
            float velocityX = mVelocityTracker.getXVelocity();
            if (fling && velocityX > SNAP_VELOCITY && mCurrentScreen > 0) {
                snapToScreen(mCurrentScreen - 1);
            } else if (fling && velocityX < -SNAP_VELOCITY && mCurrentScreen < getChildCount() - 1) {
                snapToScreen(mCurrentScreen + 1);
            } else {
                snapToDestination();
            }
        }
        mTouchState = TOUCH_STATE_REST;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        if (autoFlow) {
            scheduleAutoFlow();
        }
    }
}
