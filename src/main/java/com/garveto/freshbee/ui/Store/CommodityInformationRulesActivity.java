/*
 * Shows the publishing rules: afterInit sets the title and posts sstore.publish.rule, and
 * CommodityRulesRequestCallBack gets this activity for the reply. tvContent is looked up in
 * initListeners, is package-visible and is not written in this class.
 */
package com.garveto.freshbee.ui.Store;

import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

public class CommodityInformationRulesActivity extends BaseTitleBarActivity {
	// 规则内容
	TextView tvContent;

	private void loadRule() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sstore.publish.rule");
		post(params, new CommodityRulesRequestCallBack(this));
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_present_rules);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setTitle(R.string.release_rule);
		loadRule();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		tvContent = (TextView) findView(R.id.tvContent);
	}
}
