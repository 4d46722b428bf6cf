/*
 * Binds an image view and a TextView kept as deleteButton, taken from the btnDell id, from a
 * passed layout into public fields, null until bindViews runs.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class RemovableImageViewHolder extends ViewHelper {

    public ImageView image;

    public TextView deleteButton;

    @Override
    public void bindViews(View view) {
        image = (ImageView) findView(view, R.id.ivImage);
        deleteButton = (TextView) findView(view, R.id.btnDell);
    }
}
