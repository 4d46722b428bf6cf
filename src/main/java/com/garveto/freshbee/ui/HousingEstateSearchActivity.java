/*
 * Searches residential estates by keyword and, once one is picked, makes it the current store and
 * reopens the main screen. The keyboard's search action resets offset and requests the first page.
 * HouseSearchCallback handles the replies, and HouseSearchScrollListener is attached to the list.
 * Picking a row writes the store into preferences, drops the cart table and closes the tracked
 * activities.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.util.ToastUtils;
import cn.melvono.framework.view.ClearEditText;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.HouseSearchInfo;

/**
 * ActivityName:HousingEstateSearchActivity</br>
 * 小区搜索
 */
public class HousingEstateSearchActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, OnEditorActionListener {

	private ClearEditText searchEdit;
	private ImageView backButton;
	ListView houseListView;
	/**
	 * Paging start for searchHouses; reset to 0 at each new search.
	 */
	int offset = 0;
	int totalCount = 0;

	@Override
	public void initWidgets() {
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
		searchEdit = (ClearEditText) findView(R.id.etSearch);
		houseListView = (ListView) findView(R.id.houseView);
	}

	@Override
	public void initData() {
		super.initData();
		backButton.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(this);
		houseListView.setOnItemClickListener(this);
		houseListView.setOnScrollListener(new HouseSearchScrollListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			AppManager.getInstance().finishActivity(activity);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// A blank or space-only keyword only shows a hint toast, and the action is still
			// reported as handled.
			if (!StringUtil.isEmpty(searchEdit.getText().toString().trim())) {
				hideSoftInput();
				offset = 0;
				searchHouses();
			} else {
				ToastUtils.showToast(activity, R.string.search_housing);
			}
			// Returning true consumes the search action; every other editor action returns false,
			// so default handling goes on.
			return true;
		}
		return false;
	}

	/**
	 * Requests 20 results from offset using the trimmed text in the box at call time, so a later
	 * page uses whatever is typed at that moment.
	 */
	final void searchHouses() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "store.search.list");
		params.addBodyParameter("keyword", searchEdit.getText().toString()
				.trim());
		params.addBodyParameter("offset", offset + "");
		params.addBodyParameter("size", "20");
		post(params, new HouseSearchCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HouseSearchInfo houseInfo = (HouseSearchInfo) parent
				.getItemAtPosition(position);
		// Saves the chosen store's name and id and sets the is_ocean and is_out_business flags to
		// 0. CouponActivity reads store_id from these same preferences.
		PrefsHelper.getInstance(activity).putString("store_name",
				houseInfo.getName());
		PrefsHelper.getInstance(activity).putString("store_id",
				houseInfo.getId());
		PrefsHelper.getInstance(activity).putInt("is_ocean", 0);
		PrefsHelper.getInstance(activity).putInt("is_out_business", 0);
		// Dropping the CartGoodInfo table empties any saved cart when the store changes; a
		// DbException is only printed and the switch continues.
		DbUtils db = getDbUtils();
		try {
			db.dropTable(CartGoodInfo.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		db.close();
		// The new main screen is started before AppManager finishes all activities, so the app
		// reopens with the newly chosen store.
		Intent intent = new Intent(activity, MainActivity.class);
		startActivity(intent);
		AppManager.getInstance().finishAllActivity();

	}

}
