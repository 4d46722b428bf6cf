/*
 * Lists the store's withdrawal records in pages of 20. loadRecords posts the user id, the fixed
 * size and the current offset, and hands the reply to a callback built from this activity. offset
 * and pageCount are package-visible and start at 0, so the first request asks for offset 0. The
 * list's scroll listener also receives this activity.
 */
package com.garveto.freshbee.ui.Store;

import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

public class PresentRecordActivity extends BaseTitleBarActivity {

	ListView recordList;

	int offset = 0;
	int pageCount = 0;

	final void loadRecords() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sfunds.tixian.list");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("size", "20");
		// Concatenating with "" turns the int into request text; for example, offset 40 is sent as
		// "40".
		params.addBodyParameter("offset",  "" + offset);
		post(params, new PresentRecordCallback(this));
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_present_record);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.store_income);
		titleBar.setTitle(R.string.present_record);
		loadRecords();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		recordList = (ListView) findView(R.id.recordView);
	}

	@Override
	public void initData() {
		super.initData();
		recordList.setOnScrollListener(new PresentRecordScrollListener(this));
	}

}
