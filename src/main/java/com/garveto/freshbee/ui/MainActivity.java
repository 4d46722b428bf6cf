/*
 * Hosts the app's four bottom tabs (home, shop, cart, me) in a FragmentTabHost and keeps the
 * selected tab in currentIndex, which onTabChanged updates and which the create, new-intent,
 * restore and result paths read back. The tab host is found in initListeners, gets its change
 * listener in initData and is filled in afterInit, so the later lifecycle methods depend on those
 * steps having run. On each resume it recounts the cart badge from the local database, requests
 * store info, and consumes a one-shot "actionType" preference that other screens write to pick a
 * tab. Two back presses within 800 ms close every activity.
 */
package com.garveto.freshbee.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.util.ToastUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.ui.fragment.CartFragment;
import com.garveto.freshbee.ui.fragment.HomeFragment;
import com.garveto.freshbee.ui.fragment.MeFragment;
import com.garveto.freshbee.ui.fragment.ShopFragment;

import java.util.List;

public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    protected FragmentTabHost tabHost;
    /**
     * The three arrays are parallel by index: entry i of each gives tab i's fragment, icon
     * selector and title, so they must keep the same length and order.
     */
    private Class<?>[] fragmentClasses = {HomeFragment.class, ShopFragment.class, CartFragment.class, MeFragment.class};
    private int[] tabIcons = {R.drawable.selector_home, R.drawable.selector_supermarket, R.drawable.selector_cart, R.drawable.selector_me};
    private int[] tabTitles = {R.string.home, R.string.shop, R.string.cart, R.string.me};
    /**
     * Index of the shown tab; kept current by onTabChanged and saved under "index" across state
     * loss.
     */
    protected int currentIndex;
    private ShopNoteReceiver shopNoteReceiver;
    /**
     * the last time at which back event occurs
     */
    private long lastBackPressTime;

    /**
     * Inflates one tab indicator from tab_item, using the icon as the image's background and the
     * title resource as the label.
     */
    private View createTabView(int index, int icon, int title) {
        View view = View.inflate(this.activity, R.layout.tab_item, null);
        ImageView ivImage = (ImageView) view.findViewById(R.id.ivImage);
        ivImage.setBackgroundResource(icon);
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        tvName.setText(title);
        return view;
    }

    /**
     * Listens for the "action_shop_note" broadcast while the activity lives; onDestroy unregisters
     * it.
     */
    private void registerShopNoteReceiver() {
        shopNoteReceiver = new ShopNoteReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_shop_note");
        registerReceiver(shopNoteReceiver, filter);
    }

    private void unregisterShopNoteReceiver() {
        // Skips unregistering when registration never happened, for example if afterInit did not
        // run.
        if (null != shopNoteReceiver) {
            unregisterReceiver(shopNoteReceiver);
        }
    }

    /**
     * The badge count is the sum of getNum over every stored cart row, and only while logged in;
     * otherwise it is 0 and the badge is hidden. Example: rows with num "2" and "3" give a visible
     * badge of 5.
     */
    private void updateCartBadge() {
        DbUtils db = getDbUtils();
        List<CartGoodInfo> goods = null;
        try {
            goods = db.findAll(CartGoodInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        int number = 0;
        if (null != goods && BaseApplication.isLoggedIn()) {
            for (int i = 0; i < goods.size(); i++) {
                // A num string that is not numeric throws NumberFormatException here.
                number += Integer.valueOf(goods.get(i).getNum());
            }
        }
        if (number > 0) {
            getCartNoteView().setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space in the tab layout; the text is still set, to "0".
            getCartNoteView().setVisibility(View.INVISIBLE);
        }
        getCartNoteView().setText(number + "");
    }

    private void loadStoreInfo() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "store.get.info");
        // An absent store id is sent as an empty string.
        params.addBodyParameter("store_id",  PrefsHelper.getInstance(activity).getString("store_id", ""));
        post(params, new MainStoreInfoCallBack(this));
    }

    @Override
    public void addCommonParams(RequestParams params) {
        super.addCommonParams(params);
        // The user token is added on top of the base parameters only when a user is logged in.
        if (BaseApplication.isLoggedIn()) {
            params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());
        }
    }

    public void selectTab(int index) {
        tabHost.setCurrentTab(index);
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // setup must come before addTab; fragments go into contentFrameLayout and each tab's tag
        // is its fragment class name.
        tabHost.setup(this, getSupportFragmentManager(), R.id.contentFrameLayout);
        for (int i = 0; i < fragmentClasses.length; i++) {
            tabHost.addTab(tabHost.newTabSpec(fragmentClasses[i].getName()).setIndicator(createTabView(i, tabIcons[i], tabTitles[i])), fragmentClasses[i], null);
        }
        tabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);

        registerShopNoteReceiver();

        // A view keeps one click listener, so these replace the tab widget's own switching for
        // tabs 1 to 3 (shop, cart, me); whether a tap there changes tab is decided by these
        // listeners, while the home tab keeps the default.
        tabHost.getTabWidget().getChildTabViewAt(1).setOnClickListener(new MainOceanClickListener(this));
        tabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(new MainLoginTabClickListener(this));
        tabHost.getTabWidget().getChildTabViewAt(3).setOnClickListener(new MainProfileTabClickListener(this));

    }

    @Override
    public void initListeners() {
        super.initListeners();
        tabHost = (FragmentTabHost) findView(android.R.id.tabhost);
    }

    @Override
    public void initData() {
        super.initData();
        tabHost.setOnTabChangedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4097 re-selects the remembered tab; other
        // codes and cancelled results leave the tabs as they are.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 4097:
                    tabHost.setCurrentTab(currentIndex);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the "index" extra picks the tab, with -1 or no extra both giving home;
        // after recreation onRestoreInstanceState picks it instead. tabHost is only assigned in
        // initListeners, so this line needs that to have run during super.onCreate.
        if (null == savedInstanceState) {
            int index = getIntent().getIntExtra("index", 0);
            currentIndex = -1 != index ? index : 0;
            tabHost.setCurrentTab(currentIndex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterShopNoteReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Two presses count as an exit only when at most 800 ms apart. Example: a first press
            // at 10000 ms (last 0) shows the toast and records 10000; a press at 10500 is 500 ms
            // later and exits, while one at 11000 would only show the toast again.
            if (currentTime - lastBackPressTime > 800L) {
                ToastUtils.show(this, getString(R.string.exit_app));
                lastBackPressTime = currentTime;
                return true;
            }
            // Finishes every activity tracked by AppManager, then asks the system to restart this
            // package; the event still goes on to super.onKeyDown.
            AppManager.getInstance().finishAllActivity();
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(getPackageName());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0 and switches to home; only an explicit -1 keeps the current
        // tab.
        int index = intent.getIntExtra("index", 0);
        currentIndex = -1 != index ? index : currentIndex;
        tabHost.setCurrentTab(currentIndex);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            // Reads the value written by onSaveInstanceState; a bundle without it falls back to
            // tab 0.
            currentIndex = savedInstanceState.getInt("index", 0);
        }
        tabHost.setCurrentTab(currentIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCartBadge();
        loadStoreInfo();
        // "actionType" is a one-shot tab request left by other screens (1 from OceanActivity, 3
        // from OrderDetailsActivity, 0 from OutOfBusinessActivity); it is applied once and reset
        // to -1 so later resumes do not switch again.
        if (-1 != PrefsHelper.getInstance(activity).getInt("actionType", -1)) {
            tabHost.setCurrentTab(PrefsHelper.getInstance(activity).getInt("actionType", -1));
            PrefsHelper.getInstance(activity).putInt("actionType", -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same "index" key that onRestoreInstanceState reads.
        outState.putInt("index", currentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Keeps currentIndex equal to the shown tab, whatever caused the change.
        currentIndex = tabHost.getCurrentTab();
    }

    /**
     * Badge TextView inside the cart tab's indicator (tab 2); updateCartBadge writes through it.
     */
    public TextView getCartNoteView() {
        return (TextView) findChildView(tabHost.getTabWidget().getChildTabViewAt(2), R.id.tvNote);
    }


}
