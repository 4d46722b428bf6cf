/*
 * Shows the store's income records as a paged list. afterInit builds an empty list and adapter,
 * then asks for the first page. AccountRecordCallBack, the pull-to-refresh handler, the load-more
 * listener and the scroll listener all hold this activity and share its offset, pageCount and
 * records state.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.view.ExpandableLayoutListView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.AccountRecordAdapter;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.AccountRecordInfo;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountRecordActivity extends BaseTitleBarActivity
{
	int offset = 0;
	int pageCount = 0;
	ExpandableLayoutListView recordList;
	PtrClassicFrameLayout refreshLayout;
	private List<AccountRecordInfo> records;
	AccountRecordAdapter adapter;

	/**
	 * Requests 20 records from sfunds.revenue.list, starting at the current offset, so the caller
	 * sets offset before calling. The reply is handled by AccountRecordCallBack.
	 */
	final void loadRecords()
	{
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sfunds.revenue.list");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("size", "20");
		params.addBodyParameter("offset", "" + offset);
		post(params, new AccountRecordCallBack(this));
	}

	@Override
	public void initWidgets()
	{
		setContentView(R.layout.activity_account_record);
	}

	@Override
	public void afterInit()
	{
		super.afterInit();
		titleBar.setLeftText(R.string.store_income);
		titleBar.setTitle(R.string.account_record);

		records = new ArrayList<>();
		adapter = new AccountRecordAdapter(activity, records);
		recordList.setAdapter(adapter);

		loadRecords();
	}

	@Override
	public void initListeners()
	{
		super.initListeners();
		// afterInit and initData use these views, so this lookup has to run before them.
		recordList = (ExpandableLayoutListView)findView(R.id.accountrecordView);
		refreshLayout = (PtrClassicFrameLayout)findView(R.id.frameLayout);
	}

	@Override
	public void initData()
	{
		super.initData();

		// The list's scroll listener is given refreshLayout's own bottom-scroll listener. The
		// layout then gets a pull handler and a load-more listener, each tied to this activity.
		recordList.setOnScrollListener(new AccountRecordScrollListener(this, refreshLayout.getOnScrollBottomListener()));
		refreshLayout.setPtrHandler(new AccountRecordRefreshListener(this));
		refreshLayout.setOnLoadMoreListener(new AccountRecordLoadMoreListener(this));
	}
}
