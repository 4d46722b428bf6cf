/*
 * Lets the user pick the store to shop at from stores near the device's location. A Baidu
 * LocationClient, created in initListeners and configured in afterInit, reports positions to
 * StoreLocationListener. requestStoreList posts the store.point.list query to
 * StoreLocationCallBack, with latitude, longitude and a 20-row page starting at offset, and
 * StoreSwitchScrollListener drives the paging. Choosing a row saves the store in preferences,
 * clears the cart table and restarts at MainActivity. Until a store_id has been saved, the back
 * key is swallowed and the title's left text is hidden.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.view.ClickAction;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.LocationAdapter;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.LocationInfo;
import com.ta.utdid2.android.utils.StringUtils;

/**
 * 
 * @ClassName: StoreSwitchLocationActivity
 * @Description: 地点搜索
 * 
 */
public class StoreSwitchLocationActivity extends BaseTitleBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private LinearLayout llSearch;
    private TextView btnApply;

    TextView btnLocation;
    ListView lvLocation;
    LocationClient locationClient = null;

    /**
     * Paging state: offset is sent as the first row of each request, with size 20, and is reset to
     * 0 when locating is restarted.
     */
    int offset = 0;
    int totalCount = 0;

    /**
     * Both start at 0 and are sent as lat and lng in every store request, so a request made before
     * they change asks about 0,0.
     */
    double latitude = 0;
    double longitude = 0;

    /**
     * 
     * @Title: initWidgets
     * @Description: 初始化界面
     * @return void
     * @throws
     */
    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_store_switch_location);
    }

    /**
     * 
     * @Title: afterInit
     * @Description: 初始化后
     * @return void
     * @throws
     */
    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setLeftText("");
        titleBar.setTitle(R.string.select_area);
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.addAction(new ClickAction(getString(R.string.manual_selection)) {
            @Override
            public void onAction(View v) {
                startActivity(new Intent(activity, ManualSelectionActivity.class));
            }
        });

        // Clears any listed stores and resets the button text; this requires initListeners to have
        // found btnLocation and lvLocation already.
        resetLocationList();
        // Must run after initListeners has created locationClient, since configureLocationClient
        // calls setLocOption on it without a null check.
        configureLocationClient();

        if (locationClient != null) {
            locationClient.start();
        }

        // With no saved store_id the left title text is hidden, matching onKeyDown, which swallows
        // back in the same case.
        if (StringUtils.isEmpty(PrefsHelper.getInstance(activity).getString("store_id", ""))) {
            titleBar.getmLeftText().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 
     * @Title: initListeners
     * @Description: 初始化控件
     * @return void
     * @throws
     */
    @Override
    public void initListeners() {
        super.initListeners();
        llSearch = (LinearLayout) findView(R.id.btnSearch);
        btnApply = (TextView) findView(R.id.btnAppley);
        btnLocation = (TextView) findView(R.id.btnLocation);
        lvLocation = (ListView) findView(R.id.lactionView);

        // The client is built on the application context rather than this activity, and the
        // listener is registered before any start call so that it receives every fix.
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);
    }

    /**
     * 
     * @Title: initData
     * @Description: 注册监听
     * @return void
     * @throws
     */
    @Override
    public void initData() {
        super.initData();
        llSearch.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        btnLocation.setOnClickListener(this);
        lvLocation.setOnItemClickListener(this);
        lvLocation.setOnScrollListener(new StoreSwitchScrollListener(this));
    }

    /**
     * 
     * @Title: onClick
     * @Description: 点击事件
     * @return void
     * @throws
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearch:
                startActivity(new Intent(activity, HousingEstateSearchActivity.class));
                break;
            case R.id.btnLocation:
                // Restarting the client, zeroing offset and clearing the list make the next fix
                // begin a fresh first page; the button stays disabled until something re-enables
                // it, which blocks repeat taps meanwhile.
                if (locationClient != null) {
                    locationClient.start();
                }
                offset = 0;
                resetLocationList();
                btnLocation.setEnabled(false);
                break;
            case R.id.btnAppley:
                startActivity(new Intent(activity, ApplyForShopActivity.class));
                break;
            default:
                break;
        }
    }

    /* (非 Javadoc)
     * <p>Title: onKeyDown</p>
     * <p>Description: keydown</p>
     * @param keyCode
     * @param event
     * @return
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while no store_id is saved, keeping the user on
        // this page; any other key, or back once a store is saved, goes to the normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && StringUtils.isEmpty(PrefsHelper.getInstance(activity).getString("store_id", "")))
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * @fields locationListener
     *         定位监听对象
     */
    private BDLocationListener locationListener = new StoreLocationListener(this);

    /**
     * 
     * @Title: resetLocationList
     * @Description: 重置视图
     * @return void
     * @throws
     */
    private void resetLocationList() {
        // getAdapter returns null while no adapter has been set, so clear is called only on an
        // existing LocationAdapter.
        btnLocation.setText(R.string.location_start);
        LocationAdapter adapter = (LocationAdapter) lvLocation.getAdapter();
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * 
     * @Title: configureLocationClient
     * @Description: 配置定位参数
     * @return void
     * @throws
     */
    private void configureLocationClient() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationMode.Battery_Saving);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        option.setScanSpan(5000);// 设置发起定位请求的间隔时间为5000ms
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setNeedDeviceDirect(true);// 返回的定位结果包含手机机头的方向
        locationClient.setLocOption(option);
    }

    /**
     * 
     * @Title: requestStoreList
     * @Description: 请求附近商店列表
     * @return void
     * @throws
     */
    final void requestStoreList() {
        // Each call posts one page; e.g. latitude 30.25, longitude 120.1 and offset 40 are sent as
        // the strings 30.25, 120.1 and 40 via string concatenation, with size 20.
        RequestParams param = new RequestParams();
        param.addBodyParameter("method", "store.point.list");
        param.addBodyParameter("lat", "" + latitude);
        param.addBodyParameter("lng", "" + longitude);
        param.addBodyParameter("offset", "" + offset);
        param.addBodyParameter("size", "20");

        post(param, new StoreLocationCallBack(this));
    }

    /* (非 Javadoc)
     * <p>Title: onItemClick</p>
     * <p>Description: onItemClick</p>
     * @param parent
     * @param view
     * @param position
     * @param id
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row comes from the list's adapter and must be a LocationInfo for this cast to
        // succeed.
        LocationInfo item = (LocationInfo) parent.getItemAtPosition(position);
        // Both flags are reset to 0 for the newly chosen store before its name and id are saved.
        PrefsHelper.getInstance(activity).putInt("is_ocean", 0);
        PrefsHelper.getInstance(activity).putInt("is_out_business", 0);
        PrefsHelper.getInstance(activity).putString("store_name", item.getName());
        PrefsHelper.getInstance(activity).putString("store_id", item.getId());

        DbUtils db = getDbUtils();
        try {
            // The whole CartGoodInfo table is dropped, so no cart rows carry over to the chosen
            // store; a failure is only printed, and db is still closed.
            db.dropTable(CartGoodInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        db.close();

        // MainActivity is launched first, and only then does AppManager.finishAll run.
        startActivity(new Intent(activity, MainActivity.class));
        AppManager.getInstance().finishAll();
    }
}
