/*
 * Lets the user type product feedback and send it to the store. The submit button starts
 * unselected and unclickable, and a SuggestionTextWatcher is attached to the text box. A tap on
 * submit posts the trimmed text with the store and user ids, and SuggestionResponseCallback
 * receives the reply.
 */
package com.garveto.freshbee.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melvono.framework.util.PrefsHelper;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;

public class CommoditySuggestionActivity extends BaseTitleBarActivity implements View.OnClickListener {


    private EditText suggestionEdit;
    TextView submitButton;

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_commdity_suggestion);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setLeftText(R.string.back);
        titleBar.setTitle(R.string.commdity_suggestion);
        titleBar.setActionTextColor(Color.WHITE);
        // Submit starts disabled. Nothing in this class enables it again; submitButton is
        // package-visible, so other code in the package can.
        submitButton.setSelected(false);
        submitButton.setClickable(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        suggestionEdit = (EditText) findView(R.id.etCommdity);
        submitButton = (TextView) findView(R.id.btnCommint);
    }

    @Override
    public void initData() {
        super.initData();
        submitButton.setOnClickListener(this);
        suggestionEdit.addTextChangedListener(new SuggestionTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCommint: {
                submitSuggestion();
                break;
            }

            default:
                break;
        }
    }

    /**
     * Sends the text after trimming. store_id defaults to "" when no store has been saved.
     */
    private void submitSuggestion() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "store.member.feedback");
        params.addBodyParameter("feedback", suggestionEdit.getText().toString().trim());
        params.addBodyParameter("store_id", PrefsHelper.getInstance(activity).getString("store_id", ""));
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        post(params, new SuggestionResponseCallback(this));
    }
}
