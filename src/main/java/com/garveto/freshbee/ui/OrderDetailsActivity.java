/*
 * Loads one order's details from the server; showOrder makes the content scroll visible and fills
 * it. The order id comes from the "id" extra; without one the screen was reached after checkout,
 * so it takes the id from the "order_id" preference and shows a success dialog with share and
 * view-order choices. That preference also steers goBack: while it is non-empty, leaving clears it
 * and unwinds to MainActivity on the me tab; otherwise back behaves normally.
 */
package com.garveto.freshbee.ui;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.util.DateUtils;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.view.FullListView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.OrderGoodsAdapter;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.OrderInfo;
import com.garveto.freshbee.util.DialogHelper;

public class OrderDetailsActivity extends BaseTitleBarActivity {

    private FullListView goodsListView;
    private TextView orderSnView;
    private TextView statusView;
    private TextView timeView;
    private TextView distributionTimeView;
    private TextView remarksView;
    private TextView receiptView;
    private TextView priceView;
    private TextView freightView;
    private TextView couponView;
    private TextView totalView;
    private TextView contactView;
    private TextView addressView;
    private LinearLayout receiptLayout;
    /**
     * From the "id" extra, or from the "order_id" preference after checkout; sent as order_id by
     * loadOrderDetail.
     */
    private String orderId;


    private ScrollView contentScroll;

    /**
     * Set only on the checkout path in initParams; stays null otherwise.
     */
    android.support.v7.app.AlertDialog shareDialog;

    /**
     * Fills every detail view from one OrderInfo; the four amounts go through R.string.symbol as
     * format arguments.
     */
    void showOrder(OrderInfo info) {
        contentScroll.setVisibility(View.VISIBLE);
        orderSnView.setText(info.getOrder_sn());
        statusView.setText(info.getStatus_desc());
        timeView.setText(DateUtils.formatDateTime(info.getAdd_time()));
        distributionTimeView.setText(info.getDy_interval());
        remarksView.setText(info.getRemark());
        // Status 5 reveals the receipt row with the refusal reason; other statuses leave that
        // row's visibility as the layout set it.
        if (5 == info.getStatus()) {
            receiptLayout.setVisibility(View.VISIBLE);
            receiptView.setText(info.getRefuse_reason());
        }
        priceView.setText(getString(R.string.symbol, info.getGoods_amount()));
        freightView.setText(getString(R.string.symbol, info.getFreight()));
        couponView.setText(getString(R.string.symbol, info.getCo_price()));
        totalView.setText(getString(R.string.symbol, info.getAmount()));
        goodsListView.setAdapter(new OrderGoodsAdapter(activity, info.getGoods()));
        // Receiver name and phone, separated by two spaces.
        contactView.setText(info.getRec() + "  " + info.getRec_phone());
        addressView.setText(info.getRec_addr());
    }


    /**
     * Bottom sheet built from share_pop_layout, with a separate listener for each of its two share
     * actions.
     */
    final void showSharePopup() {
        DialogHelper.showBottomDialog(activity, R.layout.share_pop_layout, new OrderShareListener(this), new OrderMomentsShareListener(this));
    }

    private void loadOrderDetail() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "order.order.detail");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("order_id", orderId);
        post(params, new OrderDetailsCallBack(this));
    }

    @Override
    public void initParams() {
        super.initParams();
        orderId = getIntent().getStringExtra("id");
        if (StringUtil.isEmpty(orderId)) { /** 如果是下单成功跳到这个页面，可以跳转回首页*/
            // Empty when the preference is unset, in which case the request goes out with an empty
            // order_id.
            orderId = PrefsHelper.getInstance(activity).getString("order_id", "");
            /** 下单成功对话框*/
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
            builder.setMessage("下单成功，请保持电话畅通！");
            builder.setPositiveButton("分享给好友", new OrderSuccessShareListener(this));
            builder.setNegativeButton("查看订单", new OrderSuccessDismissListener(this));
            shareDialog = builder.show();
        }
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_order_details);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setLeftText(R.string.order_for_me);
        titleBar.setTitle(R.string.order_details);
        loadOrderDetail();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        goodsListView = (FullListView) findView(R.id.orderView);
        orderSnView = (TextView) findView(R.id.tvSn);
        statusView = (TextView) findView(R.id.tvStatus);
        timeView = (TextView) findView(R.id.tvTime);
        distributionTimeView = (TextView) findView(R.id.tvDistributionTime);
        remarksView = (TextView) findView(R.id.tvRemarks);
        receiptView = (TextView) findView(R.id.tvReceipt);
        priceView = (TextView) findView(R.id.tvPrice);
        freightView = (TextView) findView(R.id.tvFreight);
        couponView = (TextView) findView(R.id.tvCoupon);
        totalView = (TextView) findView(R.id.tvTotal);
        contactView = (TextView) findView(R.id.tvContact);
        addressView = (TextView) findView(R.id.tvAddress);
        receiptLayout = (LinearLayout) findView(R.id.layoutReceipt);
        contentScroll = (ScrollView) findView(R.id.layoutContent);
    }

    @Override
    protected void goBack() {
        // A non-empty "order_id" preference marks the checkout path; clearing it first means a
        // later visit from the order list uses normal back.
        if (!StringUtil.isEmpty(PrefsHelper.getInstance(activity).getString("order_id", ""))) {
            PrefsHelper.getInstance(activity).putString("order_id", "");
            // Finishes the current activity repeatedly until MainActivity is current, then asks
            // it, through actionType 3, to show the me tab on its next resume.
            while (true) {
                Activity activity = AppManager.getInstance().currentActivity();
                if (activity instanceof MainActivity) {
                    PrefsHelper.getInstance(this.activity).putInt("actionType", 3);
                    break;
                }
                AppManager.getInstance().finishActivity(activity);
            }
        } else { /** 如果是从我的订单页面，就跳回订单列表*/
            super.goBack();
        }
    }
}
