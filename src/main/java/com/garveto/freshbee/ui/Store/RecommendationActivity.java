/*
 * Lists the goods the store manager recommends. afterInit adds a title-bar action built from this
 * activity. It also posts a runnable built from this activity on the pull-to-refresh layout after
 * 150 ms. The refresh handler and the reply callback receive this activity too, and loadGoods is
 * package-visible so they can call it. A RESULT_OK result for request code 4098 reloads the list,
 * and tapping a row opens that item in the product details screen.
 */
package com.garveto.freshbee.ui.Store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.StoreGoodsInfo;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

/**
 * 店长推荐
 */
public class RecommendationActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener {

	ListView goodsList;
	TextView countView;
	PtrClassicFrameLayout refreshLayout;

	final void loadGoods() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "srecommend.goods.list");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		post(params, new RecommendationCallback(this));
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_recommendation);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setTitle(R.string.treasurer_recommended);
		titleBar.setActionTextColor(Color.WHITE);
		titleBar.addAction(new RecommendationAddClickAction(this, "添加商品"));
		// The delayed post runs the runnable on the UI thread 150 ms later, after the current
		// setup code has returned.
		refreshLayout.postDelayed(new RecommendationRefreshRunnable(this), 150);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		goodsList = (ListView) findView(R.id.ationView);
		refreshLayout = (PtrClassicFrameLayout) findView(R.id.frameLayout);
		countView = (TextView) findView(R.id.tvCount);
	}

	@Override
	public void initData() {
		super.initData();
		goodsList.setOnItemClickListener(this);
		refreshLayout.setPtrHandler(new RecommendationRefreshHandler(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, or RESULT_OK with a request code other than 4098, leaves the list
		// unchanged.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case 4098:
				loadGoods();
				break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast expects the adapter to hold StoreGoodsInfo items. The object travels as the
		// "object" extra, so it has to be Serializable or Parcelable for putExtra to accept it.
		StoreGoodsInfo goods = (StoreGoodsInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, StoreProductDetailsActivity.class);
		intent.putExtra("object", goods);
		startActivity(intent);
	}

}
