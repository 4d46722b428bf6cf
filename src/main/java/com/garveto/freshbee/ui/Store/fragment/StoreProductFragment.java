/*
 * Serves as a menu of product tasks for a store. Six text buttons each open one screen: five are
 * activities in the Store package and one is a web page in WebActivity. initWidgets finds the
 * views, initViews routes every button to onClick, and initData sets the title bar.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvono.framework.ui.fragment.BaseFragment;
import cn.melvono.framework.view.TitleBar;

import com.garveto.freshbee.R;
import com.garveto.freshbee.ui.Store.AddCustomProductActivity;
import com.garveto.freshbee.ui.Store.CommodityBaseAdditionActivity;
import com.garveto.freshbee.ui.Store.CommodityManagementActivity;
import com.garveto.freshbee.ui.Store.RecommendationActivity;
import com.garveto.freshbee.ui.Store.StoreSpecialActivity;
import com.garveto.freshbee.ui.WebActivity;

public class StoreProductFragment extends BaseFragment implements View.OnClickListener {

    /**
     * All view fields stay null until initWidgets runs.
     */
    private TitleBar titleBar;
    private TextView managementButton, additionButton, specialButton, recommendedButton,
            addCustomButton, informationRulesButton;

    @Override
    public void initViews() {
        // Registers this fragment as the single click listener for all six buttons, so onClick
        // must tell them apart.
        super.initViews();
        managementButton.setOnClickListener(this);
        addCustomButton.setOnClickListener(this);
        additionButton.setOnClickListener(this);
        specialButton.setOnClickListener(this);
        recommendedButton.setOnClickListener(this);
        informationRulesButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setTitle(R.string.store_product);
        titleBar.setTitleColor(R.color.white);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // Each cast expects the layout's view with that id to be a TitleBar or TextView.
        titleBar = (TitleBar) findView(R.id.titleBar);
        managementButton = (TextView) findView(R.id.btnManagement);
        additionButton = (TextView) findView(R.id.btnAddition);
        addCustomButton = (TextView) findView(R.id.btnAddCustom);
        specialButton = (TextView) findView(R.id.btnSpecial);
        recommendedButton = (TextView) findView(R.id.btnRecommended);
        informationRulesButton = (TextView) findView(R.id.btnInformationRules);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflated layout unattached to container while still using its
        // layout parameters.
        return inflater.inflate(R.layout.fragment_store_product, container, false);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id. Each case starts one screen with a plain intent, except the
        // rules button, and ids not listed are ignored.
        switch (view.getId()) {
            case R.id.btnManagement:
                startActivity(new Intent(activity, CommodityManagementActivity.class));
                break;
            case R.id.btnAddCustom:
                startActivity(new Intent(activity, AddCustomProductActivity.class));
                break;
            case R.id.btnAddition:
                startActivity(new Intent(activity, CommodityBaseAdditionActivity.class));
                break;
            case R.id.btnSpecial:
                startActivity(new Intent(activity, StoreSpecialActivity.class));
                break;
            case R.id.btnRecommended:
                startActivity(new Intent(activity, RecommendationActivity.class));
                break;
            case R.id.btnInformationRules:
                // The rules page gets its title from the release_rule string and its address
                // through the web_url extra; these are the two extras WebActivity receives.
                Intent intent=new Intent(activity, WebActivity.class);
                intent.putExtra("title", getString(R.string.release_rule));
                intent.putExtra("web_url", "http://api.shop.example/h5/fabu");
                startActivity(intent);
                break;
        }
    }
}
