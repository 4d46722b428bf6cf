/*
 * Hosts the store's four tabs (orders, products, income, me) in a FragmentTabHost. Each tab is
 * backed by a fragment class and drawn with an icon and title taken from three parallel arrays.
 * currentTab mirrors the selected tab: onTabChanged updates it, and it is saved under "index" and
 * read back on restore. An "index" intent extra can pick the tab on first launch and when a new
 * intent arrives. On create, the store info is requested with the user id as store_id, plus the
 * token when logged in.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.ui.Store.fragment.StoreInComeFragment;
import com.garveto.freshbee.ui.Store.fragment.StoreMeFragment;
import com.garveto.freshbee.ui.Store.fragment.StoreOrderFragment;
import com.garveto.freshbee.ui.Store.fragment.StoreProductFragment;

public class ShopHomeActivity extends BaseActivity implements TabHost.OnTabChangeListener {

	/**
	 * fragmentClasses, tabIcons and tabTitles are matched by position and must stay the same
	 * length. afterInit loops over fragmentClasses and indexes the other two; for example, index 2
	 * pairs StoreInComeFragment with selector_tab_income and store_income.
	 */
	private Class<?>[] fragmentClasses = new Class<?>[] { StoreOrderFragment.class, StoreProductFragment.class, StoreInComeFragment.class, StoreMeFragment.class };

	private int[] tabIcons = new int[] { R.drawable.selector_tab_list, R.drawable.selector_tab_serves, R.drawable.selector_tab_income, R.drawable.selector_store_tab_me };

	private int[] tabTitles = new int[] { R.string.store_order, R.string.store_product, R.string.store_income, R.string.me };

	protected int currentTab;

	protected FragmentTabHost tabHost;

	/**
	 * index is not read. The tab view is inflated from store_tab_item with no parent, the icon is
	 * applied as background and the title is set from a string resource id.
	 */
	private View createTabView(int index, int tabIcon, int title) {
		View view = View.inflate(this.activity, R.layout.store_tab_item, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.ivImage);
		imageView.setBackgroundResource(tabIcon);
		TextView textView = (TextView) view.findViewById(R.id.tvName);
		textView.setText(title);
		return view;
	}

	private void loadStoreInfo() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "store.get.info");
		params.addBodyParameter("store_id", BaseApplication.getUserInfo().getUser_id());
		post(params, new ShopHomeCallBack(this));
	}

	@Override
	public void addCommonParams(RequestParams params) {
		super.addCommonParams(params);
		if (BaseApplication.isLoggedIn()) {
			params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());
		}
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_main);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		// setup must run before any addTab. It binds the host to the support fragment manager and
		// to contentFrameLayout, where tab fragments are placed.
		this.tabHost.setup(this, getSupportFragmentManager(), R.id.contentFrameLayout);
		for (int i = 0; i < fragmentClasses.length; i++) {
			// Each tab's tag is its fragment class name, so tags stay unique while no class
			// repeats. The tab host creates the fragment itself and passes null as the arguments
			// bundle.
			this.tabHost.addTab(tabHost.newTabSpec(fragmentClasses[i].getName()).setIndicator(createTabView(i, tabIcons[i], tabTitles[i])), fragmentClasses[i], null);
		}
		this.tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		this.tabHost = (FragmentTabHost) findView(android.R.id.tabhost);
	}

	@Override
	public void initData() {
		super.initData();
		this.tabHost.setOnTabChangedListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// tabHost is used right after this call, so initListeners must already have assigned it by
		// the time super.onCreate returns.
		super.onCreate(savedInstanceState);
		// Only a fresh start reads the intent and shows that tab. A missing extra gives tab 0, and
		// -1 also maps to 0. On recreation, onRestoreInstanceState supplies the tab instead.
		if (savedInstanceState == null) {
			int index = getIntent().getIntExtra("index", 0);
			this.currentTab = index != -1 ? index : 0;
			this.tabHost.setCurrentTab(this.currentTab);
		}
		loadStoreInfo();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// back goes to the first tab before leaving
			if (this.currentTab != 0) {
				// setCurrentTab fires onTabChanged, which sets currentTab to 0, so the next back
				// press falls through to super.
				this.tabHost.setCurrentTab(0);
				ret = true;
			} else {
				ret = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		int index = intent.getIntExtra("index", 0);
		// -1 keeps the current tab, while a missing extra selects tab 0; the tab host shows it.
		this.currentTab = index == -1 ? this.currentTab : index;
		this.tabHost.setCurrentTab(this.currentTab);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			// getInt falls back to 0 when the key is absent. If the bundle is null, the tab host
			// still gets the current field's value.
			this.currentTab = savedInstanceState.getInt("index", 0);
		}
		this.tabHost.setCurrentTab(this.currentTab);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Uses the same "index" key that onRestoreInstanceState reads back.
		outState.putInt("index", this.currentTab);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onTabChanged(String tabId) {
		// Reads the position from the host instead of tabId, which holds the fragment class name.
		this.currentTab = this.tabHost.getCurrentTab();
	}
}
