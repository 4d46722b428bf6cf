/*
 * Lists the current store's customer comments in pages of 20, counted by offset, under a header
 * row that holds a tip text. addCommonParams adds the user's token to request parameters when
 * logged in. loadEvaluations sends the store id saved in preferences, and results go to
 * StoreEvaluationCallBack.
 */
package com.garveto.freshbee.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvono.framework.util.PrefsHelper;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;

public class StoreEvaluationActivity extends BaseTitleBarActivity implements
		AdapterView.OnItemClickListener {

	ListView evaluationList;
	TextView evaluationTip;

	int offset = 0;
	int totalCount = 0;

	@Override
	public void addCommonParams(RequestParams params) {
		super.addCommonParams(params);
		if (BaseApplication.isLoggedIn()) {
			params.addBodyParameter("token", BaseApplication.getUserInfo()
					.getToken());
		}
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_store_evaluation);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.back);
		titleBar.setTitle(R.string.store_evaluation);
		titleBar.setActionTextColor(Color.WHITE);

		loadEvaluations();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		evaluationList = (ListView) findView(R.id.evaluationView);
		View view = View.inflate(activity, R.layout.layout_evaluation_head,
				null);
		evaluationTip = (TextView) findChildView(view, R.id.tvEvaluation);
		// The header is added here, before any adapter is set, which older Android versions
		// require for addHeaderView; it also shifts list positions by one.
		evaluationList.addHeaderView(view);
	}

	@Override
	public void initData() {
		super.initData();
		evaluationList.setOnItemClickListener(this);
		evaluationList.setOnScrollListener(new StoreEvaluationScrollListener(
				this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	final void loadEvaluations() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "store.comment.list");
		params.addBodyParameter("store_id", PrefsHelper.getInstance(activity)
				.getString("store_id", ""));
		// An offset of 0 asks for the first page.
		params.addBodyParameter("offset", offset + "");
		params.addBodyParameter("size", "20");
		post(params, new StoreEvaluationCallBack(this));
	}
}
