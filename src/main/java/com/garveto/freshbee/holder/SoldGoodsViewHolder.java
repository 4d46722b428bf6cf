/*
 * Binds eight child views of a passed layout into public fields, four image views and four text
 * views; it mirrors SquareGoodsViewHolder but uses a plain ImageView, a title field under tvTitle
 * and the ivImageSold id.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class SoldGoodsViewHolder extends ViewHelper {

    public ImageView image;

    public TextView title;

    public TextView unit;

    public TextView price;

    public ImageView addButton;

    public ImageView deleteButton;

    public TextView num;

    public ImageView soldImage;

    @Override
    public void bindViews(View view) {
        image = (ImageView) findView(view, R.id.ivImage);
        title = (TextView) findView(view, R.id.tvTitle);
        unit = (TextView) findView(view, R.id.tvUnit);
        price = (TextView) findView(view, R.id.tvPrice);
        // Both buttons are ImageViews, not Button, so the add and delete controls must be image
        // views in the layout.
        addButton = (ImageView) findView(view, R.id.btnAdd);
        deleteButton = (ImageView) findView(view, R.id.btnDell);
        num = (TextView) findView(view, R.id.tvNum);
        soldImage = (ImageView) findView(view, R.id.ivImageSold);
    }
}
