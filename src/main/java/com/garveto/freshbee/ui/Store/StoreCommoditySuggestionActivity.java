/*
 * Shows store product suggestions in pages of 20. loadSuggestions posts the user id with the
 * current offset and a fixed size, and passes the reply to a callback built from this activity.
 * offset and pageCount are package-visible and start at 0. The list's scroll listener also gets
 * this activity, so these helpers in the same package can reach the counters and call
 * loadSuggestions again.
 */
package com.garveto.freshbee.ui.Store;

import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

/**
 * 商品建议
 */
public class StoreCommoditySuggestionActivity extends BaseTitleBarActivity {

	ListView commodityList;

	int offset = 0;
	int pageCount = 0;

	final void loadSuggestions() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "smember.advice.list");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		// The int offset is sent as text, so the first request sends "0" and asks for the first 20
		// items.
		params.addBodyParameter("offset", "" + offset);
		params.addBodyParameter("size", "20");
		post(params, new CommoditySuggestionCallBack(this));
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_store_commodity_suggestion);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.me);
		titleBar.setTitle(R.string.commdity_suggestion);
		loadSuggestions();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		commodityList = (ListView) findView(R.id.commodityView);
	}

	@Override
	public void initData() {
		super.initData();
		commodityList.setOnScrollListener(new SuggestionScrollListener(this));
	}

}
