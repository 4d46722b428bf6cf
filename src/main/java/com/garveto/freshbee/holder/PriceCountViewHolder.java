/*
 * Binds name, price and number text views of a passed layout into public fields;
 * CartProductViewHolder uses the same tvName, tvPrice and tvNum ids.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class PriceCountViewHolder extends ViewHelper {

    public TextView name;

    public TextView price;

    public TextView num;

    @Override
    public void bindViews(View view) {
        name = (TextView) findView(view, R.id.tvName);
        price = (TextView) findView(view, R.id.tvPrice);
        num = (TextView) findView(view, R.id.tvNum);
    }
}
