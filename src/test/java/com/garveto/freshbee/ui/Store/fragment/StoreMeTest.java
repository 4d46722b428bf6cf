/*
 * Drives the store owner's Me tab against the simulated shop server. Each test takes the shared
 * server, deep-copies its data as a snapshot, and adds the records it needs. It then opens the
 * shop home, clicks tab 3 and checks both the screen texts and the server's JSON records that the
 * screens write back. The after-method puts the snapshot back, so added advices, messages and
 * edits do not carry into later tests. Two helpers support this: one opens a screen by clicking a
 * row and taking the next started activity, the other clicks the first view showing a given text
 * and lets the app settle.
 */
package com.garveto.freshbee.ui.Store.fragment;

import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.TabHost;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.MessageInfo;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.ui.AboutMeActivity;
import com.garveto.freshbee.ui.MainActivity;
import com.garveto.freshbee.ui.OutOfBusinessActivity;
import com.garveto.freshbee.ui.Store.PlatformAnnouncementActivity;
import com.garveto.freshbee.ui.Store.ShopHomeActivity;
import com.garveto.freshbee.ui.Store.ShopHomeTest;
import com.google.gson.JsonObject;
import com.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The store's Me tab: the store, its hours, and the settings screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class StoreMeTest {
    /**
     * Static so the after-method can reach the instance each test assigns on its first line; seed
     * holds the deep copy taken before that test changed anything.
     */
    private static ShopServer server;
    private JsonObject seed;

    /**
     * Runs after each test, including a failing one, and swaps the whole data object back, so
     * edits made through the screens are undone along with the added records.
     */
    @After
    public void restoreTheServersData() {
        server.data = seed;
    }

    @Test
    public void changesHoursInformationPostageNoticeAndSuspendsTheStore() throws Exception {
        server = AppDriver.server();
        seed = server.data.deepCopy();
        // Two advices go to store "1" and one to store "2"; the suggestions list later counts 2,
        // so it is expected to show only the shop's own advices.
        for (String store : new String[] {"1", "2", "1"}) {
            JsonObject advice = new JsonObject();
            advice.addProperty("store_id", store);
            advice.addProperty("content", "希望多进些水果");
            advice.addProperty("create_time", "1735700000");
            server.list("advices").add(advice);
        }
        // A live reference into the server data, so later asserts read the values the screens
        // saved rather than a stale copy.
        JsonObject store = ShopServer.find(server.list("stores"), "id", "1");
        ShopHomeActivity shop = ShopHomeTest.shopHome();
        ((TabHost) shop.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        // Settling lets the tab's load finish before the hours text is read from the screen.
        settle();
        assertTrue(AppDriver.texts(shop).contains("营业时间：08:00-22:00"));

        shop.findViewById(R.id.btnHours).performClick();
        // The hours picker is the latest dialog; wheel items 18 and 42 are expected to read 09:00
        // and 21:00, as the label and the stored open_time asserted after the commit show.
        Dialog hours = ShadowDialog.getLatestDialog();
        ((WheelView) hours.findViewById(R.id.openView)).setCurrentItem(18);
        ((WheelView) hours.findViewById(R.id.closeView)).setCurrentItem(42);
        hours.findViewById(R.id.btnCommint).performClick();
        settle();
        assertTrue(AppDriver.texts(shop).contains("营业时间：09:00-21:00"));
        assertEquals("09:00", store.get("open_time").getAsString());

        // The store-info screen must show the seeded name, and saving through the button found by
        // its text must write the new name to the store record.
        Activity info = open(shop, R.id.btnStoreInfo);
        assertEquals("鲜蜂朝阳店", ((EditText) info.findViewById(R.id.etName)).getText().toString());
        ((EditText) info.findViewById(R.id.etName)).setText("鲜蜂朝阳旗舰店");
        click(info, info.getString(R.string.save));
        assertEquals("鲜蜂朝阳旗舰店", store.get("name").getAsString());

        Activity postage = open(shop, R.id.btnPostage);
        ((EditText) postage.findViewById(R.id.etFreight)).setText("8.888");
        postage.findViewById(R.id.btnSave).performClick();
        settle();
        assertEquals("请填写正确的金额", ShadowToast.getTextOfLatestToast());
        // A freight with three decimals is refused with a toast and the cached store info keeps
        // its freight of 5; only the whole number 8 then reaches the server.
        assertEquals("5", BaseApplication.getStoreInfo().getFreight());
        ((EditText) postage.findViewById(R.id.etFreight)).setText("8");
        postage.findViewById(R.id.btnSave).performClick();
        settle();
        assertEquals("8", store.get("freight").getAsString());

        Activity notice = open(shop, R.id.btnUserAnnouncement);
        // The notice screen must prefill the seeded notice before it is replaced and committed.
        assertEquals("欢迎光临鲜蜂朝阳店", ((EditText) notice.findViewById(R.id.etAnnouncement)).getText().toString());
        ((EditText) notice.findViewById(R.id.etAnnouncement)).setText("今日草莓八折");
        notice.findViewById(R.id.btnCommint).performClick();
        settle();
        assertEquals("今日草莓八折", store.get("notice").getAsString());

        // Three platform messages are listed; opening the first row must show its title and leave
        // exactly ["2"] in message "3"'s read_by array.
        ListView messages = open(shop, R.id.btnPlatformAnnouncement).findViewById(R.id.platformView);
        assertEquals(3, messages.getCount());
        messages.performItemClick(messages.getChildAt(0), 0, 0);
        Activity message = next();
        assertTrue(AppDriver.texts(message).contains("食品安全检查通知"));
        assertEquals("[\"2\"]", ShopServer.find(server.list("platform_messages"), "id", "3").get("read_by").toString());

        assertEquals(2, ((ListView) open(shop, R.id.btnSuggestion).findViewById(R.id.commodityView)).getCount());
        Activity feedback = open(shop, R.id.btnFeedBack);
        // The feedback button stays disabled while the text is empty and becomes enabled once text
        // is typed; the sent text must be the content of the last message record.
        assertFalse(feedback.findViewById(R.id.btnCommint).isEnabled());
        ((EditText) feedback.findViewById(R.id.edBack)).setText("希望增加提现方式");
        assertTrue(feedback.findViewById(R.id.btnCommint).isEnabled());
        feedback.findViewById(R.id.btnCommint).performClick();
        settle();
        assertEquals("希望增加提现方式", server.list("messages").get(server.list("messages").size() - 1).getAsJsonObject().get("content").getAsString());
        assertTrue(open(shop, R.id.btnAbout) instanceof AboutMeActivity);

        // Suspended from the day after tomorrow's reopening: shoppers of the store see it closed.
        Activity suspension = open(shop, R.id.btnSuspension);
        // Turns suspension on, picks wheel item 2 for the reopening day and commits, then commits
        // the closing picker as it opens, and finally commits the screen.
        suspension.findViewById(R.id.btnOpen).performClick();
        suspension.findViewById(R.id.btnOpenLayout).performClick();
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.genderView)).setCurrentItem(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCommint).performClick();
        suspension.findViewById(R.id.btnCloseLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCommint).performClick();
        suspension.findViewById(R.id.btnCommint).performClick();
        settle();
        assertEquals("1", store.get("state").getAsString());
        // Reading the reopening text from a freshly opened suspension screen proves it comes from
        // the stored data and not from the first screen's state.
        String reopening = ((TextView) suspension.findViewById(R.id.tvOpen)).getText().toString();
        assertEquals(reopening, ((TextView) open(shop, R.id.btnSuspension).findViewById(R.id.tvOpen)).getText().toString());
        // On the shopper side at store "1", the main screen is expected to hand over to the
        // out-of-business screen showing its notice.
        AppDriver.chooseStore("1");
        AppDriver.start(new Intent(AppDriver.app(), MainActivity.class));
        Activity closed = next();
        assertTrue(closed instanceof OutOfBusinessActivity);
        assertTrue(AppDriver.texts(closed).contains("加急上货中，敬请期待"));
    }

    @Test
    public void announcementsLoadAPageAtATimeAndARecreatedListTakesTheOpenedOnesResult() throws Exception {
        server = AppDriver.server();
        seed = server.data.deepCopy();
        // 42 copies of the first message join the 3 seeded ones, 45 in all, so one scroll to the
        // end is expected to hold two pages, 40, not everything.
        for (int i = 0; i < 42; i++) {
            JsonObject message = server.list("platform_messages").get(0).getAsJsonObject().deepCopy();
            message.addProperty("id", String.valueOf(100 + i));
            server.list("platform_messages").add(message);
        }
        ShopHomeActivity shop = ShopHomeTest.shopHome();
        ((TabHost) shop.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        settle();
        shop.findViewById(R.id.btnPlatformAnnouncement).performClick();
        // Built through a controller from the started intent, so the test can recreate this very
        // activity later.
        ActivityController<PlatformAnnouncementActivity> list = Robolectric.buildActivity(
                PlatformAnnouncementActivity.class, shadowOf(AppDriver.app()).getNextStartedActivity()).setup();
        settle();
        ListView messages = list.get().findViewById(R.id.platformView);
        AppDriver.scrollToEnd(messages);
        settle();
        assertEquals(40, messages.getCount());

        // Rotated while the first announcement is open, the list takes the page's result.
        messages.performItemClick(messages.getChildAt(0), 0, 0);
        next();
        // Recreating while the message page is open replaces the list; the result is then handed
        // straight to the new instance with request code 4098 and RESULT_OK, as the system would
        // when the page closes.
        list.recreate();
        shadowOf(list.get()).callOnActivityResult(4098, Activity.RESULT_OK, null);
        settle();
        ListView reloaded = list.get().findViewById(R.id.platformView);
        // The reloaded list must show the opened announcement as read.
        assertEquals("1", ((MessageInfo) reloaded.getItemAtPosition(0)).getIs_read());
    }

    @Test
    public void suggestionsLoadAPageAtATime() throws Exception {
        server = AppDriver.server();
        seed = server.data.deepCopy();
        // 42 advices for store "1" make more than two pages; a single scroll to the end is
        // expected to leave exactly 40 rows.
        for (int i = 0; i < 42; i++) {
            JsonObject advice = new JsonObject();
            advice.addProperty("store_id", "1");
            advice.addProperty("content", "希望多进些水果");
            advice.addProperty("create_time", "1735700000");
            server.list("advices").add(advice);
        }
        ShopHomeActivity shop = ShopHomeTest.shopHome();
        ((TabHost) shop.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        settle();
        ListView suggestions = open(shop, R.id.btnSuggestion).findViewById(R.id.commodityView);
        AppDriver.scrollToEnd(suggestions);
        settle();
        assertEquals(40, suggestions.getCount());
    }

    private static Activity open(Activity shop, int row) throws Exception {
        // Returns whatever activity the click started, so callers can cast it or read its views.
        shop.findViewById(row).performClick();
        return next();
    }

    private static void click(Activity screen, String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the given text; get(0) throws when nothing matches.
        // Settling afterwards lets the click's request complete before the asserts.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle();
    }
}
