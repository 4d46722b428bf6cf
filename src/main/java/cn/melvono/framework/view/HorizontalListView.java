/*
 * Setting an adapter, or a data change reported through the observer, marks the children stale,
 * and the next measure pass rebuilds them. Layout then places them left to right from the left
 * padding. Scrolling uses the view's own scroll offset, clamped to the row's width. Every touch
 * goes to a GestureDetector: drags move the scroll offset, and a tap is mapped through that offset
 * to the child under it.
 */
package cn.melvono.framework.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A plain horizontal list: every item of the adapter is laid out in one row, which scrolls
 * sideways with a drag; a tap on an item goes to the OnItemClickListener. Items are not
 * recycled, so it suits short lists such as category tabs.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Set by the observer and cleared by fillChildren; onMeasure rebuilds the children only while
     * it is true.
     */
    private boolean dataChanged;
    private final GestureDetector gestureDetector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            // An invalidated data set is handled like a change, so all children are made again.
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event lets the detector go on to report scrolls and
                // taps for the same gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the finger's movement since the last event, positive when the
                // finger moves left, which moves the row further toward its end.
                scrollToX(getScrollX() + (int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Adds the scroll offset to turn the touch point into child coordinates: with a
                // scrollX of 120, a tap at 30 gives 150 and hits a child spanning 100 to 200.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index equals the adapter position, because fillChildren adds
                        // one child per item in order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering stops the old adapter's changes from rebuilding this list.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Goes back to the start of the row, then calls the observer directly so the new adapter's
        // items are built and laid out.
        scrollTo(0, 0);
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Makes a child for every item again, passing the old ones back to the adapter to rebind.
     */
    private void fillChildren() {
        // Old children are kept by index, so item i is handed the view that last showed item i as
        // its convertView.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        // The InLayout variants add and remove children without requesting another layout, since
        // this runs during measure.
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, i < old.length ? old[i] : null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // An item without layout params is as wide as its content and as tall as the row.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
        }
        dataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            fillChildren();
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Children get the row's inner height as a maximum, or no limit when the parent sets none;
        // their width is left unspecified, so each child takes its natural width.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec)
                - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Uses the parent's exact height when one is given, else the tallest child plus vertical
        // padding: children of 40 and 56 px with 8 px padding above and below give 72.
        int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : maxHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Clamps the scroll offset again, as the new content may be narrower than before.
        scrollToX(getScrollX());
    }

    /**
     * Scrolls to x, kept between the start of the row and its end at the right edge.
     */
    private void scrollToX(int x) {
        int contentWidth = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // How far the row reaches past the visible width: content 900 wide in a view 360 wide
        // allows scrolling to 540, and content narrower than the view allows none.
        int max = Math.max(0, contentWidth - getWidth());
        scrollTo(Math.max(0, Math.min(x, max)), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The list handles every touch itself: drags scroll it and taps pick an item.
        gestureDetector.onTouchEvent(event);
        // super is never called, so children receive no touch events, and any click listeners of
        // their own never fire.
        return true;
    }
}
