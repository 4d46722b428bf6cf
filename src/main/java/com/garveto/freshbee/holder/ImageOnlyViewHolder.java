/*
 * Holds the single image view found under ivImage in a passed layout, null until bindViews runs;
 * ImageViewHolder binds the same view.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class ImageOnlyViewHolder extends ViewHelper {

    public ImageView image;

    @Override
    public void bindViews(View view) {
        image = (ImageView) findView(view, R.id.ivImage);
    }
}
