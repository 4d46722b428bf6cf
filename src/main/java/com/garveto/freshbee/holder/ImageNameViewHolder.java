/*
 * Finds one image view and one name text view in a passed layout by id and holds them in public
 * fields, null until bindViews runs.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class ImageNameViewHolder extends ViewHelper {

    public ImageView image;

    public TextView name;

    @Override
    public void bindViews(View view) {
        image = (ImageView) findView(view, R.id.ivImage);
        name = (TextView) findView(view, R.id.tvName);
    }
}
