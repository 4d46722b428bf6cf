/*
 * Binds a name text view, a RelativeLayout container, a plain View and a count text view from a
 * passed layout into public fields; DividedItemViewHolder binds the same first three ids.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class CountedItemViewHolder extends ViewHelper {

    public TextView name;

    public RelativeLayout itemLayout;

    public View line;

    public TextView count;

    @Override
    public void bindViews(View view) {
        name = (TextView) findView(view, R.id.tvName);
        itemLayout = (RelativeLayout) findView(view, R.id.itemLayout);
        // Kept as a plain View, so this lookup has no cast that can fail.
        line = findView(view, R.id.line);
        count = (TextView) findView(view, R.id.tvCount);
    }
}
