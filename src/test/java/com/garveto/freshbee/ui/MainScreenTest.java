/*
 * Checks the main screen. main() launches the app, advances the clock past the start screen and
 * returns the activity opened next, and clickTab taps a tab and settles. The first test chooses
 * store "2" and finds that the cart and Me tabs need a login. It then signs in, stores two cart
 * rows and changes the store's hours and state on the server, relaunching to see the badge, the
 * closed notice and the out-of-business screen; server data is restored from a deep copy in
 * finally. The second test checks that the "index" extra picks the tab, survives recreate and is
 * replaced by a new intent.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.advance;
import static com.garveto.freshbee.AppDriver.launch;
import static com.garveto.freshbee.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.server.ShopServer;
import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalTime;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** From the start to MainActivity with the chosen store. */
    public static MainActivity main() throws Exception {
        launch();
        // 2000 ms of scheduler time lets the start screen move on, so the next started activity is
        // the MainActivity the assertion expects.
        advance(2000);
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        return (MainActivity) main;
    }

    static void clickTab(MainActivity main, int index) throws Exception {
        main.tabHost.getTabWidget().getChildTabViewAt(index).performClick();
        // settle runs the posted work, so the tab's content or the activity it starts exists
        // before the caller looks.
        AppDriver.settle();
    }

    @Test
    public void tabsNeedLoginBadgeCountsTheCartAndClosedStoresLeadAway() throws Exception {
        ShopServer server = AppDriver.server();
        // A deep copy is needed because store is a live object inside server.data; the restore in
        // finally then undoes the edits made on it.
        JsonObject seed = server.data.deepCopy();
        JsonObject store = ShopServer.find(server.list("stores"), "id", "2");
        AppDriver.chooseStore("2");
        MainActivity main = main();
        assertEquals("鲜蜂海淀店", BaseApplication.getStoreInfo().getName());
        clickTab(main, 2);
        assertTrue(next() instanceof LoginActivity);
        clickTab(main, 3);
        assertTrue(next() instanceof LoginActivity);

        AppDriver.signIn("1");
        DbUtils db = DbUtils.create(AppDriver.app());
        // Goods "2" and "3" with quantities 2 and 3: the badge shows the sum of quantities, 2 + 3
        // = 5, not the count of rows.
        for (String num : new String[] {"2", "3"}) {
            CartGoodInfo row = new CartGoodInfo();
            row.setGood_id(num);
            row.setNum(num);
            db.save(row);
        }
        db.close();
        // Hours that leave the time now out: the store is closed (打烊).
        boolean morning = LocalTime.now().getHour() < 12;
        store.addProperty("open_time", morning ? "13:00" : "01:00");
        store.addProperty("close_at", morning ? "24:00" : "11:00");
        try {
            main = main();
            assertEquals(View.VISIBLE, main.getCartNoteView().getVisibility());
            assertEquals("5", main.getCartNoteView().getText().toString());
            clickTab(main, 1);
            // The tab still switches to index 1, while the closed notice comes up as a separately
            // started activity.
            assertEquals(1, main.tabHost.getCurrentTab());
            Activity ocean = next();
            assertTrue(AppDriver.texts(ocean).contains("小店已经打洋，营业时间：" + (morning ? "13:00－24:00" : "01:00－11:00")));

            store.addProperty("state", "1");
            store.addProperty("stop_reason", "店主休假");
            store.addProperty("work_at", "1767225600");
            // main() still finds MainActivity first; the activity started after it is the
            // out-of-business screen, showing stop_reason.
            main();
            Activity closed = next();
            assertTrue(closed instanceof OutOfBusinessActivity);
            assertTrue(AppDriver.texts(closed).contains("店主休假"));
        } finally {
            // The whole data object is put back, so later tests see the seed hours and state of
            // store "2".
            server.data = seed;
        }
    }

    @Test
    public void theTabAskedForShowsAndStaysWhenRecreated() throws Exception {
        AppDriver.server();
        AppDriver.chooseStore("1");
        AppDriver.signIn("1");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(AppDriver.app(), MainActivity.class).putExtra("index", 3)).setup();
        assertEquals(3, screen.get().tabHost.getCurrentTab());
        // After recreate, tab 3 must still be current rather than the first tab.
        screen.recreate();
        AppDriver.settle();
        assertEquals(3, screen.get().tabHost.getCurrentTab());
        // A new intent to the running activity must switch it to index 2 without building a new
        // one.
        screen.newIntent(new Intent(AppDriver.app(), MainActivity.class).putExtra("index", 2));
        assertEquals(2, screen.get().tabHost.getCurrentTab());
    }
}
