/*
 * Hosts the store's order screens as four tabs in a view pager with a sliding tab strip. initData
 * wires the title bar and builds a StoreOrderPagerAdapter from this fragment and the child
 * fragment manager. It then attaches the tab strip to the pager and posts one store.get.info
 * request.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvono.framework.ui.fragment.BaseFragment;
import cn.melvono.framework.view.APSTSViewPager;
import cn.melvono.framework.view.AdvancedPagerSlidingTabStrip;
import cn.melvono.framework.view.TitleBar;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;

public class StoreOrderFragment extends BaseFragment {

    TitleBar titleBar;
    private AdvancedPagerSlidingTabStrip tabStrip;
    private APSTSViewPager viewPager;
    MerchantOrderFragment pendingFragment = null;
    MerchantOrderFragment deliveringFragment = null;
    MerchantOrderFragment completedFragment = null;
    MerchantOrderFragment refusedFragment = null;

    /**
     * Four tab fragments, matched by count with the four titles below.
     */
    private Fragment[] tabFragments = new Fragment[]{
            new MerchantOrderFragment(),
            new MerchantOrderFragment(),
            new MerchantOrderFragment(),
            new MerchantOrderFragment()
    };
    private String[] tabTitles = new String[]{
            "待发货", "配送中", "已完成", "已拒绝"
    };

    /**
     * The user id is sent as store_id, and StoreOrderInfoCallBack receives the reply.
     */
    private void requestStoreInfo() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "store.get.info");
        params.addBodyParameter("store_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());
        post(params, new StoreOrderInfoCallBack(this));
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setLeftText(R.string.store_home);
        titleBar.setLeftTextColor(R.color.white);
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftClickListener(new StoreOrderMainClickListener(this));
        // getChildFragmentManager keeps the tab fragments nested under this fragment rather than
        // under the activity.
        StoreOrderPagerAdapter adapter = new StoreOrderPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The tab strip is attached only after the pager has its adapter and has been notified of
        // its data.
        tabStrip.setViewPager(viewPager);
        requestStoreInfo();
    }

    @Override
    public void initWidgets() {
        // Must run before initData, which uses all three views.
        super.initWidgets();
        titleBar = (TitleBar) findView(R.id.titleBar);
        tabStrip = (AdvancedPagerSlidingTabStrip) findView(R.id.tabView);
        viewPager = (APSTSViewPager) findView(R.id.viewPager);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_order, container, false);
    }

}
