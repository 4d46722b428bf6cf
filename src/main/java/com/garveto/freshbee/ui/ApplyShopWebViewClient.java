/*
 * WebViewClient that keeps navigation inside the given WebView by loading each followed link into
 * that same view. Page start and finish only defer to the base class.
 */
package com.garveto.freshbee.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ApplyShopWebViewClient extends WebViewClient {
	final Activity activity;
	ApplyShopWebViewClient(Activity activity){
		this.activity = activity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		view.loadUrl(url);
		// Returning true tells WebView that the app has handled the URL itself.
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		super.onPageFinished(view, url);
	}
}
