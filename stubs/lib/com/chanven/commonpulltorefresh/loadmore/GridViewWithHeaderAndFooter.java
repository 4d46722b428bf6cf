/*
 * Stand-in for the pull-to-refresh library's GridViewWithHeaderAndFooter (no registry serves
 * com.chanven.commonpulltorefresh): a GridView that shows footer views after its items, each on a
 * row of its own and as wide as the grid.
 */
package com.chanven.commonpulltorefresh.loadmore;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridViewWithHeaderAndFooter extends GridView {

    private final List<Footer> footers = new ArrayList<>();
    private ListAdapter originalAdapter;
    private FooterAdapter footerAdapter;

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a footer row; data is what getItemAtPosition gives for it, isSelectable whether it
     * clicks as an item.
     */
    public void addFooterView(View v, Object data, boolean isSelectable) {
        Footer footer = new Footer();
        footer.container = new FullWidthLayout(getContext());
        footer.container.addView(v);
        footer.data = data;
        footer.isSelectable = isSelectable;
        footers.add(footer);
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        originalAdapter = adapter;
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    /** The adapter given to setAdapter, whose positions are the items alone. */
    public ListAdapter getOriginalAdapter() {
        return originalAdapter;
    }

    private int columns() {
        return Math.max(1, getNumColumns());
    }

    private static class Footer {
        FrameLayout container;
        Object data;
        boolean isSelectable;
    }

    /** Takes the grid's whole inner width, though the grid gives it one column's. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /** An empty cell as tall as the cell before it, so its row keeps that height. */
    private static class Filler extends View {
        Filler(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup parent = (ViewGroup) getParent();
            int index = parent == null ? -1 : parent.indexOfChild(this);
            int height = index > 0 ? parent.getChildAt(index - 1).getMeasuredHeight() : 0;
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    /**
     * The items, then empty cells to the end of their row, then for each footer a row of the
     * footer's cell and empty cells.
     */
    private class FooterAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        FooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        /** The positions past the items and their row's empty cells. */
        private int footerStart() {
            int columns = columns();
            return (adapter.getCount() + columns - 1) / columns * columns;
        }

        /** The footer whose cell is at this position, or null for an item or an empty cell. */
        private Footer footerAt(int position) {
            int inFooters = position - footerStart();
            return inFooters >= 0 && inFooters % columns() == 0 ? footers.get(inFooters / columns()) : null;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return footerStart() + footers.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            if (position < adapter.getCount()) {
                return adapter.getItem(position);
            }
            Footer footer = footerAt(position);
            return footer == null ? null : footer.data;
        }

        @Override
        public long getItemId(int position) {
            return position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            if (position < adapter.getCount()) {
                return adapter.isEnabled(position);
            }
            Footer footer = footerAt(position);
            return footer != null && footer.isSelectable;
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < adapter.getCount() ? adapter.getItemViewType(position) : ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < adapter.getCount()) {
                return adapter.getView(position, convertView, parent);
            }
            Footer footer = footerAt(position);
            return footer == null ? new Filler(parent.getContext()) : footer.container;
        }
    }
}
