/*
 * Keeps the text view under tvName from a passed layout in a public field, as NameTextViewHolder
 * also does.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class NameViewHolder extends ViewHelper {

    public TextView name;

    @Override
    public void bindViews(View view) {
        name = (TextView) findView(view, R.id.tvName);
    }
}
