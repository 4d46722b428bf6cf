package com.garveto.freshbee.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links of JoinMeActivity's page in its own web view rather than the browser.
 */
class JoinMeWebViewClient extends WebViewClient {
	JoinMeWebViewClient(JoinMeActivity activity){
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
