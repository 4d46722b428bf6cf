package com.garveto.freshbee.ui;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.crypto.RsaSigner;
import com.garveto.freshbee.info.OrderInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Pays one order (the OrderInfo in the "object" extra) with Alipay or WeChat Pay. Alipay answers
 * through AlipayResultHandler, WeChat through wxapi.WXPayEntryActivity.
 */
public class PayWayActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private TextView orderSnView;
    private TextView amountView;
    private RadioButton alipayButton;
    private TextView payButton;

    OrderInfo orderInfo;
    /** Gets AlipayRunnable's result on the main thread. */
    final Handler handler = new AlipayResultHandler(this);
    IWXAPI wxApi;
    /** The server's answer to "order.pay.wechat", kept by WechatPrepayCallBack. */
    String prepayAnswer;
    private JsonObject prepay;
    PayReq payReq;

    /**
     * The Alipay order of this order, signed with the merchant key of the system property
     * "alipay.private_key" (none shipped), paid on AlipayRunnable's thread.
     */
    private void payByAlipay() {
        String order = "partner=\"" + System.getProperty("alipay.partner", "")
                + "\"&out_trade_no=\"" + orderInfo.getOrder_sn()
                + "\"&subject=\"" + orderInfo.getOrder_sn()
                + "\"&total_fee=\"" + orderInfo.getAmount() + "\"";
        String sign = RsaSigner.sign(order, System.getProperty("alipay.private_key", ""));
        new Thread(new AlipayRunnable(this, order + "&sign=\"" + Uri.encode(sign)
                + "\"&sign_type=\"RSA\"")).start();
    }

    /**
     * Asks the server for the WeChat prepay order; WechatPrepayCallBack then starts WechatPayTask.
     */
    private void requestWechatPay() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "order.pay.wechat");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("order_id", orderInfo.getOrder_id());
        post(params, new WechatPrepayCallBack(this));
    }

    /** Runs on WechatPayTask's thread: takes the prepay order out of the server's answer. */
    void fetchPrepayId() {
        prepay = JsonParser.parseString(prepayAnswer).getAsJsonObject().getAsJsonObject("data");
    }

    /** Runs on WechatPayTask's thread: the request WeChat is asked to pay, as the server signed it. */
    void buildPayReq() {
        payReq = new PayReq();
        payReq.appId = prepay.get("appid").getAsString();
        payReq.partnerId = prepay.get("partnerid").getAsString();
        payReq.prepayId = prepay.get("prepayid").getAsString();
        payReq.packageValue = prepay.get("package").getAsString();
        payReq.nonceStr = prepay.get("noncestr").getAsString();
        payReq.timeStamp = prepay.get("timestamp").getAsString();
        payReq.sign = prepay.get("sign").getAsString();
    }

    /**
     * The status code in Alipay's "resultStatus={9000};memo={...};result={...}"; null without one.
     */
    String parseResultStatus(String resultInfo) {
        for (String part : resultInfo.split(";")) {
            if (part.startsWith("resultStatus={")) {
                return part.substring("resultStatus={".length(), part.lastIndexOf('}'));
            }
        }
        return null;
    }

    @Override
    public void initParams() {
        super.initParams();
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("object");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_pay_way);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setTitle(R.string.pay_way);
        orderSnView.setText(getString(R.string.pay_order_sn, orderInfo.getOrder_sn()));
        amountView.setText(getString(R.string.symbol, orderInfo.getAmount()));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        orderSnView = (TextView) findView(R.id.tvOrderSn);
        amountView = (TextView) findView(R.id.tvAmount);
        alipayButton = (RadioButton) findView(R.id.rbAlipay);
        payButton = (TextView) findView(R.id.btnPay);
    }

    @Override
    public void initData() {
        super.initData();
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPay:
                // The layout's radio group leaves WeChat Pay as the only other choice.
                if (alipayButton.isChecked()) {
                    payByAlipay();
                } else {
                    requestWechatPay();
                }
                break;
            default:
                break;
        }
    }
}
