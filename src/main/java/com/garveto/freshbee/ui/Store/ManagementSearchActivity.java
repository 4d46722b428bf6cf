/*
 * Searches the store's own goods by keyword with method sstore.goods.list, using the store id from
 * BaseApplication, and lists them. The keyboard's search action resets offset and searches; the
 * scroll listener handed this activity can fetch more pages through searchGoods. Tapping a row
 * opens the product details without waiting for a result, so nothing here changes when that page
 * closes.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.util.ToastUtils;
import cn.melvono.framework.view.ClearEditText;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.StoreGoodsInfo;

public class ManagementSearchActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
	// 返回按钮
	private ImageView backButton;
	// 搜索输入框
	private ClearEditText searchInput;
	// 搜索结果列表
	ListView resultList;
	// 偏移量
	int offset = 0;
	// 页码
	int page = 0;

	/**
	 * Uses the same method as the management list but adds a keyword and sends no status or
	 * category; size is fixed at 20.
	 */
	final void searchGoods() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sstore.goods.list");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("keyword", searchInput.getText().toString().trim());
		params.addBodyParameter("size", "20");
		params.addBodyParameter("store_id", BaseApplication.getStoreInfo().getId());
		params.addBodyParameter("offset", "" + offset);
		post(params, new ManagementSearchCallback(this));
	}

	/**
	 * The token is added on top of the base parameters only while a user is logged in.
	 */
	@Override
	public void addCommonParams(RequestParams params) {
		super.addCommonParams(params);
		if(BaseApplication.isLoggedIn()) {
			params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());

		}
	}

	@Override
	public void initWidgets() {
		// Reuses a search layout whose list id is houseView.
		setContentView(R.layout.activity_housing_estate_search);
	}

	@Override
	public void afterInit() {
		super.afterInit();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		backButton = (ImageView) findView(R.id.btnBack);
		searchInput = (ClearEditText) findView(R.id.etSearch);
		resultList = (ListView) findView(R.id.houseView);
	}

	@Override
	public void initData() {
		super.initData();
		backButton.setOnClickListener(this);
		searchInput.setOnEditorActionListener(this);
		resultList.setOnItemClickListener(this);
		resultList.setOnScrollListener(new ManagementSearchScrollListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnBack:
				AppManager.getInstance().finishActivity(activity);
				break;
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Only the search action is handled; true is returned for it even when the input is empty,
		// so the keyboard does nothing more.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (!StringUtil.isEmpty(searchInput.getText().toString().trim())) {
				hideSoftInput();
				// Resetting to 0 makes a new keyword start from the first page.
				offset = 0;
				searchGoods();
			} else {
				// Blank input after trimming only shows the hint.
				ToastUtils.show(activity, R.string.search_hint);
			}
			handled = true;
		}
		return handled;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StoreGoodsInfo goodsInfo = (StoreGoodsInfo) parent.getItemAtPosition(position);
		// Sends the whole item as "object", the same key CommodityManagementActivity uses for this
		// page.
		Intent intent = new Intent(activity, StoreProductDetailsActivity.class);
		intent.putExtra("object", goodsInfo);
		startActivity(intent);
	}
}
