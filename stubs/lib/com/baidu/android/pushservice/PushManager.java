/*
 * Stand-in for Baidu push's PushManager (no registry serves the Baidu SDK). There is no push
 * server: startWork binds locally, giving this install a channel id that stays the same (made
 * from the package name and a random id kept in SharedPreferences), and answers the app's
 * PushMessageReceiver with a bind broadcast to the app's own package.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Starts the push binding. */
public class PushManager {

    /**
     * Binds this install to the push service: the receiver gets onBind with error code 0, the
     * api key as app id, and this install's user and channel ids.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences sp = context.getSharedPreferences("baidu_push", Context.MODE_PRIVATE);
        String installId = sp.getString("install_id", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            sp.edit().putString("install_id", installId).commit();
        }
        UUID ids = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + installId)
                .getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE)
                .setPackage(context.getPackageName())
                .putExtra("method", PushMessageReceiver.METHOD_BIND)
                .putExtra("error_msg", 0)
                .putExtra("app_id", apiKey)
                .putExtra("user_id", Long.toUnsignedString(ids.getLeastSignificantBits()))
                .putExtra("channel_id", Long.toUnsignedString(ids.getMostSignificantBits()))
                .putExtra("request_id", String.valueOf(System.currentTimeMillis()));
        context.sendBroadcast(intent);
    }

    /** The stand-in pushes no notifications, so the builder is not kept. */
    public static void setNotificationBuilder(Context context, int id,
            CustomPushNotificationBuilder builder) {
    }
}
