package com.garveto.freshbee.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links of WebActivity's page in its own web view rather than the browser.
 */
class WebPageViewClient extends WebViewClient {
	WebPageViewClient(WebActivity activity){
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
