/*
 * Builds the order confirmation screen from the local cart table. It sums item prices, adds the
 * store's freight unless that sum is above the free-shipping threshold, and shows subtotal,
 * freight and total. It then requests delivery times, usable coupons and the saved address. The
 * coupon and remark come back from child screens through onActivityResult, changing the shown
 * total or the remark sent. Placing an order requires a detailed address and posts the cart as a
 * bracketed id and count list, with delivery, contact details and an optional coupon code.
 */
package com.garveto.freshbee.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.util.ToastUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.CouponInfo;
import com.garveto.freshbee.util.DialogHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private TextView priceText;
    private TextView orderButton;
    private LinearLayout couponLayout;
    TextView couponCountText;
    private TextView couponText;
    private TextView couponPriceText;
    private LinearLayout remarksLayout;
    private TextView remarksText;
    TextView deliveryText;
    private LinearLayout deliveryLayout;
    private TextView productPriceText;
    private TextView freightText;
    EditText nameEdit;
    EditText mobileEdit;

    TextView addressText;
    EditText addressDetailsEdit;

    /**
     * Choices shown in the delivery dialog. It stays null until something assigns it.
     */
    ArrayList<String> deliveryTimes = null;
    int couponCount = 0;

    /**
     * Coupon picked on the coupon screen. While it is null, no co_code is sent with the order.
     */
    private CouponInfo coupon = null;
    /**
     * Cart subtotal set by refreshPrice, without freight or coupon.
     */
    private Double totalPrice = 0d;
    private String remark = "";

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_confirm_order);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setLeftText(R.string.cart);
        titleBar.setTitle(R.string.confirm_order);
        // refreshPrice runs first because the freight check and requestCoupons both read
        // totalPrice. Example: with free_price "50", a subtotal of 60 shows freight 0.00. A
        // subtotal of exactly 50 is not above the threshold, so it shows the store freight.
        refreshPrice();
        if (totalPrice > Double.valueOf(BaseApplication.getStoreInfo().getFree_price())) {
            freightText.setText(getString(R.string.symbol, "0.00"));
        } else {
            freightText.setText(getString(R.string.symbol, BaseApplication.getStoreInfo().getFreight()));
        }

        LogUtils.logErrorMessage(className,buildGoodsJson());
        requestDeliveryTime();
        requestCoupons();
        loadAddress();
    }

    private void loadAddress() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "address.get.detail");
        params.addBodyParameter("store_id", PrefsHelper.getInstance(activity).getString("store_id", ""));
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        post(params, new AddressCallback(this));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        priceText = (TextView) findView(R.id.tvPrice);
        orderButton = (TextView) findView(R.id.btnOrder);
        couponLayout = (LinearLayout) findView(R.id.btnCoupon);
        couponCountText = (TextView) findView(R.id.tvCouponNum);
        couponText = (TextView) findView(R.id.tvCoupon);
        couponPriceText = (TextView) findView(R.id.tvCouponPrice);
        remarksLayout = (LinearLayout) findView(R.id.btnRemarks);
        remarksText = (TextView) findView(R.id.tvRemarks);
        deliveryText = (TextView) findView(R.id.tvDelivery);
        deliveryLayout = (LinearLayout) findView(R.id.btnDelivery);
        productPriceText = (TextView) findView(R.id.tvProductPrice);
        freightText = (TextView) findView(R.id.tvFreight);
        nameEdit = (EditText) findView(R.id.tvName);
        mobileEdit = (EditText) findView(R.id.tvMobile);
        addressText = (TextView) findView(R.id.tvAddress);
        addressDetailsEdit = (EditText) findView(R.id.tvAddressDetails);
    }

    @Override
    public void initData() {
        super.initData();
        orderButton.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        remarksLayout.setOnClickListener(this);
        deliveryLayout.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 4098 is the coupon screen started in onClick. The total is rebuilt from
            // the subtotal each time, so a second pick replaces the first discount. Example:
            // subtotal 40, freight 5, free_price 50 and coupon 10 give 35.00.
            case 4098: {
                coupon = (CouponInfo) data.getSerializableExtra("object");
                couponText.setText(coupon.getName());
                couponPriceText.setText("-￥" + coupon.getPrice());
                if (totalPrice > Double.valueOf(BaseApplication.getStoreInfo().getFree_price())) {
                    showTotalPrice(new DecimalFormat("0.00").format(totalPrice - Double.valueOf(coupon.getPrice())));
                } else {
                    showTotalPrice(new DecimalFormat("0.00").format(totalPrice + Double.valueOf(BaseApplication.getStoreInfo().getFreight()) - Double.valueOf(coupon.getPrice())));
                }
            }
            break;
            // 4099 is the remarks screen. Its text is kept in remark and sent with the order.
            case 4099: {
                remark = data.getStringExtra("object");
                remarksText.setText(remark);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRemarks: {
                startActivityForResult(new Intent(activity, AddRemarksActivity.class), 4099);
                break;
            }
            case R.id.btnDelivery: {
                // Shows the stored delivery times in a selection dialog, with
                // AddressPickerListener as its listener.
                DialogHelper.showGenderDialog(activity, R.layout.gender_select_layout, deliveryTimes, new AddressPickerListener(this));
                break;
            }
            case R.id.btnCoupon: {
                Intent intent = new Intent(activity, CouponActivity.class);
                // Passes type 1 and the subtotal to the coupon screen; the result returns under
                // request code 4098.
                intent.putExtra("type", 1);
                intent.putExtra("price", totalPrice);
                startActivityForResult(intent, 4098);
                break;
            }
            case R.id.btnOrder: {
                // A blank address detail stops submission with a toast. The name and mobile fields
                // are not checked here.
                if (StringUtil.isEmpty(addressDetailsEdit.getText().toString().trim())) {
                    ToastUtils.show(activity, "请填写详情地址");
                } else {
                    submitOrder();
                }
                break;
            }

            default:
                break;
        }
    }

    private void showTotalPrice(String price) {
        SpannableString spanString = new SpannableString(getString(R.string.total_price, price));
        // The span makes the text from index 6 to the end twice as large. The string is formatted
        // twice with the same price, so both copies have the same length.
        spanString.setSpan(new RelativeSizeSpan(2f), 6, getString(R.string.total_price, price).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setText(spanString);
    }

    /**
     * Recomputes the subtotal as the sum of price times num over all cart rows. Example: rows
     * (3.5, 2) and (10, 1) give 17.00. With free_price 50 and freight 5, the total then shows
     * 22.00. A failed query gives 0.
     */
    private void refreshPrice() {
        DbUtils db = getDbUtils();
        List<CartGoodInfo> goods = null;
        try {
            goods = db.findAll(CartGoodInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }

        db.close();

        Double totalPrice = 0d;
        for (int j = 0; goods != null && j < goods.size(); j++) {
            CartGoodInfo cartGoodInfo = goods.get(j);
            Double price = Double.valueOf(cartGoodInfo.getPrice()) * Integer.valueOf(cartGoodInfo.getNum());
            totalPrice += price;
        }

        // The local sum is copied into the field only after the loop ends.
        this.totalPrice = totalPrice;
        // Only the shown coupon amount is reset here; the coupon field itself is not touched.
        couponPriceText.setText("-￥0.0");
        productPriceText.setText(getString(R.string.symbol, new DecimalFormat("0.00").format(totalPrice)));
        if (this.totalPrice > Double.valueOf(BaseApplication.getStoreInfo().getFree_price())) {
            showTotalPrice(new DecimalFormat("0.00").format(totalPrice));
        } else {
            showTotalPrice(new DecimalFormat("0.00").format(totalPrice + Double.valueOf(BaseApplication.getStoreInfo().getFreight())));
        }
    }


    /**
     * Writes each cart row as [good_id,num], comma-separated, inside an outer pair of brackets.
     * Example: rows (12, 2) and (7, 1) give "[[12,2],[7,1]]". The table is re-read on every call,
     * so the result matches the cart at that moment.
     */
    private String buildGoodsJson() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");

        DbUtils db = getDbUtils();
        List<CartGoodInfo> goods = null;
        try {
            goods = db.findAll(CartGoodInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }

        db.close();
        for (int i = 0; i < goods.size(); i++) {
            CartGoodInfo goodInfo = goods.get(i);
            buffer.append("[" + goodInfo.getGood_id() + "," + goodInfo.getNum() + "]");
            if (i < goods.size() - 1) {
                buffer.append(",");
            }
        }
        buffer.append("]");
        return buffer.toString();
    }

    private void requestDeliveryTime() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "store.delivery.time");
        params.addBodyParameter("store_id", PrefsHelper.getInstance(activity).getString("store_id", ""));
        post(params, new DeliveryTimeCallback(this));
    }

    private void requestCoupons() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "member.store.coupons");
        params.addBodyParameter("store_id", PrefsHelper.getInstance(activity).getString("store_id", ""));
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        // The subtotal is sent as the string form of a Double, for example "17.0".
        params.addBodyParameter("price", "" + totalPrice);
        params.addBodyParameter("status", "1");
        post(params, new ConfirmOrderCouponCallback(this));
    }

    private void submitOrder() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "order.add.order");
        params.addBodyParameter("store_id", PrefsHelper.getInstance(activity).getString("store_id", ""));
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        // Delivery is sent as whatever text deliveryText currently shows.
        params.addBodyParameter("delivery", deliveryText.getText().toString().trim());
        params.addBodyParameter("goods", buildGoodsJson());
        params.addBodyParameter("rec", nameEdit.getText().toString().trim());
        params.addBodyParameter("rec_addr", addressDetailsEdit.getText().toString().trim());
        params.addBodyParameter("rec_phone", mobileEdit.getText().toString().trim());
        params.addBodyParameter("remark", remark);
        // co_code is added only when a coupon has been picked.
        if (coupon != null) {
            params.addBodyParameter("co_code", coupon.getCode());
        }

        post(params, new PayOrderCallback(this));
    }

}
