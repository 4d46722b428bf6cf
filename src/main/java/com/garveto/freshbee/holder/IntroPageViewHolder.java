/*
 * Binds an image view under imgView and a text view under introductory_page_item_btn from a passed
 * layout, ids that depart from the ivImage and tv naming of the other holders.
 */
package com.garveto.freshbee.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;

import com.garveto.freshbee.R;

public class IntroPageViewHolder extends ViewHelper {

    public ImageView image;

    public TextView introButton;

    @Override
    public void bindViews(View view) {
        image = (ImageView) findView(view, R.id.imgView);
        introButton = (TextView) findView(view, R.id.introductory_page_item_btn);
    }
}
