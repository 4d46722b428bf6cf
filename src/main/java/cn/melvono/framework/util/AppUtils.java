package cn.melvono.framework.util;

import android.content.Context;

/**
 * The installed app's identity, as the upgrade check sends it.
 */
public class AppUtils {

    public static String getVersionName(Context context) {
        return DeviceInfo.getVersionName(context);
    }

    /**
     * The app's package name.
     */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }
}
