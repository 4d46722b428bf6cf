/*
 * Finds a name text view and a location text view in a passed layout by id and stores them in
 * public fields, null until bindViews runs.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class LocationViewHolder extends ViewHelper {

    public TextView name;

    public TextView location;

    @Override
    public void bindViews(View view) {
        name = (TextView) findView(view, R.id.tvName);
        location = (TextView) findView(view, R.id.tvLocation);
    }
}
