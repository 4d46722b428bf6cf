/*
 * Lists the buyer's orders for one status, pulled from the server page by page, and lets the user
 * confirm receipt, cancel, or open an order. `newInstance` stores the status as the "type"
 * argument, and `createView` reads it into `status` before `initData` sets up the empty list, the
 * adapter and the refresh handlers. Each list request sends the status with `offset` and a page
 * size of 20. `OrderListCallback` receives the reply. The adapter calls back into `onSuccess` and
 * `onFailure` with an order, and the dialogs shown there lead on to `confirmReceipt` and
 * `cancelOrder`.
 */
package com.garveto.freshbee.ui.fragment;

import android.app.Activity;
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
import com.garveto.freshbee.adapter.OrderAdapter;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.OrderInfo;
import com.garveto.freshbee.listener.ResultCallback;
import com.garveto.freshbee.ui.OrderActivity;
import com.garveto.freshbee.ui.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, ResultCallback {

    /**
     * Holds the last dialog shown by `onSuccess` or `onFailure`; each new dialog replaces the
     * reference.
     */
    AlertDialog dialog;
    ListView orderListView;
    PtrClassicFrameLayout refreshLayout;
    private List<OrderInfo> orders;
    OrderAdapter adapter;
    /**
     * Status filter read from the "type" argument in `createView`. It is sent unchanged with every
     * list request.
     */
    int status;
    /**
     * Paging state, package-private and within reach of the helper classes that receive this
     * fragment. `loadOrders` sends `offset` as it stands.
     */
    int offset = 0;
    int totalCount = 0;

    /**
     * Needs a logged-in user, because the user id is read straight from
     * `BaseApplication.getUserInfo()`. Page n starts at whatever `offset` holds when called; for
     * example, offset 40 with size 20 asks for rows 40 to 59.
     */
    final void loadOrders() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "order.buyer.order");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo()
                .getUser_id());
        params.addBodyParameter("status", status + "");
        params.addBodyParameter("offset", offset + "");
        // The page size is fixed at 20 here.
        params.addBodyParameter("size", "20");
        post(params, new OrderListCallback(this));
    }

    /**
     * Same request shape as `confirmReceipt`, differing in method name and callback.
     * `OrderStatusCallback` is handed the order so the reply can be applied to that row.
     */
    void cancelOrder(OrderInfo order) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "order.cancel.order");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo()
                .getUser_id());
        params.addBodyParameter("order_id", order.getOrder_id());
        post(params, new OrderStatusCallback(this, order));
    }

    /**
     * `OrderUpdateCallback` gets the same order object the adapter passed in, so any change it
     * makes shows in the list.
     */
    void confirmReceipt(OrderInfo order) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "order.confirm.order");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo()
                .getUser_id());
        params.addBodyParameter("order_id", order.getOrder_id());
        post(params, new OrderUpdateCallback(this, order));
    }

    /**
     * Stores the type under "type", which `createView` reads back into `status`.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        orderListView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        orders = new ArrayList<>();
        adapter = new OrderAdapter(activity, orders);
        adapter.setListener(this);
        orderListView.setAdapter(adapter);
        // For status 1, the host, which has to be an `OrderActivity` for this cast, has its order
        // dot set to "0".
        if (status == 1) {
            ((OrderActivity) activity).updateOrderDot("0");
        }
        // The first refresh is left to `OrderAutoRefreshTask`, run 150 ms later on the refresh
        // layout's queue. Pulls and load-more then go through the handlers set on the next two
        // lines.
        refreshLayout.postDelayed(new OrderAutoRefreshTask(this), 150);
        refreshLayout.setPtrHandler(new OrderRefreshHandler(this));
        refreshLayout.setOnLoadMoreListener(new OrderLoadMoreListener(this));
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        orderListView = (ListView) findView(R.id.orderView);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.frameLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4098:
                    int position = data.getIntExtra("position", -1);
                    if (position >= 0) {
                        ((OrderInfo) adapter
                                .getItem(position)).setIs_comment("1");
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onSuccess(ViewHelper viewHelper, BaseModle baseModle) {
        OrderInfo order = (OrderInfo) baseModle;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("请确认你已经收到了货");
        builder.setPositiveButton("确认收货",
                new OrderActionClickListener(this, order));
        builder.setNegativeButton("取消", new OrderDialogDismissListener(this));
        dialog = builder.show();
    }

    @Override
    public void onFailure(ViewHelper viewHelper, BaseModle baseModle) {
        OrderInfo order = (OrderInfo) baseModle;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("订单取消后不可恢复，确认要取消吗");
        builder.setPositiveButton("是",
                new OrderCancelClickListener(this, order));
        builder.setNegativeButton("否", new OrderDialogDismissListener(this));
        dialog = builder.show();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        status = getArguments().getInt("type");
        return inflater.inflate(R.layout.order_fragment, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Passes only the order id, under "id"; the details screen works from that.
        OrderInfo info = (OrderInfo) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("id", info.getOrder_id());
        startActivity(intent);
    }

}
