/*
 * Binds the tvName and tvTime text views of a passed layout into public fields, the same pair
 * NoteViewHolder binds before its extra view.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class NameTimeViewHolder extends ViewHelper {

    public TextView name;

    public TextView time;

    @Override
    public void bindViews(View view) {
        name = (TextView) findView(view, R.id.tvName);
        time = (TextView) findView(view, R.id.tvTime);
    }
}
