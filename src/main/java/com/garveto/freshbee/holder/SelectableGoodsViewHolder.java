/*
 * Binds a square image view, name and unit text views, a LinearLayout under layoutContent and an
 * image under ivCheck from a passed layout into public fields, null until bindViews runs.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;
import cn.melvono.framework.view.SquareImageView;

import com.garveto.freshbee.R;

public class SelectableGoodsViewHolder extends ViewHelper {

    public SquareImageView image;

    public TextView name;

    public TextView unit;

    public LinearLayout contentLayout;

    public ImageView checkImage;

    @Override
    public void bindViews(View view) {
        // The cast is to the framework's SquareImageView, so a plain ImageView under ivImage would
        // throw here.
        image = (SquareImageView) findView(view, R.id.ivImage);
        name = (TextView) findView(view, R.id.tvName);
        unit = (TextView) findView(view, R.id.tvUnit);
        contentLayout = (LinearLayout) findView(view, R.id.layoutContent);
        checkImage = (ImageView) findView(view, R.id.ivCheck);
    }
}
