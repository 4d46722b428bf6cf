/*
 * Lists a merchant's orders of one status in a pull-to-refresh list. newInstance stores the status
 * under "type", createView reads it into orderType, and requestOrders posts it with the current
 * offset and a page size of 20. The adapter is given this fragment as its ResultCallback, whose
 * two methods open dialogs for one order. shipOrder and confirmOrder post status changes for a
 * single order.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melvono.framework.adapter.base.ViewHelper;
import cn.melvono.framework.modle.BaseModle;
import cn.melvono.framework.ui.fragment.BaseFragment;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.MerchantOrderAdapter;
import com.garveto.freshbee.listener.ResultCallback;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.MerchantOrderInfo;
import com.garveto.freshbee.ui.Store.StoreOrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MerchantOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener, ResultCallback {

    /**
     * Status sent with every list request; it is set only in createView, from the "type" argument.
     */
    private int orderType;
    ListView listView;
    PtrClassicFrameLayout refreshLayout;
    /**
     * Holds the dialog last shown by onSuccess or onFailure; each new dialog replaces the
     * reference.
     */
    AlertDialog dialog;
    MerchantOrderAdapter adapter;
    private List<MerchantOrderInfo> orders;
    /**
     * offset is the list position sent to the server. Like dialog and refreshLayout, it is
     * package-private and within reach of the same-package helpers that receive this fragment.
     */
    int offset = 0;
    int page = 0;

    /**
     * The page asked for depends on offset at call time: offset 0 requests the first 20 orders,
     * and offset 20 requests the next 20.
     */
    final void requestOrders() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "sorder.order.manager");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());
        params.addBodyParameter("status", orderType + "");
        params.addBodyParameter("size", "20");
        params.addBodyParameter("offset", offset + "");
        post(params, new MerchantOrderListCallBack(this));
    }

    /**
     * Use this factory, because createView reads the "type" argument and getArguments() returns
     * null on a fragment never given arguments.
     */
    public static MerchantOrderFragment newInstance(int type) {
        MerchantOrderFragment fragment = new MerchantOrderFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        listView.setOnItemClickListener(this);
        refreshLayout.setPtrHandler(new MerchantOrderRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new MerchantOrderLoadMoreListener(this));
    }

    @Override
    public void initData() {
        super.initData();
        orders = new ArrayList<>();
        adapter = new MerchantOrderAdapter(activity, orders);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        // postDelayed runs the refresh task on the UI thread 150 ms later, after this setup has
        // returned.
        refreshLayout.postDelayed(new MerchantOrderAutoRefreshTask(this),150);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        listView = (ListView) findView(R.id.orderView);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.frameLayout);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_merchant_order, container, false);
        orderType = getArguments().getInt("type");
        return layout;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getItemAtPosition reads from the list's adapter, and the order id of that row goes to
        // the detail screen as "id".
        MerchantOrderInfo orderInfo = (MerchantOrderInfo) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(activity, StoreOrderDetailsActivity.class);
        intent.putExtra("id", orderInfo.getOrder_id());
        startActivity(intent);
    }

    @Override
    public void onSuccess(ViewHelper viewHelper, BaseModle baseModle) {
        // Status 2 and status 4 each pick a message, and any other status shows the dialog without
        // one. The confirm button's listener receives this order.
        final MerchantOrderInfo orderInfo = (MerchantOrderInfo) baseModle;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (orderInfo.getStatus() == 2) {
            builder.setMessage("是否开始配送");
        } else if (orderInfo.getStatus() == 4) {
            builder.setMessage("是否确认收货");
        }
        builder.setPositiveButton("确定", new MerchantOrderActionClickListener(this, orderInfo));
        builder.setNegativeButton("取消", new MerchantOrderDismissListener(this));
        dialog = builder.show();
    }

    /**
     * Posts sorder.set.shipped for one order with the user's id and token.
     * MerchantOrderStatusCallBack receives the order along with the reply.
     */
    public void shipOrder(MerchantOrderInfo orderInfo) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "sorder.set.shipped");
        params.addBodyParameter("order_id", orderInfo.getOrder_id());
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());
        post(params, new MerchantOrderStatusCallBack(this, orderInfo));
    }

    @Override
    public void onFailure(ViewHelper viewHelper, BaseModle baseModle) {
        final MerchantOrderInfo orderInfo = (MerchantOrderInfo) baseModle;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog shows the order's phone number, and the call button's listener receives the
        // order.
        builder.setMessage(orderInfo.getPhone());
        builder.setPositiveButton("呼叫", new MerchantOrderCallClickListener(this, orderInfo));
        builder.setNegativeButton("取消", new MerchantOrderDialogCancelListener(this));
        dialog = builder.show();
    }

    /**
     * Same request shape as shipOrder, but it uses the sorder.confirm.order method and
     * MerchantOrderUpdateCallBack.
     */
    public void confirmOrder(MerchantOrderInfo orderInfo) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "sorder.confirm.order");
        params.addBodyParameter("order_id", orderInfo.getOrder_id());
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("token", BaseApplication.getUserInfo().getToken());
        post(params, new MerchantOrderUpdateCallBack(this, orderInfo));
    }

}
