/*
 * Finds five child views of a passed layout by id and stores them in public fields, which hold
 * null until bindViews runs and are then read by callers.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class CartProductViewHolder extends ViewHelper {

    public ImageView image;

    public TextView price;

    public TextView num;

    public TextView unit;

    public TextView name;

    @Override
    public void bindViews(View view) {
        image = (ImageView) findView(view, R.id.ivImage);
        price = (TextView) findView(view, R.id.tvPrice);
        num = (TextView) findView(view, R.id.tvNum);
        unit = (TextView) findView(view, R.id.tvUnit);
        name = (TextView) findView(view, R.id.tvName);
    }
}
