/*
 * Base class for screens that have a title bar. It looks up the bar with id titleBar and gives it
 * a back icon, white text and a back click handler. It also adds the login token to requests built
 * through addCommonParams while a user is logged in.
 */
package com.garveto.freshbee.ui;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.view.TitleBar;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;

public abstract class BaseTitleBarActivity extends BaseActivity {

    public TitleBar titleBar;

    @Override
    public void addCommonParams(RequestParams params) {
        super.addCommonParams(params);
        if (BaseApplication.isLoggedIn()) {
            params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setLeftImageResource(R.mipmap.ic_back);
        titleBar.setLeftTextColor(R.color.white);
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftClickListener(new BackClickListener(this));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        titleBar = (TitleBar) findView(R.id.titleBar);
    }

    /**
     * Closes this screen through AppManager; subclasses can override it.
     */
    protected void goBack() {
        AppManager.getInstance().finishActivity(activity);
    }

}
