/*
 * Lets a store set its delivery fee and the order amount above which delivery is free. afterInit
 * fills the form from the cached store info. A freight above zero turns the toggle on and shows
 * the inputs and the save button; any other value turns it off, hides them and puts "0" in both
 * inputs. Saving posts both trimmed values with the user id, and the reply goes to a callback
 * object built from this activity. Views are found in initListeners before initData attaches the
 * toggle listener and the click listener.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.util.ToastUtils;
import cn.melvono.framework.view.ToggleButton;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

public class PostageSettingsActivity extends BaseTitleBarActivity implements View.OnClickListener {

	TextView saveButton;
	LinearLayout openLayout;
	EditText freightInput;
	EditText freeFreightInput;
	private ToggleButton toggleOpen;

	private void submitFreight() {
		// Only the freight field is required: blank text trims to "" and shows the hint toast. An
		// empty free-shipping threshold is still sent, as an empty string.
		if (StringUtil.isEmpty(freightInput.getText().toString().trim())) {
			ToastUtils.showToast(activity, R.string.postage_hint);
		} else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("method", "smember.set.freight");
			params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
			params.addBodyParameter("freight", freightInput.getText().toString().trim());
			params.addBodyParameter("freight_free", freeFreightInput.getText().toString().trim());
			post(params, new PostageSettingsCallback(this));
		}
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_postage_settings);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.me);
		titleBar.setTitle(R.string.postage_settings);
		if (BaseApplication.getUserInfo() != null) {
			// Double.valueOf parses the stored freight text. For example, "8" gives 8.0 and opens
			// the settings, while "0" or "-1" keeps them closed.
			if (Double.valueOf(BaseApplication.getStoreInfo().getFreight()) > 0) {
				toggleOpen.setToggleOn();
				freightInput.setText(BaseApplication.getStoreInfo().getFreight());
				freeFreightInput.setText(BaseApplication.getStoreInfo().getFree_price());
				saveButton.setVisibility(View.VISIBLE);
				openLayout.setVisibility(View.VISIBLE);
			} else {
				toggleOpen.setToggleOff();
				saveButton.setVisibility(View.GONE);
				openLayout.setVisibility(View.GONE);
				// With delivery fees off, both inputs hold "0" rather than staying blank.
				freightInput.setText("0");
				freeFreightInput.setText("0");
			}
		}
	}

	@Override
	public void initListeners() {
		super.initListeners();
		toggleOpen = (ToggleButton) findView(R.id.btnOpen);
		saveButton = (TextView) findView(R.id.btnSave);
		openLayout = (LinearLayout) findView(R.id.layoutOpen);
		freightInput = (EditText) findView(R.id.etFreight);
		freeFreightInput = (EditText) findView(R.id.etFreeFreight);
	}

	@Override
	public void initData() {
		super.initData();
		toggleOpen.setOnToggleChanged(new PostageSettingsVisibilityListener(this));
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSave:
			submitFreight();
			break;
		}
	}

}
