/*
 * Shows a remote join-us web page in a WebView with zoom, a wide viewport and JavaScript enabled,
 * while ApplyShopWebViewClient handles its page loading.
 */
package com.garveto.freshbee.ui;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garveto.freshbee.R;

/**
 * ActivityName:JoinMeActivity</br>
 * 加入我们
 */
public class JoinMeActivity extends BaseTitleBarActivity {

	private WebView webView;

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_join_me);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.me);
		titleBar.setTitle(R.string.join_us);
		// A wide viewport with overview mode fits the page width to the screen. The CLOSE default
		// zoom and the built-in controls let the user zoom in.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.loadUrl("http://api.shop.example/h5/joinus");
	}

	@Override
	public void initListeners() {
		super.initListeners();
		webView = (WebView) findView(R.id.webView);
	}

	@Override
	public void initData() {
		super.initData();
		webView.setWebViewClient(new ApplyShopWebViewClient(this));
	}

}
