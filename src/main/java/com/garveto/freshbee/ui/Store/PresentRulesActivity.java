/*
 * Fetches the withdrawal rules once the title bar is set up and passes the reply to a callback
 * built from this activity. rulesView is package-visible and holds the tvContent view found in
 * initListeners.
 */
package com.garveto.freshbee.ui.Store;

import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

/**
 * 提现规则
 */
public class PresentRulesActivity extends BaseTitleBarActivity {

	TextView rulesView;

	private void loadRules() {
		RequestParams params = new RequestParams();
		// This request carries only the method name, with no user id or paging values.
		params.addBodyParameter("method", "sfunds.tixian.rule");
		post(params, new PresentRulesCallback(this));
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_present_rules);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.store_income);
		titleBar.setTitle(R.string.present_rules);
		loadRules();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		rulesView = (TextView) findView(R.id.tvContent);
	}

}
