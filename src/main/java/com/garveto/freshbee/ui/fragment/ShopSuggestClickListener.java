/*
 * Opens the product suggestion screen when clicked, but first checks BaseApplication.isLoggedIn. A
 * user who is not logged in is sent to LoginActivity instead. The check runs on every click, so
 * once the user has logged in, the next click reaches CommoditySuggestionActivity.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.ui.CommoditySuggestionActivity;
import com.garveto.freshbee.ui.LoginActivity;

/**
 * 描述： 商品建议按钮点击监听器，未登录时跳转登录页
 */
class ShopSuggestClickListener implements View.OnClickListener {

    final ShopFragment fragment;

    ShopSuggestClickListener(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }

    @Override
    public void onClick(View view) {
        if (!BaseApplication.isLoggedIn()) {
            fragment.startActivity(new Intent(fragment.activity, LoginActivity.class));
        } else {
            fragment.startActivity(new Intent(fragment.activity, CommoditySuggestionActivity.class));
        }
    }
}
