/*
 * Shows one store order that is looked up by id. initParams reads the "id" extra. afterInit sets
 * up the title bar and calls loadDetail, which posts a "sorder.order.detail" request and gives
 * this activity to StoreOrderDetailsCallBack. showOrder then fills the views that initListeners
 * found, so those views must be bound before it runs. showOrder also makes the content scroll view
 * visible and may add a refuse action to the title bar, depending on the order status.
 */
package com.garveto.freshbee.ui.Store;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.melvono.framework.util.DateUtils;
import cn.melvono.framework.view.FullListView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.StoreOrderGoodsAdapter;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.StoreOrderDetailsInfo;
import com.garveto.freshbee.ui.BaseTitleBarActivity;

public class StoreOrderDetailsActivity extends BaseTitleBarActivity {

    private TextView payTypeView;
    private TextView orderSnView;
    private TextView timeView;
    private TextView startTimeView;
    private TextView distributionTimeView;
    private TextView addressView;
    private TextView remarksView;
    private TextView receiptView;
    private TextView priceView;
    private TextView freightView;
    private TextView couponView;
    private TextView totalView;
    private TextView orderNumView;
    private TextView contactView;
    private TextView consigneeView;
    private LinearLayout receiptLayout;
    private ScrollView contentView;
    private FullListView orderList;
    /**
     * Taken from the "id" extra and sent as order_id unchanged, so it is null if the intent has no
     * such extra.
     */
    String orderId;

    @Override
    public void initParams() {
        super.initParams();
        orderId = getIntent().getStringExtra("id");
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_store_order_details);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setLeftText("");
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setTitle(R.string.order_details);
        loadDetail();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        orderList = (FullListView) findView(R.id.orderView);
        payTypeView = (TextView) findView(R.id.tvPayType);
        orderSnView = (TextView) findView(R.id.tvSn);
        timeView = (TextView) findView(R.id.tvTime);
        startTimeView = (TextView) findView(R.id.tvStartTime);
        distributionTimeView = (TextView) findView(R.id.tvDistributionTime);
        addressView = (TextView) findView(R.id.tvAddress);
        remarksView = (TextView) findView(R.id.tvRemarks);
        receiptView = (TextView) findView(R.id.tvReceipt);
        priceView = (TextView) findView(R.id.tvPrice);
        freightView = (TextView) findView(R.id.tvFreight);
        couponView = (TextView) findView(R.id.tvCoupon);
        totalView = (TextView) findView(R.id.tvTotal);
        consigneeView = (TextView) findView(R.id.tvConsignee);
        contactView = (TextView) findView(R.id.tvContact);
        orderNumView = (TextView) findView(R.id.tvOrderNum);
        receiptLayout = (LinearLayout) findView(R.id.layoutReceipt);
        contentView = (ScrollView) findView(R.id.layoutContent);
    }

    private void loadDetail() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "sorder.order.detail");
        // Needs a logged-in user, because getUserInfo() is dereferenced directly.
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("order_id", orderId);
        post(params, new StoreOrderDetailsCallBack(this));
    }

    /**
     * Package-private, so the callback given to post can call it from within this package with the
     * parsed detail.
     */
    void showOrder(StoreOrderDetailsInfo detailsInfo) {
        contentView.setVisibility(View.VISIBLE);
        payTypeView.setText(detailsInfo.getPayment_name());
        orderSnView.setText(detailsInfo.getOrder_sn());
        timeView.setText(DateUtils.formatDateTime(detailsInfo.getAdd_time()));
        startTimeView.setText(detailsInfo.getDy_interval());
        // The literal string "0" is shown as a dash placeholder; any other value is formatted as a
        // date-time.
        if ("0".equals(detailsInfo.getDy_end_time()))
            distributionTimeView.setText("－－");
        else
            distributionTimeView.setText(DateUtils.formatDateTime(detailsInfo.getDy_end_time()));
        addressView.setText(detailsInfo.getRec_addr());
        remarksView.setText(detailsInfo.getRemark());
        // 状态5：显示拒绝原因
        if ("5".equals(detailsInfo.getStatus())) {
            // Only status "5" shows the receipt row; every other status hides it.
            receiptLayout.setVisibility(View.VISIBLE);
            receiptView.setText(detailsInfo.getRefuse_reason());

        } else {
            receiptLayout.setVisibility(View.GONE);
           // 状态4或2时可拒绝订单
           if ("4".equals(detailsInfo.getStatus())||"2".equals(detailsInfo.getStatus()))
                titleBar.addAction(new RefuseOrderAction(this, "拒绝订单"));
        }

        // Each money field is passed as the argument of the R.string.symbol format string, so the
        // amounts are shown as the server sent them.
        priceView.setText(getString(R.string.symbol, detailsInfo.getGoods_amount()));
        freightView.setText(getString(R.string.symbol, detailsInfo.getFreight()));
        couponView.setText(getString(R.string.symbol, detailsInfo.getCo_price()));
        totalView.setText(getString(R.string.symbol, detailsInfo.getAmount()));
        // The goods list sits inside the scroll view as a FullListView, and each call builds a new
        // adapter over the detail's goods.
        orderList.setAdapter(new StoreOrderGoodsAdapter(activity, detailsInfo.getGoods()));
        consigneeView.setText(detailsInfo.getRec());
        contactView.setText(detailsInfo.getRec_phone());
        // Builds the order-count label: an order_num of 3 gives "第3次下单", meaning the customer's
        // third order.
        orderNumView.setText("第" + detailsInfo.getOrder_num() + "次下单");
    }
}
