/*
 * Lists the goods of one special-offer theme, which comes from the "object" extra. loadGoods posts
 * "stheme.goods.list" with the theme id, the current offset and a page size of 20; the
 * pull-to-refresh and load-more handlers each get this activity. goodsList is the list behind
 * goodsAdapter. A RESULT_OK reply to request 4098 sets needRefresh and schedules a reload. goBack
 * then returns RESULT_OK, which makes StoreSpecialActivity reload its themes.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.StoreGoodsAdapter;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CategoryInfo;
import com.garveto.freshbee.info.StoreGoodsInfo;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：特惠专区明细列表
 */
public class StoreSpecialDetailsActivity extends BaseTitleBarActivity
        implements AdapterView.OnItemClickListener {

    ListView listView;
    PtrClassicFrameLayout refreshLayout;
    CategoryInfo category;
    /**
     * Sent as the "offset" parameter; it starts at 0.
     */
    int offset = 0;
    StoreGoodsAdapter goodsAdapter;
    /**
     * The same instance is given to goodsAdapter, so the adapter shows whatever this list holds.
     */
    private List<StoreGoodsInfo> goodsList;
    int page = 0;
    /**
     * Once set, it makes goBack return RESULT_OK.
     */
    private boolean  needRefresh=false;


    final void loadGoods() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "stheme.goods.list");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("theme_id", category.getId());
        params.addBodyParameter("offset", offset + "");
        // Fixed page size: with offset 0, the request asks for the first 20 goods.
        params.addBodyParameter("size", "20");
        post(params, new SpecialDetailsListCallback(this));
    }

    @Override
    public void initParams() {
        super.initParams();
        category = (CategoryInfo) getIntent().getSerializableExtra("object");
    }


    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_store_special_details);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // category must be set from the intent, because its name becomes the title.
        titleBar.setTitle(category.getName());
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setLeftText(R.string.special_commodity);
        titleBar.addAction(new SpecialUpdateClickListener(this, R.mipmap.ic_more));
        // The list and adapter are created before the delayed first load is posted, so the load
        // has a list to fill.
        goodsList = new ArrayList<>();
        goodsAdapter = new StoreGoodsAdapter(activity, goodsList);
        listView.setAdapter(goodsAdapter);
        refreshLayout.postDelayed(new SpecialAutoRefreshRunnable(this), 150);
    }

    /**
     * 功能描述：初始化控件
     */
    @Override
    public void initListeners() {
        super.initListeners();
        listView = (ListView) findView(R.id.specialView);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.frameLayout);
    }

    @Override
    public void initData() {
        super.initData();
        listView.setOnItemClickListener(this);
        refreshLayout.setPtrHandler(new StoreSpecialDetailsRefreshHandler(this));
        refreshLayout.setOnLoadMoreListener(new StoreSpecialDetailsLoadMoreHandler(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 4098:
                    // 返回上一页时需通知刷新
                    needRefresh=true;
                    // Marks the change for the previous screen and reloads this list 150 ms later.
                    refreshLayout.postDelayed(new SpecialAutoRefreshDelayRunnable(this), 150);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        StoreGoodsInfo goods = (StoreGoodsInfo) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, StoreProductDetailsActivity.class);
        intent.putExtra("object", goods);
        // Opened with startActivity, so no result comes back here from the product screen.
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press runs goBack, so the RESULT_OK decision is made first, and super still
            // handles the key afterwards.
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void goBack() {
        if (needRefresh)
            setResult(RESULT_OK);
        super.goBack();
    }
}
