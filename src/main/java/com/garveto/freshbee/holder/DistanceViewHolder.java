/*
 * Finds a name text view and a distance text view in a passed layout by id and keeps them in
 * public fields that stay null until bindViews runs.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class DistanceViewHolder extends ViewHelper {

    public TextView name;

    public TextView distance;

    @Override
    public void bindViews(View view) {
        name = (TextView) findView(view, R.id.tvName);
        distance = (TextView) findView(view, R.id.tvDistance);
    }
}
