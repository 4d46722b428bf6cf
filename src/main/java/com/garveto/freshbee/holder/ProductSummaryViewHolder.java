/*
 * Finds an image view and two text views, name and content, in a passed layout by id and holds
 * them in public fields, null until bindViews runs.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class ProductSummaryViewHolder extends ViewHelper {

    public ImageView image;

    public TextView name;

    public TextView content;

    @Override
    public void bindViews(View view) {
        image = (ImageView) findView(view, R.id.ivImage);
        name = (TextView) findView(view, R.id.tvName);
        content = (TextView) findView(view, R.id.tvContent);
    }
}
