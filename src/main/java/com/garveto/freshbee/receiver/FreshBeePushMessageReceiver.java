/*
 * Receives push-service callbacks for this app. A successful bind stores the user and channel ids
 * through BaiduConfigStore, then posts the channel id to the server with member.set.channelid when
 * the network is up and a user is logged in. Each passthrough message raises a local notification
 * that opens MainActivity. Every callback logs its arguments and ends in updateContent. Custom
 * content on messages and notifications is parsed as JSON, and parse errors are only printed.
 */
package com.garveto.freshbee.receiver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.DeviceInfo;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.BaiduInfo;
import com.garveto.freshbee.ui.MainActivity;
import com.garveto.freshbee.util.BaiduConfigStore;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FreshBeePushMessageReceiver extends PushMessageReceiver {

	// update UI content
	private void updateContent(Context context, String content) {
		// Writes only a fixed debug line and ignores the content argument, so the detailed strings
		// reach logcat only through each callback's own Log.d.
		Log.d(TAG, "updateContent");
	}

	/**
	 * 上传用户channelid给服务器
	 * 
	 * @param channelId
	 */
	private void uploadChannelId(Context context, String channelId) {
		// Both guards return silently and nothing in this class retries, but the channel id is
		// already in the BaiduInfo that onBind saved before calling here.
		if (!DeviceInfo.isNetworkAvailable(context)) {
			return;
		}

		// 如果没有登陆，则不上传
		if (!BaseApplication.isLoggedIn()) {
			return;
		}

		// The request posts method, the logged-in user's user_id and token, and the channel id.
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "member.set.channelid");
		if (BaseApplication.isLoggedIn()) {
			params.addBodyParameter("user_id", BaseApplication.getUserInfo()
					.getUser_id());
			params.addBodyParameter("token", BaseApplication.getUserInfo()
					.getToken());
		}
		params.addBodyParameter("channelid", channelId);

		// A receiver's context is no activity: the request goes straight to the shared HttpUtils.
		BaseActivity.getHttpUtils().send(HttpRequest.HttpMethod.POST, BaseActivity.getServerUrl(), params,
				new ChannelIdCallback(this));
	}
	
	/**
	 * Notification.Builder.build needs API 16; the annotation tells lint so and adds no runtime
	 * check.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void showNotification(Context context, String message) {
		Notification.Builder builder = new Notification.Builder(context);
		Intent nfIntent = new Intent(context, MainActivity.class);
		// Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
		// update it rather than create another.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, nfIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
		builder.setSmallIcon(R.mipmap.ic_launcher);
		builder.setWhen(System.currentTimeMillis());
		builder.setContentTitle(context.getString(R.string.app_name));
		builder.setContentText(message);
		builder.setTicker("message");
		// An ongoing notification cannot be swiped away by the user, and the fixed id 1 below
		// makes each new message replace the previous one instead of stacking.
		builder.setOngoing(true);
		// The sound comes from an android.resource URI under this app's own package with a fixed
		// numeric path segment.
		builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131099648"));
		// Android reads the pattern as off/on pairs: wait 2000 ms, vibrate 1000 ms, then wait 4000
		// ms.
		builder.setVibrate(new long[] { 2000, 1000, 4000 });
		Notification notification = builder.build();
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(1, notification);
	}

	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
		// Error code 0 is the success case; on any other code nothing is stored or uploaded, and
		// only the log line remains.
		if (errorCode == 0) {
			// 绑定成功
			BaiduConfigStore configStore = new BaiduConfigStore();
			BaiduInfo baiduInfo = configStore.loadConfig(context);
			baiduInfo.setUser_id(userId);
			baiduInfo.setChannel_id(channelId);
			configStore.saveConfig(context, baiduInfo);
			// 上传channelid
			uploadChannelId(context, channelId);
			LogUtils.logErrorMessage(TAG, channelId);
		}
		updateContent(context, responseString);
	}

	@Override
	public void onDelTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode + " sucessTags="
				+ successTags + " failTags=" + failTags + " requestId=" + requestId;
		Log.d(TAG, responseString);
		updateContent(context, responseString);
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d(TAG, responseString);
		updateContent(context, responseString);
	}

	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		Log.d(TAG, messageString);

		// The notification is raised for every passthrough message before the custom content is
		// examined, so malformed JSON cannot suppress it.
		showNotification(context, message);
		// 自定义内容获取方式，mykey和myvalue对应透传消息推送时自定义内容中设置的键和值
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			// A JSONException is caught and printed, so a malformed custom content string never
			// stops the method before updateContent.
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					String myvalue = customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		updateContent(context, messageString);
	}

	/**
	 * 通知到达的函数，注意和onMessage区别。<br>
	 * onMessage消息透传，常常后台发送一条内容无法显示在通知里<br>
	 * onNotification:通知根据后台发送的内容，直接显示在通知栏<br>
	 */
	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
		// Unlike onMessage, this method raises no local notification; it only logs and parses the
		// custom content.
		String notifyString = "onNotificationArrived  title=\"" + title
				+ "\" description=\"" + description + "\" customContent="
				+ customContentString;
		Log.d(TAG, notifyString);

		// 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					String myvalue = customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		updateContent(context, notifyString);
	}

	/**
	 * 通知被打开的函数
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		// A click only logs and parses; this method starts no activity.
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log.d(TAG, notifyString);

		// 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					String myvalue = customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		updateContent(context, notifyString);
	}

	@Override
	public void onSetTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId) {
		// Tag results, as in onDelTags and onListTags, are only logged, and failTags is not acted
		// on.
		String responseString = "onSetTags errorCode=" + errorCode + " sucessTags="
				+ successTags + " failTags=" + failTags + " requestId=" + requestId;
		Log.d(TAG, responseString);
		updateContent(context, responseString);
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		// Unbinding only logs, and the ids that onBind saved in BaiduInfo stay in place.
		String responseString = "onUnbind errorCode=" + errorCode + " requestId = "
				+ requestId;
		Log.d(TAG, responseString);
		updateContent(context, responseString);
	}
}
