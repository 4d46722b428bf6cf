package com.garveto.freshbee.ui;

import com.garveto.freshbee.R;

/**
 * 
 * @ClassName: UserServiceActivity
 * @Description: 用户服务页面
 * 
 */
public class UserServiceActivity extends BaseTitleBarActivity {
    /**
     * 
     * @Title: initWidgets
     * @Description: 初始化布局
     * @return void
     * @throws
     */
    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_user_service);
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
        titleBar.setLeftText(R.string.login);
        titleBar.setTitle(R.string.user_service);
    }
}
