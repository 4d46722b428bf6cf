/*
 * Manages whether the store is suspended. afterInit reads BaseApplication's store info: state "1"
 * turns the toggle on, shows the suspension section and fills the open date and reason; any other
 * state turns the toggle off and hides the section. BusinessStatusVisibilityListener handles
 * toggle changes. The open-date row offers the next 30 days and the reason row offers one fixed
 * text, each through its own selection listener. Commit sends "1" or "0" from the toggle, along
 * with the two shown texts.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.framework.util.DateUtils;
import cn.melvono.framework.view.ToggleButton;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.ui.BaseTitleBarActivity;
import com.garveto.freshbee.util.DialogHelper;

import java.util.ArrayList;

/**
 * 类描述：停业管理
 */
public class SuspensionOfBusinessActivity extends BaseTitleBarActivity implements
        OnClickListener {

    /**
     * Package-private, like the next three fields, so the selection and toggle listeners in this
     * package can reach them.
     */
    ToggleButton openToggle;
    LinearLayout suspensionLayout;
    TextView openTimeView;
    TextView reasonView;
    private TextView commitButton;
    private LinearLayout openTimeLayout;
    private LinearLayout reasonLayout;

    private void submitStatus() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "smember.set.business");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        // Toggle on maps to "1" and off to "0", the same value afterInit treats as the suspended
        // state.
        params.addBodyParameter("status", openToggle.getToggleOn() ? "1"
                : "0");
        // Sends the displayed text as is, either a date chosen in the picker or the formatted
        // work_at value.
        params.addBodyParameter("open_time", openTimeView.getText().toString()
                .trim());
        params.addBodyParameter("reason", reasonView.getText().toString().trim());
        post(params, new SuspensionSubmitCallback(this));
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_suspension_of_business);

    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setLeftText(R.string.me);
        titleBar.setTitle(R.string.suspension_of_business);
        // When no user info exists, the form is left in its layout defaults.
        if (BaseApplication.getUserInfo() != null) {
            if ("1".equals(BaseApplication.getStoreInfo().getState())) {
                openToggle.setToggleOn();
                suspensionLayout.setVisibility(View.VISIBLE);
                openTimeView.setText(DateUtils
                        .formatTimestamp(BaseApplication.getStoreInfo().getWork_at()));
                reasonView.setText(BaseApplication.getStoreInfo().getStop_reason());
            } else {
                openToggle.setToggleOff();
                suspensionLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 功能描述：初始化控件
     */
    @Override
    public void initListeners() {
        super.initListeners();
        suspensionLayout = (LinearLayout) findView(R.id.layoutSuspension);
        openToggle = (ToggleButton) findView(R.id.btnOpen);
        commitButton = (TextView) findView(R.id.btnCommint);
        openTimeView = (TextView) findView(R.id.tvOpen);
        reasonView = (TextView) findView(R.id.tvClose);
        openTimeLayout = (LinearLayout) findView(R.id.btnOpenLayout);
        reasonLayout = (LinearLayout) findView(R.id.btnCloseLayout);

    }

    @Override
    public void initData() {
        super.initData();
        openToggle.setOnToggleChanged(new BusinessStatusVisibilityListener(this));
        commitButton.setOnClickListener(this);
        openTimeLayout.setOnClickListener(this);
        reasonLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reused for whichever picker is opened on this click.
        ArrayList<String> times;

        switch (v.getId()) {
            case R.id.btnCommint:
                submitStatus();
                break;

            case R.id.btnOpenLayout:
                // 可选开业日期：今天起30天
                times = new ArrayList<>();
                // i runs from 0 to 29, giving 30 entries: dateAfterDays(0) up to
                // dateAfterDays(29).
                for (int i = 0; i < 30; i++) {
                    times.add(DateUtils.dateAfterDays(i));
                }
                // Both rows use this list dialog with the same layout; only the list and the
                // listener differ.
                DialogHelper.showGenderDialog(activity,
                        R.layout.gender_select_layout, times,
                        new WorkTimeSelectListener(this));
                break;

            case R.id.btnCloseLayout:
                times = new ArrayList<>();
                // Only one reason is offered, meaning "urgently restocking, stay tuned".
                times.add("加急上货中，敬请期待");
                DialogHelper.showGenderDialog(activity,
                        R.layout.gender_select_layout, times,
                        new StopReasonSelectListener(this));
                break;
        }

    }

}
