/*
 * Shows a web page whose address and title come from the web_url and title extras, both empty when
 * absent. afterInit turns on zoom, the wide viewport and JavaScript, and logs the address. For a
 * logged-in user it then appends the token, user id and saved store id, and finally loads the
 * page. initData attaches the view client and the chrome client.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.util.PrefsHelper;

import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;

/**
 * 
 * @ClassName: WebActivity
 * @Description: 网页页面
 * 
 */
public class WebActivity extends BaseTitleBarActivity {
    private WebView webView;
    ProgressBar progressBar;

    private String pageTitle = "";
    private String pageUrl = "";

    @Override
    public void initParams() {
        super.initParams();
        Intent intent = getIntent();
        // An absent extra leaves the empty default in place, so later string concatenation has a
        // value to work on.
        if (intent.hasExtra("web_url")) {
            pageUrl = intent.getStringExtra("web_url");
        }
        if (intent.hasExtra("title")) {
            pageTitle = intent.getStringExtra("title");
        }
    }

    /**
     * 
     * @Title: initWidgets
     * @Description: 初始化布局
     * @return void
     * @throws
     */
    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_web);
    }

    /**
     * 
     * @Title: afterInit
     * @Description: 初始化完成
     * @return void
     * @throws
     */
    @Override
    public void afterInit() {
        super.afterInit();
        // webView is found in initListeners, so this step needs initListeners to have run first.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);

        titleBar.setTitle(pageTitle);

        // 在附加登录凭据之前记录地址，避免令牌写入日志
        LogUtils.logError(className, pageUrl);

        // The parameters are joined with &, so web_url must already contain a query; e.g.
        // page?id=3 becomes page?id=3&token=…&user_id=…&store_id=…, and a missing store_id adds an
        // empty value.
        if (BaseApplication.isLoggedIn()) {
            pageUrl += "&token=" + BaseApplication.getUserInfo().getToken();
            pageUrl += "&user_id=" + BaseApplication.getUserInfo().getUser_id();
            pageUrl += "&store_id=" + PrefsHelper.getInstance(activity).getString("store_id", "");
        }

        webView.loadUrl(pageUrl);
    }

    /**
     * 
     * @Title: initListeners
     * @Description: 初始化控件
     * @return void
     * @throws
     */
    @Override
    public void initListeners() {
        super.initListeners();
        webView = (WebView) findView(R.id.webView_webpage);
        progressBar = (ProgressBar) findView(R.id.progress_webpage);
    }

    /**
     * 
     * @Title: initData
     * @Description: 注册监听
     * @return void
     * @throws
     */
    @Override
    public void initData() {
        super.initData();
        webView.setWebViewClient(new ApplyShopWebViewClient(this));
        webView.setWebChromeClient(new WebProgressChromeClient(this));
    }
}
