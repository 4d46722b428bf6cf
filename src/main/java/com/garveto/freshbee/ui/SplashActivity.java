/*
 * Shows a full-screen splash image, resets the is_ocean and is_out_business flags and starts Baidu
 * push with a custom notification layout. A stored isFirst of false, which is also the default
 * when nothing is stored, sends the user to the introduction pages and closes the splash;
 * otherwise SplashNavigator runs after 2000 ms. The bitmap is loaded in onResume and released in
 * onStop.
 */
package com.garveto.freshbee.ui;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.DeviceInfo;
import cn.melvono.framework.util.ImageUtils;
import cn.melvono.framework.util.PrefsHelper;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.garveto.freshbee.R;

/**
 * 欢迎界面
 */
public class SplashActivity extends BaseActivity {

	private ImageView splashImage;

	@Override
	public void initWidgets() {
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
	}

	@Override
	public void afterInit() {
		PrefsHelper.getInstance(activity).putInt("is_ocean", 0);
		PrefsHelper.getInstance(activity).putInt("is_out_business", 0);
		initPush();
		super.afterInit();
		boolean isFirst = PrefsHelper.getInstance(activity).getBoolean(
				"isFirst", false);
		if (!isFirst) {
			startActivity(new Intent(activity, IntroductoryPagesActivity.class));
			AppManager.getAppManager().finishActivity(activity);
		} else {
			// Posting through splashImage needs initListeners to have bound it before afterInit
			// runs.
			splashImage.postDelayed(new SplashNavigator(this), 2000);
		}
	}

	@Override
	public void initListeners() {
		super.initListeners();
		splashImage = (ImageView) findView(R.id.splash);
	}

	private void initPush() {
		// login type 0: authenticate with the API key
		PushManager.startWork(getApplicationContext(),
				0,
				DeviceInfo.getMetaData(activity, "api_key"));
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				getResources().getIdentifier(
						"notification_custom_builder", "layout",
						getPackageName()),
				getResources().getIdentifier("notification_icon", "id",
						getPackageName()),
				getResources().getIdentifier("notification_title", "id",
						getPackageName()),
				getResources().getIdentifier("notification_text", "id",
						getPackageName()));
		// Notifications cancel themselves when tapped and vibrate by default.
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(getApplicationInfo().icon);
		cBuilder.setLayoutDrawable(getResources().getIdentifier(
				"simple_notification_icon", "mipmap", getPackageName()));
		Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI,"6");
		cBuilder.setNotificationSound(uri.toString());
		PushManager.setNotificationBuilder(this, 1, cBuilder);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Bitmap bitmap = ImageUtils.loadBitmap(this, R.mipmap.splash);
		splashImage.setImageBitmap(bitmap);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clearing the drawable while the screen is hidden drops the view's hold on the bitmap;
		// onResume loads it again.
		splashImage.setImageDrawable(null);
	}
}
