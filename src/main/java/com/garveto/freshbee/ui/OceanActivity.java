/*
 * Shows a notice with the store's opening and closing times from BaseApplication's store info.
 * Exit finishes screens until a MainActivity is current, then leaves flags so its next resume
 * switches to tab 1 and sees is_ocean set.
 */
package com.garveto.freshbee.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.PrefsHelper;

import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;

public class OceanActivity extends BaseActivity implements View.OnClickListener {

    private TextView contentText;
    private TextView exitButton;

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_ocean);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        contentText.setText("小店已经打洋，营业时间：" + BaseApplication.getStoreInfo().getOpen_time() + "－" + BaseApplication.getStoreInfo().getClose_at());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        exitButton = (TextView) findView(R.id.btnExit);
        contentText = (TextView) findView(R.id.tvContent);
    }

    @Override
    public void initData() {
        super.initData();
        exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnExit:
                // Finishes one activity per pass; the loop ends only when AppManager reports a
                // MainActivity as current, and that one is kept.
                while (true) {
                    Activity activity = AppManager.getInstance().currentActivity();
                    if (activity instanceof MainActivity) {
                        // MainActivity.onResume reads actionType 1 once and shows the shop tab.
                        PrefsHelper.getInstance(this.activity).putInt("actionType", 1);
                        PrefsHelper.getInstance(this.activity).putInt("is_ocean", 1);
                        break;
                    }
                    AppManager.getInstance().finishActivity(activity);
                }
                break;
        }
    }

}
