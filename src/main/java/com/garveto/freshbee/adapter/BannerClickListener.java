/*
 * Handles a tap on a banner image. A logged-in user gets a web page titled with the banner's name
 * and opened at its URL; anyone else gets the login screen. The adapter is kept only to supply the
 * Context for starting either activity.
 */
package com.garveto.freshbee.adapter;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.BannerInfo;
import com.garveto.freshbee.ui.LoginActivity;
import com.garveto.freshbee.ui.WebActivity;

/**
 * 点击事件
 */
class BannerClickListener implements View.OnClickListener {
    final BannerInfo info;
    final BannerAdapter adapter;

    BannerClickListener(BannerAdapter adapter, BannerInfo info){
        this.adapter = adapter;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
        // 未登录时跳转登录页
        if (BaseApplication.isLoggedIn()) {
            Intent intent = new Intent(adapter.getContext(), WebActivity.class);
            intent.putExtra("title", info.getName());
            intent.putExtra("web_url", info.getUrl());
            adapter.getContext().startActivity(intent);

        } else {
            adapter.getContext().startActivity(new Intent(adapter.getContext(), LoginActivity.class));
        }
    }
}
