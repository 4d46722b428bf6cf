/* Stand-in for Baidu push's CustomPushNotificationBuilder (no registry serves the Baidu SDK): takes the look of push notifications, which the stand-in never shows. */
package com.baidu.android.pushservice;

/** The layout, flags, icons and sound for push notifications; none is kept. */
public class CustomPushNotificationBuilder {

    public CustomPushNotificationBuilder(int layoutId, int iconId, int titleId, int textId) {
    }

    public void setNotificationFlags(int flags) {
    }

    public void setNotificationDefaults(int defaults) {
    }

    public void setStatusbarIcon(int icon) {
    }

    public void setLayoutDrawable(int drawable) {
    }

    public void setNotificationSound(String sound) {
    }
}
