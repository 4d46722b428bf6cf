/*
 * Searches the current store's goods by keyword and shows them in a paged grid, 20 per request
 * from offset, while mirroring the local cart table into each row's count and the cart badge. A
 * search action resets offset and calls searchGoods, whose results go to SearchResultCallBack.
 * onSuccess adds one unit of a good and onFailure removes one, each updating the row views, the
 * GoodInfo and its cart row. onResume re-reads the cart table, so changes made on other screens
 * show when the user returns.
 */
package com.garveto.freshbee.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;
import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.modle.BaseModle;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.util.ToastUtils;
import cn.melvono.framework.view.ClearEditText;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.SearchGoodsAdapter;
import com.garveto.freshbee.holder.SquareGoodsViewHolder;
import com.garveto.freshbee.listener.ResultCallback;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.GoodInfo;
import com.garveto.freshbee.util.CartFlyAnimator;

import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, TextView.OnEditorActionListener, ResultCallback {

	private ImageView btnBack;
	private ClearEditText searchEdit;
	/**
	 * The adapter is cast to SearchGoodsAdapter in markCartGoods, and onResume treats a null
	 * adapter as no results yet.
	 */
	GridView searchView;

	ImageView btnCart;
	private TextView tvCount;

	int offset = 0;
	int totalCount = 0;

	private AlertDialog dialog;

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_search);
	}

	@Override
	public void afterInit() {
		super.afterInit();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		// Views are found here and given listeners in initData, so initData relies on these fields
		// already being set.
		btnBack = (ImageView) findView(R.id.btnBack);
		searchEdit = (ClearEditText) findView(R.id.etSearch);
		searchView = (GridView) findView(R.id.searchView);

		btnCart = (ImageView) findView(R.id.btnCart);
		tvCount = (TextView) findView(R.id.tvCount);
	}

	@Override
	public void initData() {
		super.initData();
		btnBack.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(this);
		searchView.setOnItemClickListener(this);

		btnCart.setOnClickListener(this);

		searchView.setOnScrollListener(new SearchScrollListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnBack:
			AppManager.getAppManager().finishActivity(activity);
			break;
		case R.id.btnCart:
			// close activities until MainActivity is on top, then switch it to the cart
			while (true) {
				// Returning rather than breaking ends the handler once the preference is written;
				// until then each pass finishes whichever activity is on top.
				Activity activity = AppManager.getAppManager().currentActivity();
				if (activity instanceof MainActivity) {
					PrefsHelper.getInstance(this.activity).putInt("actionType",
							2);
					return;
				} else {
					AppManager.getAppManager().finishActivity(activity);
				}
			}
		default:
			break;
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The search action is reported as handled even for blank text, so it is consumed; other
		// actions return false and get default handling.
		boolean handle = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (!StringUtil.isEmpty(searchEdit.getText().toString().trim())) {
				hideSoftInput();

				// A new search starts again from the first page.
				offset = 0;
				searchGoods();
			} else {
				ToastUtils.show(activity, R.string.search_hint);
			}
			handle = true;
		}
		return handle;
	}

	/**
	 * 搜索商品
	 */
	final void searchGoods() {
		// The store id is the one the shop picker saved, or empty if none was saved; the keyword
		// is trimmed and the page size is fixed at 20.
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "goods.search.list");
		params.addBodyParameter("store_id", PrefsHelper.getInstance(activity)
				.getString("store_id", ""));
		String keyword = searchEdit.getText().toString().trim();
		params.addBodyParameter("keyword", keyword);
		params.addBodyParameter("offset", offset + "");
		params.addBodyParameter("size", "20");
		post(params, new SearchResultCallBack(this));
	}

	/**
	 * Loads every cart row, clears the adapter's counts, then gives each grid item the num of the
	 * cart row with the same good_id. For example, a row with good_id 12 and num 3 sets that
	 * item's count to 3. A failed query or a logged-out user leaves all counts cleared.
	 */
	final void markCartGoods() {
		DbUtils db = getDbUtils();
		List<CartGoodInfo> carts = null;
		try {
			carts = db.findAll(CartGoodInfo.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		db.close();
		SearchGoodsAdapter adapter = (SearchGoodsAdapter) searchView
				.getAdapter();
		adapter.clearCounts();
		for (int i = 0; i < adapter.getCount(); i++) {
			GoodInfo info = (GoodInfo) adapter.getItem(i);
			if (carts != null && BaseApplication.isLoggedIn()) {
				for (int j = 0; j < carts.size(); j++) {
					CartGoodInfo cartGood = carts.get(j);
					if (cartGood.getGood_id().equals(info.getId())) {
						// The cart num is stored as a string, so a non-numeric value would throw
						// NumberFormatException here.
						info.setNum(Integer.valueOf(cartGood.getNum()));
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
		db.close();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View convertView,
			int position, long id) {
		// The whole good travels as the "object" extra, which putExtra accepts only for
		// Serializable or Parcelable values.
		GoodInfo info = (GoodInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, ProductDetailsActivity.class);
		intent.putExtra("object", info);
		startActivity(intent);
	}

	/**
	 * Sums the num of every cart row into the badge. Rows of 2 and 3 give a visible 5; no rows, a
	 * failed query or a logged-out user give 0 and an INVISIBLE badge that keeps its layout space.
	 */
	final void refreshCartCount() {
		DbUtils db = getDbUtils();
		List<CartGoodInfo> cartGoods = null;
		try {
			cartGoods = db.findAll(CartGoodInfo.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		db.close();
		int count = 0;
		if (cartGoods != null && BaseApplication.isLoggedIn()) {
			for (int i = 0; i < cartGoods.size(); i++) {
				CartGoodInfo info = cartGoods.get(i);
				count += Integer.valueOf(info.getNum());
			}
		}
		if (count > 0) {
			tvCount.setVisibility(View.VISIBLE);
		} else {
			tvCount.setVisibility(View.INVISIBLE);
		}
		tvCount.setText(count + "");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// markCartGoods uses the adapter directly, so neither sync runs until a search has filled
		// the grid.
		if (searchView.getAdapter() != null) {
			markCartGoods();
			refreshCartCount();
		}
	}

	@Override
	public void onSuccess(ViewHelper holder, BaseModle object) {
		// Adding needs a logged-in user; otherwise only the login screen opens.
		if (!BaseApplication.isLoggedIn()) {
			startActivity(new Intent(activity, LoginActivity.class));
		} else {
			SquareGoodsViewHolder viewHolder = (SquareGoodsViewHolder) holder;
			GoodInfo info = (GoodInfo) object;
			// Stock is a string. "0" means sold out, and a count already equal to the parsed stock
			// is refused: with stock 5, a count of 4 becomes 5 and the next tap shows the limit
			// dialog.
			if ("0".equals(info.getStock())) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("当前产品已售罄");
				builder.setCancelable(true);
				dialog = builder.show();
			} else if (info.getNum() == Integer.valueOf(info.getStock())) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("库存不够了");
				builder.setCancelable(true);
				dialog = builder.show();
			} else {
				// The count is raised first so the cart row below is written with the new value.
				info.setNum(info.getNum() + 1);
				viewHolder.num.setText(String.valueOf(info.getNum()));
				viewHolder.num.setVisibility(View.VISIBLE);
				viewHolder.deleteButton.setVisibility(View.VISIBLE);
				viewHolder.price.setVisibility(View.GONE);

				CartFlyAnimator.startFly(activity,
						viewHolder.addButton, tvCount);
				CartFlyAnimator.setCallback(new ShopNoteListener(this));

				CartGoodInfo cartGood = null;
				DbUtils db = getDbUtils();
				try {
					cartGood = db.findFirst(Selector
							.from(CartGoodInfo.class).where("good_id", "=",
									info.getId()));
				} catch (DbException e) {
					e.printStackTrace();
				}

				// With no row for this good, a new one is built from the GoodInfo, which must
				// carry a category for the pid; otherwise only the existing row's num changes.
				if (cartGood == null) {
					cartGood = new CartGoodInfo();
					cartGood.setNum(String.valueOf(info.getNum()));
					cartGood.setGood_id(info.getId());
					cartGood.setGoods_name(info.getGoods_name());
					cartGood.setPic(info.getPic());
					cartGood.setPid(info.getCategory().getPid());
					cartGood.setPrice(info.getPrice());
					cartGood.setStock(info.getStock());
					cartGood.setSpec(info.getSpec());
					try {
						db.save(cartGood);
					} catch (DbException e) {
						e.printStackTrace();
					}
				} else {
					cartGood.setNum(String.valueOf(info.getNum()));
					try {
						db.update(cartGood);
					} catch (DbException e) {
						e.printStackTrace();
					}
				}
				refreshCartCount();
			}
		}
	}

	@Override
	public void onFailure(ViewHelper holder, BaseModle object) {
		// Reverses one add: the count drops by one, a "del" note is broadcast and the cart row
		// takes the new count. At zero or below, the row is deleted and the price shows again in
		// place of the count; from 1, the row is updated to 0 and then deleted.
		SquareGoodsViewHolder viewHolder = (SquareGoodsViewHolder) holder;
		GoodInfo info = (GoodInfo) object;
		info.setNum(info.getNum() - 1);
		viewHolder.num.setText(String.valueOf(info.getNum()));
		Intent intent = new Intent();
		intent.setAction("action_shop_note");
		intent.putExtra("note_type", "del");
		activity.sendBroadcast(intent);

		CartGoodInfo cartGood = null;
		DbUtils db = getDbUtils();
		try {
			cartGood = db.findFirst(Selector.from(CartGoodInfo.class)
					.where("good_id", "=", info.getId()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// With no row, for example after a failed query, the update and delete are skipped, but
		// the views and badge still follow the lowered count.
		if (cartGood != null) {
			cartGood.setNum(String.valueOf(info.getNum()));
			try {
				db.update(cartGood);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		if (info.getNum() <= 0) {
			try {
				if (cartGood != null) {
					db.delete(cartGood);
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
			viewHolder.num.setVisibility(View.GONE);
			viewHolder.deleteButton.setVisibility(View.GONE);
			viewHolder.price.setVisibility(View.VISIBLE);
		}
		refreshCartCount();
	}
}
