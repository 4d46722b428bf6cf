/*
 * Resolves nine child views of a passed layout by id into public fields, null until bindViews
 * runs; the set matches GoodsShelfViewHolder's, plus a leading check image under ivCheck.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class CheckableGoodsViewHolder extends ViewHelper {

    /**
     * Image under ivCheck, the only view this holder binds beyond the shelf-style set.
     */
    public ImageView check;

    public ImageView image;

    public TextView name;

    public TextView unit;

    public TextView price;

    public TextView productPrice;

    public TextView content;

    public TextView sold;

    public ImageView imageShelf;

    @Override
    public void bindViews(View view) {
        check = (ImageView) findView(view, R.id.ivCheck);
        image = (ImageView) findView(view, R.id.ivImage);
        name = (TextView) findView(view, R.id.tvName);
        unit = (TextView) findView(view, R.id.tvUnit);
        price = (TextView) findView(view, R.id.tvPrice);
        productPrice = (TextView) findView(view, R.id.tvProductPrice);
        content = (TextView) findView(view, R.id.tvContent);
        sold = (TextView) findView(view, R.id.tvSold);
        imageShelf = (ImageView) findView(view, R.id.ivImageShelf);
    }
}
