/*
 * When a pull-to-refresh begins, asks the home fragment to reload its activities, notices, themes
 * and store index, one call after another in that order.
 */
package com.garveto.freshbee.ui.fragment;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.PtrDefaultHandler;

/**
 * 描述： 首页下拉刷新处理程序
 */
class HomeRefreshHandler extends PtrDefaultHandler {

    final HomeFragment fragment;

    HomeRefreshHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        fragment.loadActivities();
        fragment.loadNotices();
        fragment.loadThemes();
        fragment.loadStoreIndex();
    }
}
