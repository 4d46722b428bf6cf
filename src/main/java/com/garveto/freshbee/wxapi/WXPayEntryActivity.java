/*
 * The activity that the WeChat SDK launches to report payment results. The launch intent, and any
 * later intent when the activity is reused, goes to handleIntent, which calls back onResp. For
 * payment responses it logs the message and code. It then shows a failure or cancel toast, or on
 * success opens the order details screen. Every other response type shows the failure toast. After
 * any response the activity is closed through AppManager.
 */
package com.garveto.freshbee.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.ToastUtils;

import com.garveto.freshbee.ui.OrderDetailsActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with the app id but without a registerApp call in this class.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void initWidgets() {

    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response whose type is not payment, such as a share result, is reported to the user
        // as a payment failure.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Logs the SDK error string and then the numeric code, for example "msg;code=0".
            Log.i("TAG", resp.errStr + ";code=" + String.valueOf(resp.errCode));
            // Codes other than these three, such as ERR_AUTH_DENIED, show nothing. The activity is
            // still finished after the switch.
            switch (resp.errCode) {

                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtils.showToast(activity,"微信支付失败！");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(activity, "取消微信支付！");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // Opens order details with no extras, so that screen gets no order information
                    // from this intent.
                    startActivity(new Intent(activity, OrderDetailsActivity.class));
                    AppManager.getInstance().finishActivity(activity);
                    break;
                default:
                    break;
            }

        } else {
            ToastUtils.showToast(activity, "微信支付失败！");
        }
        //获取AppManager实例
        AppManager.getInstance().finishActivity(activity);
    }
}
