/*
 * Resolves eight child views of a passed layout by id into public fields for callers to fill, null
 * until bindViews runs: two image views and six text views, two of them separate price fields.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class GoodsShelfViewHolder extends ViewHelper {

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
        image = (ImageView) findView(view, R.id.ivImage);
        name = (TextView) findView(view, R.id.tvName);
        unit = (TextView) findView(view, R.id.tvUnit);
        price = (TextView) findView(view, R.id.tvPrice);
        // productPrice is a second price text view under its own id, distinct from price under
        // tvPrice, so each one must be filled separately.
        productPrice = (TextView) findView(view, R.id.tvProductPrice);
        content = (TextView) findView(view, R.id.tvContent);
        sold = (TextView) findView(view, R.id.tvSold);
        imageShelf = (ImageView) findView(view, R.id.ivImageShelf);
    }
}
