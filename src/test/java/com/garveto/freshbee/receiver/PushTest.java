/*
 * Checks the push path end to end. After a store is chosen and user 1 signs in, launching the app
 * binds a push channel and saves its id in the Baidu config. The app then reports that id to the
 * shop server, and the test watches for it on the user's server record. A message broadcast to the
 * app's push receiver action must then appear as a notification whose text is the message.
 */
package com.garveto.freshbee.receiver;

import static com.garveto.freshbee.AppDriver.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.util.BaiduConfigStore;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void startBindsTheChannelSendsItForTheUserAndAMessageShowsANotification() throws Exception {
        // The record is taken by reference from the server's data, so the wait below sees the
        // channelid field once the app's report writes it.
        JsonObject user = ShopServer.find(AppDriver.server().list("users"), "user_id", "1");
        AppDriver.chooseStore("1");
        AppDriver.signIn("1");
        AppDriver.launch();
        // Reads the channel id that the launch saved. It must be non-empty before the server
        // record is polled for a match.
        String channel = new BaiduConfigStore().loadConfig(app()).getChannel_id();
        assertFalse(channel.isEmpty());
        AppDriver.waitFor(() -> user.has("channelid") && user.get("channelid").getAsString().equals(channel));

        // setPackage limits the broadcast to this app's receivers. The message extra is what the
        // notification must show.
        app().sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE).setPackage(app().getPackageName())
                .putExtra("message", "您的订单已送达"));
        AppDriver.settle();
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks the notification up by id 1, which is the id this test requires the receiver to
        // post under.
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("您的订单已送达", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
