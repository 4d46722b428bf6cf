/*
 * Shares a fixed app link to WeChat and closes at once, with no layout of its own. The "type"
 * extra picks the target: 0 sends to a chat, and any other value sends to Moments with the longer
 * text as the title. shareToWeChat checks that WeChat is installed and recent enough, or shows a
 * toast, before sendWebpage builds and sends the request.
 */
package com.garveto.freshbee.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.BitmapUtils;
import cn.melvono.framework.util.ToastUtils;

import com.garveto.freshbee.R;
import com.garveto.freshbee.info.ShareInfo;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ShareActivity extends BaseActivity {

	private IWXAPI wxApi;

	private int shareType = 0;

	private ShareInfo shareInfo;
	
	private Bundle savedState;

	private void shareToWeChat(boolean circle) {
		wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID", false);
		wxApi.registerApp("WX_APP_ID");
		boolean isWxInstalled = wxApi.isWXAppInstalled();
		if (!isWxInstalled) {
			//未安装微信
			ToastUtils.show(this, "未安装微信,请下载后分享");
			
		} else {
			//支持微信
			int wxSdkVersion = wxApi.getWXAppSupportAPI();
			// minimum WeChat API level that supports sharing to Moments
			if (wxSdkVersion < 553779201) {
				//版本太低
				ToastUtils.show(this, "微信版本太低,无法分享到微信朋友圈");
			} else {
				//版本合格
				sendWebpage(circle);
			}
		}
	}

	private String buildTransaction(final String type) {
		// Tags the request with the type followed by the current millisecond time, so successive
		// requests get distinct transactions; a null type gives the time alone.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	private void sendWebpage(boolean circle) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareInfo.getTargetUrl();
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = shareInfo.getTitle();
		msg.description = shareInfo.getContent();
		// The launcher icon serves as the message thumbnail.
		Bitmap thumb = BitmapFactory.decodeResource(getResources(),
				R.mipmap.ic_launcher);
		msg.thumbData = BitmapUtils.bitmapToBytes(thumb, 32);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// Session is the SDK's chat scene and Timeline its Moments scene.
		req.scene = circle ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		wxApi.sendReq(req);
	}

	@Override
	public void initParams() {
		super.initParams();
		shareType = getIntent().getIntExtra("type", 0);
	}

	@Override
	public void initWidgets() {

	}

	@Override
	public void afterInit() {
		super.afterInit();
		shareInfo = new ShareInfo("召唤乐购团，享极致体验",
				"召唤乐购团，各种新鲜蔬果、零食小吃、生活用品闪电送达;社区服务，上门到家！",
				"http://www.shop.example/app_share.php", "");
		if (shareType == 0) {
			shareToWeChat(false);
		} else {
			shareInfo.setTitle("召唤乐购团，各种新鲜蔬果、零食小吃、生活用品闪电送达;社区服务，上门到家！");
			shareToWeChat(true);
		}
		// Finishing right after the send leaves no screen behind; nothing here waits for a WeChat
		// reply.
		AppManager.getAppManager().finishActivity(activity);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		savedState = bundle;
	}
}
