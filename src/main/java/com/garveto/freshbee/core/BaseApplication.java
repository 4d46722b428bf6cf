/*
 * Application subclass that, at process start, sets up the file logger, configures the global
 * image loader and restores the signed-in user from the local database. The user and store records
 * live in static fields, so all code in the app reads the same values through the static getters
 * and setters.
 */
package com.garveto.freshbee.core;

import android.app.Application;
import android.content.Context;

import cn.melvono.framework.log.FileLogger;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.garveto.freshbee.info.StoreInfo;
import com.garveto.freshbee.info.UserInfo;

public class BaseApplication extends Application {
	public static UserInfo userInfo = null;
	private static StoreInfo storeInfo = null;

	public static StoreInfo getStoreInfo() {
		return storeInfo;
	}

	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(Thread.NORM_PRIORITY);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 50 MB disk cache (52,428,800 bytes), with files named by the MD5 of the image URI; LIFO
		// makes the most recently requested image load first.
		config.diskCacheSize(50 * 1024 * 1024);
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		ImageLoader.getInstance().init(config.build());
	}

	public static void setStoreInfo(StoreInfo storeInfo) {
		BaseApplication.storeInfo = storeInfo;
	}

	public static void setUserInfo(UserInfo userInfo) {
		BaseApplication.userInfo = userInfo;
	}

	public static boolean isLoggedIn() {
		// Returns false only when no user is set or its token equals the empty string.
		if (userInfo == null || "".equals(userInfo.getToken())) {
			return false;
		}
		return true;
	}

	public static UserInfo getUserInfo() {
		return userInfo;
	}

	public void loadUserInfo() {
		try {
			DbUtils dbUtils = DbUtils.create(this);
			// First stored UserInfo row; if the table holds none, the static field keeps its
			// current value.
			UserInfo userInfo = dbUtils.findFirst(UserInfo.class);
			if (userInfo != null) {
				setUserInfo(userInfo);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		FileLogger.getInstance().init(getApplicationContext());
		initImageLoader(this);
		loadUserInfo();
	}
}
