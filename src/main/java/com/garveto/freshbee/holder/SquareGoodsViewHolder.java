/*
 * Binds eight child views of a passed layout into public fields: a SquareImageView, four text
 * views and three image views, two of them named as buttons; the sold image comes from ivSold,
 * where SoldGoodsViewHolder uses ivImageSold.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;
import cn.melvono.framework.view.SquareImageView;

import com.garveto.freshbee.R;

public class SquareGoodsViewHolder extends ViewHelper {

    public SquareImageView image;

    public TextView name;

    public TextView unit;

    public TextView price;

    public ImageView addButton;

    public ImageView deleteButton;

    public TextView num;

    public ImageView soldImage;

    @Override
    public void bindViews(View view) {
        // A plain ImageView under ivImage fails this cast, since it requires the framework's
        // SquareImageView.
        image = (SquareImageView) findView(view, R.id.ivImage);
        name = (TextView) findView(view, R.id.tvName);
        unit = (TextView) findView(view, R.id.tvUnit);
        price = (TextView) findView(view, R.id.tvPrice);
        addButton = (ImageView) findView(view, R.id.btnAdd);
        deleteButton = (ImageView) findView(view, R.id.btnDell);
        num = (TextView) findView(view, R.id.tvNum);
        soldImage = (ImageView) findView(view, R.id.ivSold);
    }
}
