/*
 * Adapts a caller-supplied list for a ListView, with subclasses supplying a per-row holder type H.
 * getView inflates the layout only when the ListView has no view to recycle. It then creates a
 * holder, lets initHolder fill it and stores it as the view's tag. On every call, fresh or
 * recycled, it binds the item with bindItem and then afterBindItem. The mutators change the list
 * given to the constructor and refresh the ListView through notifyDataSetChanged.
 */
package cn.melvono.framework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 可用于ListView的Adapter
 */
public abstract class BaseListAdapter<T, H> extends BaseAdapter {

    private final Object lock = new Object();
    /**
     * When true, every mutator calls notifyDataSetChanged after changing the list, and
     * notifyDataSetChanged sets it back to true.
     */
    private boolean notifyOnChange = true;
    private Context context;
    /**
     * Held by reference, not copied, so the caller's list and this adapter share the same
     * contents.
     */
    private List<T> data;
    private ArrayList<T> items;
    /**
     * Layout resource inflated once for each new row view in getView.
     */
    private int layoutResId;
    private LayoutInflater inflater;

    public BaseListAdapter(Context context, int layoutResId, List<T> items) {
        this.data = items;
        this.layoutResId = layoutResId;
        this.context = context;
    }

    /**
     * The notify sits after the branch so it runs whichever list was cleared.
     */
    public void clear() {
        if (items != null) {
            synchronized (lock) {
                items.clear();
            }
        } else {
            data.clear();
        }

        if (notifyOnChange) notifyDataSetChanged();
    }

    /**
     * Called only for a newly inflated row, before the holder is stored as the view's tag, so it
     * is the place to look up the row's child views.
     */
    abstract protected void initHolder(int position, View convertView, H holder);

    /**
     * Called on every getView, including recycled rows, so it must set every view state that
     * differs between items.
     */
    abstract protected void bindItem(int position, H holder, T item);

    public void add(T object) {
        if (items != null) {
            synchronized (lock) {
                items.add(object);
                if (notifyOnChange) notifyDataSetChanged();
            }
        } else {
            data.add(object);
            if (notifyOnChange) notifyDataSetChanged();
        }
    }

    public void addAll(Collection<T> items) {
        if (this.items != null) {
            synchronized (lock) {
                this.items.addAll(items);
                if (notifyOnChange) notifyDataSetChanged();
            }
        } else {
            data.addAll(items);
            if (notifyOnChange) notifyDataSetChanged();
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Runs right after bindItem with the same position, holder and item.
     */
    abstract protected void afterBindItem(int position, H holder, T item);

    public void remove(T object) {
        if (items != null) {
            synchronized (lock) {
                items.remove(object);
            }
        } else {
            data.remove(object);
        }
        if (notifyOnChange) notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Must return a new holder each time, because each inflated row keeps its own holder in its
     * tag.
     */
    abstract protected H createHolder();

    public LayoutInflater getInflater() {
        // The inflater is created on first use from the adapter's context and then reused for
        // every row.
        if (null == inflater) {
            inflater = LayoutInflater.from(getContext());
        }
        return inflater;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return data != null ? data.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = getInflater().inflate(layoutResId, null);
            holder = createHolder();
            initHolder(position, convertView, holder);
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder stored in its tag when it was first inflated
            // here, so initHolder is not repeated for it.
            holder = (H) convertView.getTag();
        }

        T item = getItem(position);
        // Binding always follows holder setup, and afterBindItem always follows bindItem, for both
        // new and recycled rows.
        bindItem(position, holder, item);
        afterBindItem(position, holder, item);

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        notifyOnChange = true;
    }
}
