/*
 * Binds name and time text views plus an uncast View under noteView from a passed layout into
 * public fields, all null until bindViews runs.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class NoteViewHolder extends ViewHelper {

    public TextView name;

    public TextView time;

    public View noteView;

    @Override
    public void bindViews(View view) {
        name = (TextView) findView(view, R.id.tvName);
        time = (TextView) findView(view, R.id.tvTime);
        noteView = findView(view, R.id.noteView);
    }
}
