/*
 * A ListView of ExpandableLayoutItem rows that keeps one row open. A click hides every other
 * visible row, toggles the clicked one, then runs the normal item click. The last clicked adapter
 * position is kept in position, which is -1 until the first click. Each constructor installs a
 * ScrollListener bound to this list.
 */
package cn.melvono.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 可展开layout的ListView
 */
public class ExpandableLayoutListView extends ListView {
    Integer position = -1;

    public ExpandableLayoutListView(Context context) {
        super(context);
        this.setOnScrollListener(new ScrollListener(this));
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnScrollListener(new ScrollListener(this));
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnScrollListener(new ScrollListener(this));
    }

    /**
     * A list holds one scroll listener, so a later call here replaces the ScrollListener set in
     * the constructor.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        super.setOnScrollListener(l);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        this.position = position;
        for (int i = 0; i < this.getChildCount(); i++) {

            // Only visible rows are children, so adapter position p is child p - first visible
            // position; e.g. position 12 with first visible 10 is child 2. Every visible row must
            // contain a tagged ExpandableLayoutItem, or the cast and call fail on null.
            if (i != position - this.getFirstVisiblePosition()) {
                ((ExpandableLayoutItem) this.getChildAt(i).findViewWithTag(ExpandableLayoutItem.class.getName())).hide();
            }
        }
        ExpandableLayoutItem item = (ExpandableLayoutItem) this.getChildAt(position - this.getFirstVisiblePosition()).findViewWithTag(ExpandableLayoutItem.class.getName());

        // Toggles the clicked row; the other rows were already sent hide() above.
        if (item.isOpened()) {
            item.hide();
        } else {
            item.show();
        }

        return super.performItemClick(view, position, id);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }
}
