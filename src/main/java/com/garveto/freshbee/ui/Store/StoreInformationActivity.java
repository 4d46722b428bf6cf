/*
 * Edits the store's name, phone and delivery text. afterInit adds a save action built from this
 * activity, then requests the current values, whose reply goes to a data callback. saveInfo is
 * package-visible; it posts the three trimmed fields with the user id, and a separate callback
 * handles that reply. The inputs are found in initListeners and are package-visible, so classes in
 * this package can read or fill them.
 */
package com.garveto.freshbee.ui.Store;

import android.graphics.Color;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

public class StoreInformationActivity extends BaseTitleBarActivity {

	EditText nameInput;
	EditText phoneInput;
	EditText addressInput;

	final void saveInfo() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sstore.set.info");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("name", nameInput.getText().toString().trim());
		params.addBodyParameter("phone", phoneInput.getText().toString().trim());
		// The address field's text is sent under the "peisong" key.
		params.addBodyParameter("peisong", addressInput.getText().toString().trim());
		post(params, new StoreInformationCallBack(this));
	}
	
	/**
	 * This request sends only the user id, and differs from saveInfo in its method name and in the
	 * callback that handles the reply.
	 */
	private void loadInfo(){
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "sstore.get.info");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		post(params, new StoreInformationDataCallBack(this));
	}
	

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_store_information);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setTitle(R.string.store_info);
		titleBar.setActionTextColor(Color.WHITE);
		titleBar.addAction(new StoreInformationAction(this, getString(R.string.save)));
		loadInfo();
		if (BaseApplication.getStoreInfo() != null) {
		}
	}

	@Override
	public void initListeners() {
		super.initListeners();

		nameInput = (EditText) findView(R.id.etName);
		phoneInput = (EditText) findView(R.id.etPhone);
		addressInput = (EditText) findView(R.id.etAddress);
	}

}
