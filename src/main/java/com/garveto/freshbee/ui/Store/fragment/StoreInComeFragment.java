/*
 * Shows a store's funds summary and links to its record screens. requestFundsInfo posts
 * sfunds.get.info and StoreInComeFundsCallBack receives the reply, while showFunds copies a
 * FundsInfo into seven text views. The first load is a refresh task posted 150 ms after initData,
 * and pulling down runs StoreInComeRefreshListener. The commit button opens a confirmation dialog
 * whose listeners get this fragment. requestWithdraw posts sfunds.tixian.application with
 * StoreInComePresentCallBack.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.framework.ui.fragment.BaseFragment;
import cn.melvono.framework.util.DateUtils;
import cn.melvono.framework.view.TitleBar;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.FundsInfo;
import com.garveto.freshbee.ui.Store.AccountRecordActivity;
import com.garveto.freshbee.ui.Store.EarningRecordActivity;
import com.garveto.freshbee.ui.Store.FundsRevenueActivity;
import com.garveto.freshbee.ui.Store.PresentRecordActivity;
import com.garveto.freshbee.ui.WebActivity;

public class StoreInComeFragment extends BaseFragment implements View.OnClickListener {

    private TitleBar titleBar;
    private TextView revenueView,orderNumView,revenueOrderView,waitRevenueOrderView,unRevenueOrderView,
    totalRevenueView,balanceView;
    private TextView accountRecordButton,earningsRecordButton,recordButton,rulesButton;
    private LinearLayout revenueOrderLayout,waitRevenueOrderLayout,unRevenueOrderLayout;
    private TextView commitButton;
    /**
     * refreshLayout and dialog are package-private, within reach of the same-package listeners and
     * callbacks that get this fragment.
     */
    PtrClassicFrameLayout refreshLayout;
    AlertDialog dialog;

    /**
     * Sends only the method, user id and token, so no amount is part of the request.
     */
    final void requestWithdraw(){
        RequestParams params=new RequestParams();
        params.addBodyParameter("method", "sfunds.tixian.application");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());
        post(params,new StoreInComePresentCallBack(this));
    }

    final void requestFundsInfo(){
        RequestParams params=new RequestParams();
        params.addBodyParameter("method", "sfunds.get.info");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());
        post(params,new StoreInComeFundsCallBack(this));
    }

    /**
     * Requires initWidgets to have run, since each view field is null until then. Every FundsInfo
     * value is shown as given, with no formatting.
     */
    void showFunds(FundsInfo fundsInfo){
        revenueView.setText(fundsInfo.getRevenue());
        orderNumView.setText(fundsInfo.getOrder_num());
        revenueOrderView.setText(fundsInfo.getRevenue_order());
        waitRevenueOrderView.setText(fundsInfo.getWait_revenue_order());
        unRevenueOrderView.setText(fundsInfo.getUn_revenue_order());
        totalRevenueView.setText(fundsInfo.getTotal_revenue());
        balanceView.setText(fundsInfo.getBalance());
    }

    /**
     * The type extra is the code chosen in onClick (0, 1 or 2), and time is the current date from
     * DateUtils. For example, the btnWaitRevenueOrder layout opens FundsRevenueActivity with type
     * 0 and today's date.
     */
    private void openRevenueRecord(int revenuePeriod){
        Intent intent=new Intent(activity,FundsRevenueActivity.class);
        intent.putExtra("type",revenuePeriod);
        intent.putExtra("time", DateUtils.currentDate());
        startActivity(intent);
    }

    @Override
    public void initViews() {
        // All eight clickable views route to onClick, which tells them apart by view id.
        super.initViews();
        accountRecordButton.setOnClickListener(this);
        earningsRecordButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        rulesButton.setOnClickListener(this);
        revenueOrderLayout.setOnClickListener(this);
        waitRevenueOrderLayout.setOnClickListener(this);
        unRevenueOrderLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        refreshLayout.setPtrHandler(new StoreInComeRefreshListener(this));
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setTitle(R.string.store_income);
        titleBar.setTitleColor(R.color.white);
        // The title bar is set first. The refresh task only starts 150 ms later, after
        // initialization has returned.
        refreshLayout.postDelayed(new StoreInComeAutoRefreshTask(this), 150);
    }

    @Override
    public void initWidgets() {
        // Every view field is looked up here; the click and refresh wiring in initViews depends on
        // these being non-null.
        super.initWidgets();
        titleBar=(TitleBar)findView(R.id.titleBar);
        revenueView=(TextView)findView(R.id.tvRevenue);
        orderNumView=(TextView)findView(R.id.tvOrderNum);
        revenueOrderView=(TextView)findView(R.id.tvRevenueOrder);
        waitRevenueOrderView=(TextView)findView(R.id.tvWaitRevenueOrder);
        unRevenueOrderView=(TextView)findView(R.id.tvUnRevenueOrder);
        totalRevenueView=(TextView)findView(R.id.tvTotalRevenue);
        balanceView=(TextView)findView(R.id.tvBanlance);
        accountRecordButton=(TextView)findView(R.id.btnAccountRecord);
        earningsRecordButton=(TextView)findView(R.id.btnEarningsRecord);
        recordButton=(TextView)findView(R.id.btnRecord);
        rulesButton=(TextView)findView(R.id.btnRules);
        revenueOrderLayout=(LinearLayout)findView(R.id.btnRevenueOrder);
        waitRevenueOrderLayout=(LinearLayout)findView(R.id.btnWaitRevenueOrder);
        unRevenueOrderLayout=(LinearLayout)findView(R.id.btnUnRevenueOrder);
        commitButton=(TextView)findView(R.id.btnCommint);
        refreshLayout=(PtrClassicFrameLayout)findView(R.id.frameLayout);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_income,container,false);
    }

    @Override
    public void onClick(View view) {
        // Each listed id maps to one action; a view id not listed does nothing.
        switch (view.getId()){
            // The three order layouts open the same revenue screen, with codes 1, 0 and 2
            // respectively.
            case R.id.btnRevenueOrder:openRevenueRecord(1);break;
            case R.id.btnWaitRevenueOrder:openRevenueRecord(0);break;
            case R.id.btnUnRevenueOrder:openRevenueRecord(2);break;
            // Nothing is sent at this point. The dialog only collects the choice, its confirm and
            // cancel listeners hold this fragment, and the shown dialog is kept in dialog.
            case R.id.btnCommint:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("是否全部提现");
                builder.setPositiveButton("确定", new StoreInComeConfirmListener(this));
                builder.setNegativeButton("取消", new StoreInComeDismissListener(this));
                dialog = builder.show();
                break;
            case R.id.btnAccountRecord:
                startActivity(new Intent(activity,AccountRecordActivity.class));
                break;
            case R.id.btnEarningsRecord:
                startActivity(new Intent(activity,EarningRecordActivity.class));
                break;
            case R.id.btnRecord:
                startActivity(new Intent(activity,PresentRecordActivity.class));
                break;
            case R.id.btnRules:
                // Opens a web page in WebActivity with the present_rules string as its title.
                Intent intent=new Intent(activity,WebActivity.class);
                intent.putExtra("title",getString(R.string.present_rules));
                intent.putExtra("web_url", "http://api.shop.example/h5/Tixian");
                startActivity(intent);
                break;
        }
    }

}
