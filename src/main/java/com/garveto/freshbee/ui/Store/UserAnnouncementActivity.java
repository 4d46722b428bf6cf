/*
 * Screen for editing the user announcement. On open it requests the store's notices by store id,
 * and the commit button posts the trimmed text for the logged-in user. Replies go to
 * AnnouncementLoadCallback and AnnouncementSubmitCallback, and an AnnouncementTextWatcher follows
 * edits. Views are found in initListeners before initData attaches listeners to them.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

/**
 * 用户公告Activity
 */
public class UserAnnouncementActivity extends BaseTitleBarActivity implements View.OnClickListener {
    EditText contentEdit;
    TextView commitButton;

    private void submitAnnouncement() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "smember.set.notice");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        // The text is trimmed, so leading and trailing spaces are not sent.
        params.addBodyParameter("content", contentEdit.getText().toString().trim());
        post(params, new AnnouncementSubmitCallback(this));
    }

    private void loadNotices() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "store.get.notices");
        // This request is keyed by the store id, unlike the submit request, which uses the user
        // id.
        params.addBodyParameter("store_id", BaseApplication.getStoreInfo().getId());
        post(params, new AnnouncementLoadCallback(this));
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_user_announcement);
    }

    @Override
    public void afterInit() {
        super.afterInit();

        titleBar.setLeftText(R.string.me);
        titleBar.setTitle(R.string.user_announcement);

        // Existing notices are requested each time afterInit runs.
        loadNotices();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        contentEdit = findView(R.id.etAnnouncement);
        commitButton = findView(R.id.btnCommint);
    }

    @Override
    public void initData() {
        super.initData();

        contentEdit.addTextChangedListener(new AnnouncementTextWatcher(this));

        commitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCommint:
                submitAnnouncement();
                break;
        }
    }
}
