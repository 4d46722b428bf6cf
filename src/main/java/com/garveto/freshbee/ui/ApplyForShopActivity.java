/*
 * Shows the shop application page in a WebView under the title bar. A share action is added to the
 * bar, and ApplyShopWebViewClient is attached as the view's client.
 */
package com.garveto.freshbee.ui;

import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garveto.freshbee.R;

public class ApplyForShopActivity extends BaseTitleBarActivity {

    private WebView webView;

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_apply_for_shop);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setLeftText(R.string.me);
        titleBar.setTitle(R.string.apply_for_shop);
        titleBar.setActionTextColor(Color.WHITE);
        // Adds a share action to the title bar, labelled with the share string.
        titleBar.addAction(new ShareClickListener(this, getString(R.string.share)));

        //设置内置缩放控件SupportZoom
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        //设置首次UI显示比例
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        // A wide viewport with overview mode lays the page out at its full width, scaled to fit
        // the screen. The zoom settings above let the user enlarge it.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        //设置滚动条隐藏
        webView.setVerticalScrollBarEnabled(false);
        // webView is looked up in initListeners and must already be set when the page loads here.
        webView.loadUrl("http://www.apply.example/index_m.php");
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
