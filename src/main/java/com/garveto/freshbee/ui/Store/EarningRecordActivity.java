/*
 * Shows the store's earning records: afterInit sets the title bar and posts sfunds.profit.list
 * with a fixed page size of 20, and the reply goes to EarningRecordCallback. totalView and
 * earningList are package-visible and not filled in this class; the scroll listener attached in
 * initData receives this activity, as does the callback.
 */
package com.garveto.freshbee.ui.Store;

import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

public class EarningRecordActivity extends BaseTitleBarActivity {
	// 收益
	TextView totalView;
	// 收益列表
	ListView earningList;
	// 请求偏移量
	int offset = 0;
	// 第几页
	int page = 0;

	/**
	 * Package-visible and final, so the scroll listener and callback handed this activity can call
	 * it; offset is sent as it stands.
	 */
	final void loadEarnings() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sfunds.profit.list");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("size", "20");
		params.addBodyParameter("offset", "" + offset);
		post(params, new EarningRecordCallback(this));
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_earning_record);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.store_income);
		titleBar.setTitle(R.string.earnings_record);
		loadEarnings();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		earningList = (ListView) findView(R.id.earningView);
		totalView = (TextView) findView(R.id.tvTotal);
	}

	@Override
	public void initData() {
		super.initData();
		earningList.setOnScrollListener(new EarningRecordScrollListener(this));
	}
}
