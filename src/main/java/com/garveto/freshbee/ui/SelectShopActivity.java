/*
 * Lets the user pick a store in two steps. initParams reads the city id from the intent's "id"
 * extra, afterInit requests that city's areas, and tapping an area highlights it and requests up
 * to 100 stores in it. Tapping a store saves its name and id to preferences, clears the is_ocean
 * and is_out_business flags, empties the cart table and restarts on MainActivity. One click
 * handler serves both lists and tells them apart by view id.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.util.PrefsHelper;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.ProvinceTabAdapter;
import com.garveto.freshbee.holder.DividedItemViewHolder;
import com.garveto.freshbee.info.AreasInfo;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.ShopInfo;

public class SelectShopActivity extends BaseTitleBarActivity implements
		AdapterView.OnItemClickListener {

	ListView areaListView;
	ListView shopListView;

	private String cityId;

	@Override
	public void initParams() {
		super.initParams();
		// The extras bundle must exist; a launch without extras would throw here.
		Bundle bundle = getIntent().getExtras();
		cityId = bundle.getString("id");
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_select_shop);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.select_area);
		titleBar.setTitle(R.string.select_shop);
		loadAreas();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		areaListView = (ListView) findView(R.id.areaView);
		shopListView = (ListView) findView(R.id.shopView);
	}

	@Override
	public void initData() {
		super.initData();
		areaListView.setOnItemClickListener(this);
		shopListView.setOnItemClickListener(this);
	}

	private void loadAreas() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "location.get.areas");
		params.addBodyParameter("city_id", cityId);
		post(params, new ShopAreasCallBack(this));
	}

	final void loadShops(String areaId) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "store.area.list");
		params.addBodyParameter("areaid", areaId);
		params.addBodyParameter("size", String.valueOf(100));
		post(params, new ShopListCallBack(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.areaView:
			ProvinceTabAdapter adapter = (ProvinceTabAdapter) parent
					.getAdapter();
			// The adapter records the selection, and the loop below repaints only the rows on
			// screen. getChildAt takes an index relative to the first visible row, so with rows 3
			// to 7 visible, position 5 is child 2.
			adapter.setSelectedPosition(position);

			View rowView;
			DividedItemViewHolder viewHolder;
			int left = parent.getFirstVisiblePosition();
			int right = parent.getLastVisiblePosition();
			for (int i = left; i <= right; i++) {
				rowView = parent.getChildAt(i - parent.getFirstVisiblePosition());
				// A fresh holder only binds to the existing row's views. The tapped row gets a
				// white background and the selected colours; every other visible row gets the
				// default ones.
				viewHolder = new DividedItemViewHolder();
				viewHolder.bindViews(rowView);
				if (position == i) {
					viewHolder.itemLayout.setBackgroundColor(getResources()
							.getColor(R.color.white));
					viewHolder.line.setBackgroundColor(getResources().getColor(
							R.color.tab_text_select_color));
					viewHolder.name.setTextColor(getResources().getColor(
							R.color.tab_text_select_color));
				} else {
					viewHolder.itemLayout.setBackgroundColor(getResources()
							.getColor(R.color.province_background_color));
					viewHolder.line.setBackgroundColor(getResources().getColor(
							R.color.transparent));
					viewHolder.name.setTextColor(getResources().getColor(
							R.color.darkGrey));
				}
			}

			AreasInfo areasInfo = (AreasInfo) adapter.getItem(position);
			loadShops(areasInfo.getId());
			break;
		case R.id.shopView:
			ShopInfo shopInfo = (ShopInfo) parent.getItemAtPosition(position);
			PrefsHelper.getInstance(activity).putString("store_name", shopInfo.getName());
			PrefsHelper.getInstance(activity).putString("store_id", shopInfo.getId());
			// The new store starts with both flags cleared, just as SplashActivity sets them on
			// launch.
			PrefsHelper.getInstance(activity).putInt("is_ocean", 0);
			PrefsHelper.getInstance(activity).putInt("is_out_business", 0);
			// 清空购物车里的商品
			DbUtils db = getDbUtils();
			try {
				// Dropping the table removes every cart row, so goods picked under the previous
				// store do not carry over.
				db.dropTable(CartGoodInfo.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
			db.close();
			startActivity(new Intent(activity, MainActivity.class));
			AppManager.getAppManager().finishAllActivity();
			break;
		default:
			break;
		}
	}
}
