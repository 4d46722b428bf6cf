/*
 * Fetches the prepay id and then builds payReq off the main thread. Back on the main thread, it
 * registers the app with the WeChat API and sends the request.
 */
package com.garveto.freshbee.ui;

import android.os.AsyncTask;

class WechatPayTask extends AsyncTask<Void, Void, String> {
	final PayWayActivity activity;
	WechatPayTask(PayWayActivity activity){
		this.activity=activity;
	}
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected String doInBackground(Void... params) {
		activity.fetchPrepayId();
		activity.buildPayReq();
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
		activity.wxApi.sendReq(activity.payReq);
	}

}
