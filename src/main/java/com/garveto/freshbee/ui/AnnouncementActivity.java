/*
 * Displays the text passed in the "object" extra on its own screen, with a back button that closes
 * the screen through AppManager.
 */
package com.garveto.freshbee.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;

import com.garveto.freshbee.R;

public class AnnouncementActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView contentText;
    private String content;

    @Override
    public void initParams() {
        super.initParams();
        // The content is read here and shown in afterInit, using contentText, which initListeners
        // looks up.
        content = getIntent().getStringExtra("object");
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_announcement);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        contentText.setText(content);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        backButton = (ImageView) findView(R.id.btnBack);
        contentText = (TextView)findView(R.id.tvContent);
    }

    @Override
    public void initData() {
        super.initData();
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack: {
                AppManager.getInstance().finishActivity(activity);
                break;
            }

            default:
                break;
        }
    }
}
