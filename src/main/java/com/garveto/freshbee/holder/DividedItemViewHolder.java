/*
 * Binds a name text view, a RelativeLayout container and a plain View from a passed layout into
 * public fields; it is CountedItemViewHolder without the count text view.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class DividedItemViewHolder extends ViewHelper {

    public TextView name;

    public RelativeLayout itemLayout;

    public View line;

    @Override
    public void bindViews(View view) {
        name = (TextView) findView(view, R.id.tvName);
        itemLayout = (RelativeLayout) findView(view, R.id.itemLayout);
        // No cast here, so any view type under line is accepted.
        line = findView(view, R.id.line);
    }
}
