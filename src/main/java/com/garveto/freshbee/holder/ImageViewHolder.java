/*
 * Keeps the image view found under ivImage in a passed layout in a public field, exactly as
 * ImageOnlyViewHolder does, null before bindViews runs.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class ImageViewHolder extends ViewHelper {

    public ImageView image;

    @Override
    public void bindViews(View view) {
        image = (ImageView) findView(view, R.id.ivImage);
    }
}
