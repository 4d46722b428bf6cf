/*
 * Lists orders for one revenue type and time, both read from the launching intent. initParams
 * reads "type" into status and "time"; afterInit picks the title from status and posts
 * sfunds.revenue.detail with a page size of 20. Paging goes through a scroll listener handed this
 * activity, and tapping a row opens that order's details.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melvono.framework.log.LogUtils;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.FundRevenueInfo;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

public class FundsRevenueActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener {
	// 到帐订单列表
	ListView fundsList;
	// 类型
	private int status;
	// 时间
	private String time;
	// 请求偏移量
	int offset = 0;
	// 第几页
	int page = 0;

	/**
	 * Sends time as read from the intent; if the extra was missing it is null.
	 */
	final void loadRevenue() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sfunds.revenue.detail");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("time", time);
		params.addBodyParameter("status", "" + status);
		params.addBodyParameter("offset", "" + offset);
		params.addBodyParameter("size", "20");
		post(params, new FundsRevenueCallback(this));
	}

	@Override
	public void initParams() {
		super.initParams();
		// A missing "type" extra defaults to 0, the pending-arrival case.
		status = getIntent().getIntExtra("type", 0);
		time = getIntent().getStringExtra("time");
		// Logs the type at error level, under className.
		LogUtils.logErrorMessage(className, "" + status);
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_funds_revenue);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		// 0待到账 1已到账 2货到付款
		switch (status) {
			case 0:
				// 待到账
				titleBar.setTitle("待到帐订单");
				break;
			case 1:
				// 已到账
				titleBar.setTitle("到帐订单");
				break;
			case 2:
				// 货到付款
				titleBar.setTitle("货到付款订单");
				break;
		}
		loadRevenue();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		fundsList = (ListView) findView(R.id.fundsView);
	}

	@Override
	public void initData() {
		super.initData();
		fundsList.setOnItemClickListener(this);
		fundsList.setOnScrollListener(new FundsRevenueScrollListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes only the row's order id as "id" to the order details page, without waiting for a
		// result.
		FundRevenueInfo revenueInfo = (FundRevenueInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, StoreOrderDetailsActivity.class);
		intent.putExtra("id", revenueInfo.getOrder_id());
		startActivity(intent);
	}
}
