/*
 * Tells the user the store is closed, showing the stop reason and the formatted reopening time
 * from BaseApplication's store info. Switch opens StoreSwitchLocationActivity to choose another
 * store; Exit finishes screens until MainActivity is current and leaves flags for it.
 */
package com.garveto.freshbee.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.DateUtils;
import cn.melvono.framework.util.PrefsHelper;

import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;

public class OutOfBusinessActivity extends BaseActivity implements View.OnClickListener {

    private TextView contentView;
    private TextView timeView;
    private TextView switchButton;
    private TextView exitButton;

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_out_of_business);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        contentView.setText(BaseApplication.getStoreInfo().getStop_reason());
        // getWork_at goes through DateUtils.formatTimestamp and is prefixed with the opening-time
        // label.
        timeView.setText("开店时间：" + DateUtils.formatTimestamp(BaseApplication.getStoreInfo().getWork_at()));

    }

    @Override
    public void initListeners() {
        super.initListeners();
        switchButton = (TextView) findView(R.id.btnSwith);
        exitButton = (TextView) findView(R.id.btnExit);
        contentView = (TextView) findView(R.id.tvContent);
        timeView = (TextView) findView(R.id.tvTime);
    }

    @Override
    public void initData() {
        super.initData();
        switchButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSwith:
                // Starts the location screen on top without finishing this one.
                startActivity(new Intent(activity, StoreSwitchLocationActivity.class));
                break;
            case R.id.btnExit:
                // Same unwinding as in OceanActivity: finish whatever AppManager reports as
                // current until it is a MainActivity, which is kept.
                while (true) {
                    Activity activity = AppManager.getInstance().currentActivity();
                    if (activity instanceof MainActivity) {
                        // actionType 0 makes MainActivity show the home tab once on its next
                        // resume; is_out_business is stored as 1 alongside.
                        PrefsHelper.getInstance(this.activity).putInt("actionType", 0);
                        PrefsHelper.getInstance(this.activity).putInt("is_out_business", 1);
                        break;
                    }
                    AppManager.getInstance().finishActivity(activity);
                }
                break;
        }
    }

}
