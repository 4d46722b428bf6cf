/*
 * Lists the store's own goods with a status filter and a category filter, plus pull-to-refresh and
 * load-more. afterInit creates the list and adapter, schedules an automatic refresh and requests
 * the categories. loadGoods reads status, categoryId and offset at call time; these are
 * package-visible, so the listener and callback classes handed this activity can change them
 * before calling it. Tapping a row opens the product detail for result, and an OK result reloads
 * the list.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.AddGoodsAdapter;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.ShopCategoryInfo;
import com.garveto.freshbee.info.StoreGoodsInfo;
import com.garveto.freshbee.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class CommodityManagementActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	// 返回按钮
	private ImageView backButton;
	// 搜索按钮
	private RelativeLayout searchButton;
	// 添加商品按钮
	private TextView rightButton;
	// 状态分类按钮
	TextView statusButton;
	// 类型分类按钮
	TextView categoryButton;
	// 商品列表
	ListView storeListView;
	// 刷新布局
	PtrClassicFrameLayout refreshLayout;
	// 商品列表数据集合
	private List<StoreGoodsInfo> goodsList;
	// 商品列表适配器
	AddGoodsAdapter goodsAdapter;
	// 商品类型集合
	ArrayList<ShopCategoryInfo> categories;
	// 请求偏移量
	int offset = 0;
	// 页码
	int page = 0;
	// 商品状态
	int status = 0;
	// 商品类型ID
	String categoryId = "0";

	/**
	 * Called from afterInit and again from onClick while categories is still null; the reply goes
	 * to CommodityManagementCategoryRequestCallBack.
	 */
	private void loadCategories() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "goods.category.all");
		post(params, new CommodityManagementCategoryRequestCallBack(this));
	}

	/**
	 * Page size is fixed at 20, and the filters and offset are sent exactly as they stand when
	 * this runs, so set them first.
	 */
	final void loadGoods() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sstore.goods.list");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("store_id", BaseApplication.getStoreInfo().getId());
		// The int is turned into text by concatenation; status 0 is sent as "0".
		params.addBodyParameter("status", "" + status);
		params.addBodyParameter("category_id", "" + categoryId);
		params.addBodyParameter("size", "20");
		params.addBodyParameter("offset", "" + offset);
		post(params, new CommodityManagementListRequestCallBack(this));
	}

	@Override
	public void addCommonParams(RequestParams params) {
		super.addCommonParams(params);
		if(BaseApplication.isLoggedIn()) {
			params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());

		}
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_commodity_management);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		goodsList = new ArrayList<StoreGoodsInfo>();
		goodsAdapter = new AddGoodsAdapter(activity, goodsList);
		storeListView.setAdapter(goodsAdapter);
		goodsAdapter.setMode(1);
		// Posted on the refresh layout with a 150 ms delay instead of run directly, so the refresh
		// starts only after afterInit has returned.
		refreshLayout.postDelayed(new CommodityManagementAutoRefreshTask(this), 150);
		// 获取系统分类
		loadCategories();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		backButton = (ImageView) findView(R.id.btnLeft);
		searchButton = (RelativeLayout) findView(R.id.btnSearch);
		rightButton = (TextView) findView(R.id.btnRight);
		statusButton = (TextView) findView(R.id.btnStatus);
		categoryButton = (TextView) findView(R.id.btnCategory);
		storeListView = (ListView) findView(R.id.storeView);
		refreshLayout = (PtrClassicFrameLayout) findView(R.id.frameLayout);
	}

	@Override
	public void initData() {
		super.initData();
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		// 状态按钮
		statusButton.setOnClickListener(this);
		// 分类按钮
		categoryButton.setOnClickListener(this);
		storeListView.setOnItemClickListener(this);
		// Refresh and load-more are handled by separate classes that each receive this activity.
		refreshLayout.setPtrHandler(new CommodityManagementRefreshListener(this));
		refreshLayout.setOnLoadMoreListener(new CommodityManagementLoadMoreListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result with request code 4098, the code used in onItemClick, triggers a
		// reload; it reuses the current filters and offset.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				case 4098:
					loadGoods();
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnLeft:
				AppManager.getInstance().finishActivity(activity);
				break;
			case R.id.btnSearch:
				startActivity(new Intent(activity, ManagementSearchActivity.class));
				break;
			case R.id.btnRight:
				// The bottom dialog takes two listeners, one for adding a custom product and one
				// for the base addition.
				DialogHelper.showBottomDialog(activity, R.layout.layout_commodity_management, new AddCustomProductClickListener(this), new CommodityBaseAdditionClickListener(this));
				break;
			case R.id.btnStatus:
				// This local list shadows the status field; the four labels (all states, on shelf,
				// off shelf, sold out) reach the dialog in this order.
				ArrayList<String> status = new ArrayList<String>();
				status.add("全部状态");
				status.add("在架上");
				status.add("已下架");
				status.add("售罄");
				DialogHelper.showGenderDialog(activity, R.layout.gender_select_layout, status, new CommodityStatusSelectListener(this));
				break;
			case R.id.btnCategory:
				// categories is filled only outside this class, by the category request started in
				// afterInit; until it has come, a tap asks for it again instead of opening the dialog.
				if (categories == null) {
					loadCategories();
					break;
				}
				ArrayList<String> category = new ArrayList<String>();
				// Names keep the list's order, so dialog index i is categories.get(i).
				for (int i = 0; i < categories.size(); i++) {
					category.add(categories.get(i).getName());
				}
				// The selection listener gets this activity.
				DialogHelper.showGenderDialog(activity, R.layout.gender_select_layout, category, new CommodityCategorySelectListener(this));
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped item itself is sent as "object"; request code 4098 ties the detail's OK
		// result back to the reload in onActivityResult.
		StoreGoodsInfo goodsInfo = (StoreGoodsInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, StoreProductDetailsActivity.class);
		intent.putExtra("object", goodsInfo);
		startActivityForResult(intent, 4098);
	}
}
