package com.garveto.freshbee.ui.Store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.framework.ui.fragment.BaseFragment;
import cn.melvono.framework.view.TitleBar;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.StoreInfo;
import com.garveto.freshbee.ui.AboutMeActivity;
import com.garveto.freshbee.ui.Store.FeedBackActivity;
import com.garveto.freshbee.ui.Store.PlatformAnnouncementActivity;
import com.garveto.freshbee.ui.Store.PostageSettingsActivity;
import com.garveto.freshbee.ui.Store.StoreCommoditySuggestionActivity;
import com.garveto.freshbee.ui.Store.StoreInformationActivity;
import com.garveto.freshbee.ui.Store.SuspensionOfBusinessActivity;
import com.garveto.freshbee.ui.Store.UserAnnouncementActivity;
import com.garveto.freshbee.util.DialogHelper;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.ArrayList;

/**
 * The owner's store tab: the cached store with its opening hours, which the two-wheel picker
 * changes, and one row for each of the store's settings screens.
 */
public class StoreMeFragment extends BaseFragment implements View.OnClickListener {

    private TitleBar titleBar;
    private ImageView storeImage;
    private TextView nameView, addressView, hoursButton;

    /**
     * rowIds and rowScreens are parallel arrays: the row with id rowIds[i] opens rowScreens[i].
     */
    private int[] rowIds = new int[]{R.id.btnStoreInfo, R.id.btnPostage, R.id.btnSuspension,
            R.id.btnUserAnnouncement, R.id.btnPlatformAnnouncement, R.id.btnSuggestion,
            R.id.btnFeedBack, R.id.btnAbout};
    private Class<?>[] rowScreens = new Class<?>[]{StoreInformationActivity.class,
            PostageSettingsActivity.class, SuspensionOfBusinessActivity.class,
            UserAnnouncementActivity.class, PlatformAnnouncementActivity.class,
            StoreCommoditySuggestionActivity.class, FeedBackActivity.class, AboutMeActivity.class};

    /**
     * Sends the picked hours; StoreMeHoursCallBack stores them in the cached store info once the
     * server accepts them.
     */
    final void updateTime(String openTime, String closeTime) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "smember.set.hours");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());
        params.addBodyParameter("open_time", openTime);
        params.addBodyParameter("close_at", closeTime);
        post(params, new StoreMeHoursCallBack(this, openTime, closeTime));
    }

    @Override
    public void initViews() {
        super.initViews();
        hoursButton.setOnClickListener(this);
        for (int id : rowIds) {
            findView(id).setOnClickListener(this);
        }
    }

    /**
     * Also run again by StoreMeHoursCallBack after the hours change. The store info is the one
     * ShopHomeActivity and StoreOrderFragment load; nothing is shown before it arrives.
     */
    @Override
    public void initData() {
        super.initData();
        titleBar.setTitle(R.string.me);
        titleBar.setTitleColor(R.color.white);
        StoreInfo store = BaseApplication.getStoreInfo();
        if (store != null) {
            ImageLoadHelper.displayImage(store.getPic(), storeImage);
            nameView.setText(store.getName());
            addressView.setText(store.getAddr());
            hoursButton.setText(getString(R.string.shop_time, store.getOpen_time() + "-" + store.getClose_at()));
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        titleBar = (TitleBar) findView(R.id.titleBar);
        storeImage = (ImageView) findView(R.id.ivImage);
        nameView = (TextView) findView(R.id.tvName);
        addressView = (TextView) findView(R.id.tvAddress);
        hoursButton = (TextView) findView(R.id.btnHours);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_me, container, false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnHours) {
            // Both wheels offer the half hours of a day: opening time left, closing time right.
            ArrayList<String> times = new ArrayList<>();
            for (int i = 0; i < 48; i++) {
                times.add(String.format("%02d:%02d", i / 2, i % 2 * 30));
            }
            DialogHelper.showTwoWheelDialog(activity, R.layout.layout_busines_select, times,
                    new StoreMeTimeChangeListener(this));
            return;
        }
        for (int i = 0; i < rowIds.length; i++) {
            if (rowIds[i] == view.getId()) {
                startActivity(new Intent(activity, rowScreens[i]));
            }
        }
    }
}
