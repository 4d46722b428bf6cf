/*
 * Stand-in for the WeChat SDK's WXAPIFactory (no registry serves the WeChat SDK). A stand-in that
 * never pays and never shares: it reports a WeChat that takes requests, and answers each one as
 * WeChat would: the app's wxapi.WXPayEntryActivity (payments) or wxapi.WXEntryActivity (the rest)
 * is started with an intent that handleIntent turns into onResp. The answer is "user cancelled"
 * (not paid, not shared).
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static final String EXTRA_TYPE = "wxapi_standin_type";
    private static final String EXTRA_ERR_CODE = "wxapi_standin_err_code";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0x22000001;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String entry = req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX
                    ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
            Intent intent = new Intent()
                    .setClassName(context, context.getPackageName() + entry)
                    .putExtra(EXTRA_TYPE, req.getType())
                    .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            handler.onResp(new Answer(intent.getIntExtra(EXTRA_TYPE, 0),
                    intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL)));
            return true;
        }
    }

    private static class Answer extends BaseResp {
        private final int type;

        Answer(int type, int errCode) {
            this.type = type;
            this.errCode = errCode;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
