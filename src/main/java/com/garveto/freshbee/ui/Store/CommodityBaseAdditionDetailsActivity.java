/*
 * Shows one goods item passed in the intent extra "object" and lets the user enter a purchase
 * price, a sale price and a stock count, then posts them with method sstore.goods.copy, handing
 * the reply to CommodityDetailsRequestCallBack. initParams reads the item, initListeners looks up
 * the views, initData attaches the handlers and afterInit fills the views from the item. afterInit
 * needs both the item and the view fields, so it relies on those steps having run first. The back
 * button, or any touch on the upper layout, finishes the page through AppManager.
 */
package com.garveto.freshbee.ui.Store;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.StoreGoodsInfo;
import com.garveto.freshbee.util.ImageLoadHelper;

public class CommodityBaseAdditionDetailsActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {
	// 上方布局，触摸时关闭页面
	private LinearLayout layoutMain;
	// 浮层布局
	private LinearLayout layoutContent;
	// 返回按钮
	private ImageView btnBack;
	// 产品图片
	private ImageView ivImage;
	// 产品名称
	private TextView tvName;
	// 产品类型
	private TextView tvCategory;
	// 产品规格
	private TextView tvUnit;
	// 进货价格
	private EditText productPriceView;
	// 售价
	private EditText priceView;
	// 库存
	private EditText stockView;
	// 提交
	private TextView btnCommit;
	/**
	 * Set only in initParams from the "object" extra; afterInit and submitGoodsCopy dereference it
	 * without a null check.
	 */
	private StoreGoodsInfo goodsInfo;

	/**
	 * Sends the three inputs as trimmed text without checking them here, so an empty field goes
	 * out as an empty string.
	 */
	private void submitGoodsCopy() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sstore.goods.copy");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo()
				.getUser_id());
		params.addBodyParameter("goods_id", goodsInfo.getId());
		params.addBodyParameter("purchase_price", productPriceView
				.getText().toString().trim());
		params.addBodyParameter("price", priceView
				.getText().toString().trim());
		params.addBodyParameter("stock", stockView.getText().toString()
				.trim());
		post(params, new CommodityDetailsRequestCallBack(this));
	}

	/**
	 * The token is added on top of the base class's common parameters, and only while a user is
	 * logged in.
	 */
	@Override
	public void addCommonParams(RequestParams params) {
		super.addCommonParams(params);
		if(BaseApplication.isLoggedIn()) {
			params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());

		}
	}

	@Override
	public void initParams() {
		super.initParams();
		goodsInfo = (StoreGoodsInfo) getIntent().getSerializableExtra("object");
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_commodity_base_addition_details);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		ImageLoadHelper.displayImage(goodsInfo.getPic(), ivImage);
		tvName.setText(goodsInfo.getName());
		tvUnit.setText(goodsInfo.getSpec());
		// Joins the parent category name and the category name with a hyphen: pname "Fruit" and
		// name "Apple" show "Fruit-Apple". A null category would throw here.
		tvCategory.setText(goodsInfo.getCategory().getPname() +"-"+goodsInfo.getCategory().getName());
	}

	@Override
	public void initListeners() {
		super.initListeners();
		// Despite the method's name, this is where every view field is looked up; initData and
		// afterInit use these fields.
		layoutMain = (LinearLayout) findView(R.id.layoutMain);
		layoutContent = (LinearLayout) findView(R.id.layoutContent);
		btnBack = (ImageView) findView(R.id.btnBack);
		ivImage = (ImageView) findView(R.id.ivImage);
		tvName = (TextView) findView(R.id.tvName);
		tvCategory = (TextView) findView(R.id.tvCategory);
		tvUnit = (TextView) findView(R.id.tvUnit);
		productPriceView = (EditText) findView(R.id.tvProductPrice);
		priceView = (EditText) findView(R.id.tvPrice);
		stockView = (EditText) findView(R.id.tvStock);
		btnCommit = (TextView) findView(R.id.btnCommint);
	}

	@Override
	public void initData() {
		super.initData();
		btnCommit.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		layoutMain.setOnTouchListener(this);
		// onClick has no case for this layout, so a click on the overlay reaches the switch and
		// does nothing.
		layoutContent.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btnCommint:
				submitGoodsCopy();
				break;
			case R.id.btnBack:
				AppManager.getInstance().finishActivity(activity);
				break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
			case R.id.layoutMain:
				AppManager.getInstance().finishActivity(activity);
				break;
		}
		// Returns true for every view and event, consuming the touch; any event on layoutMain
		// finishes the page, not only a completed tap.
		return true;
	}
}
