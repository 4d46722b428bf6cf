/*
 * Looks up seven child views of a passed layout by id and stores them in public fields, left null
 * until bindViews runs; one container is typed RelativeLayout and the rest are text and image
 * views.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class CouponViewHolder extends ViewHelper {

    public RelativeLayout leftCoupon;

    public TextView price;

    public TextView name;

    public ImageView image;

    public TextView minPrice;

    public TextView maxPrice;

    public TextView time;

    @Override
    public void bindViews(View view) {
        leftCoupon = (RelativeLayout) findView(view, R.id.leftCoupon);
        price = (TextView) findView(view, R.id.tvPrice);
        name = (TextView) findView(view, R.id.tvName);
        image = (ImageView) findView(view, R.id.ivImage);
        // minPrice and maxPrice use ids without the tv prefix the other text views carry, so the
        // layout ids must match these names exactly.
        minPrice = (TextView) findView(view, R.id.minPrice);
        maxPrice = (TextView) findView(view, R.id.maxPrice);
        time = (TextView) findView(view, R.id.tvTime);
    }
}
