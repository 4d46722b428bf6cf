/*
 * Lists special-offer themes with pull-to-refresh. afterInit posts StoreSpecialAutoRefresh on the
 * refresh layout 150 ms later, and the refresh handler gets this activity. loadThemes posts
 * "stheme.get.list", and StoreSpecialCallBack handles the result. Tapping a theme opens
 * StoreSpecialDetailsActivity with request code 4098, and a RESULT_OK reply reloads the themes.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CategoryInfo;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

/**
 * 类描述：特惠专区列表
 */
public class StoreSpecialActivity extends BaseTitleBarActivity implements
        AdapterView.OnItemClickListener {

    /**
     * Package-private, like the other two fields, so helper classes in this package can reach
     * them.
     */
    ListView listView;
    TextView countView;
    PtrClassicFrameLayout refreshLayout;

    /**
     * Package-private and final, so the refresh handler and auto-refresh runnable in this package
     * can call it.
     */
    final void loadThemes() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "stheme.get.list");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        post(params, new StoreSpecialCallBack(this));
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_store_special);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setTitle(R.string.special_commodity);
        titleBar.setActionTextColor(Color.WHITE);
        // The first load is not started directly here; it is posted as a runnable that runs after
        // a 150 ms delay.
        refreshLayout.postDelayed(new StoreSpecialAutoRefresh(this), 150);
    }

    /**
     * 功能描述：初始化控件
     */
    @Override
    public void initListeners() {
        super.initListeners();
        listView = (ListView) findView(R.id.specialView);
        countView = (TextView) findView(R.id.tvCount);
        refreshLayout=(PtrClassicFrameLayout) findView(R.id.frameLayout);
    }

    @Override
    public void initData() {
        super.initData();
        listView.setOnItemClickListener(this);
        refreshLayout.setPtrHandler(new StoreSpecialRefreshHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4098: // 明细页返回后刷新列表
                    loadThemes();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The adapter's items must be CategoryInfo, because the item is cast without a check.
        CategoryInfo category = (CategoryInfo) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, StoreSpecialDetailsActivity.class);
        // The details activity reads this theme back from the "object" extra in its initParams.
        intent.putExtra("object", category);
        // Uses the same 4098 code that onActivityResult checks; the details activity returns
        // RESULT_OK only when its needRefresh flag is set.
        startActivityForResult(intent, 4098);

    }


}
