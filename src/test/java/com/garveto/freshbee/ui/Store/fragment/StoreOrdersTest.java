/*
 * Drives the owner's orders tabs against the simulated server. Each test snapshots the server
 * data, takes the StoreOrderFragment from the shop home by its class-name tag, and works on its
 * pending and delivering lists. Actions go through act, which taps a row's button, then the
 * fragment's confirm dialog, and settles. The status helper reads an order's status straight from
 * the server JSON, so every step is checked on both the screen and the server. The after-method
 * restores the snapshot.
 */
package com.garveto.freshbee.ui.Store.fragment;

import static com.garveto.freshbee.AppDriver.advance;
import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.pull;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.ui.Store.ShopHomeActivity;
import com.garveto.freshbee.ui.Store.ShopHomeTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The owner's orders tab: one list per status, and the actions that move an order on. */
@RunWith(RobolectricTestRunner.class)
public class StoreOrdersTest {
    private static ShopServer server;
    private JsonObject seed;

    @After
    public void restoreTheServersData() {
        server.data = seed;
    }

    @Test
    public void pagesShipsCompletesCallsAndRefusesTheStoresOrders() throws Exception {
        server = AppDriver.server();
        seed = server.data.deepCopy();
        JsonArray orders = server.list("orders");
        // 21 copies of paid order 707 with ids 900 to 920; with the two seeded paid orders that
        // makes 23, one page of 20 plus 3.
        for (int i = 0; i < 21; i++) {
            JsonObject paid = ShopServer.find(orders, "order_id", "707").deepCopy();
            paid.addProperty("order_id", String.valueOf(900 + i));
            orders.add(paid);
        }
        ShopHomeActivity shop = ShopHomeTest.shopHome();
        StoreOrderFragment tabs = (StoreOrderFragment) shop.getSupportFragmentManager()
                .findFragmentByTag(StoreOrderFragment.class.getName());
        // Lets the first page arrive before the rows are counted.
        advance(200);
        MerchantOrderFragment paid = tabs.pendingFragment;
        assertEquals(20, paid.listView.getCount());
        // A page that fails for want of the network is asked for again when the end comes back.
        AppDriver.offline(() -> paid.listView.setSelection(19));
        // Scrolling back to the top and down to row 19 again is what triggers the retry; waitFor
        // polls until all 23 rows are in.
        paid.listView.setSelection(0);
        settle();
        paid.listView.setSelection(19);
        AppDriver.waitFor(() -> paid.listView.getCount() == 23);

        // The newest paid order goes out for delivery, and shows in the delivering tab once pulled.
        act(paid, 0, R.id.btnReceipt, DialogInterface.BUTTON_POSITIVE);
        // Row 0 is the newest order, 920; after the ship confirmation its status is 4 and it
        // leaves the paid list, which goes from 23 to 22.
        assertEquals(4, status("920"));
        assertEquals(22, paid.listView.getCount());
        MerchantOrderFragment delivering = tabs.deliveringFragment;
        // The delivering tab sees 920 only after a pull; it then lists 920 and the seeded 705.
        pull(delivering.refreshLayout);
        assertEquals(2, delivering.listView.getCount());
        // 705 is paid cash on delivery: its row carries the mark, 920's does not.
        assertEquals(View.GONE, delivering.adapter.getView(0, null, delivering.listView).findViewById(R.id.tvPayType).getVisibility());
        assertEquals(View.VISIBLE, delivering.adapter.getView(1, null, delivering.listView).findViewById(R.id.tvPayType).getVisibility());
        // Confirming row 0 moves 920 on to status 6 and out of the list, so row 0 is 705 for the
        // call and the details that follow.
        act(delivering, 0, R.id.btnReceipt, DialogInterface.BUTTON_POSITIVE);
        assertEquals(6, status("920"));

        act(delivering, 0, R.id.btnContact, DialogInterface.BUTTON_POSITIVE);
        // The contact confirmation must start a direct call intent to the buyer's number.
        Intent call = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());

        // Details of the delivering order 705, then refusing it with the "out of stock" reason.
        delivering.adapter.getView(0, null, delivering.listView).findViewById(R.id.emptyView).performClick();
        Activity details = next();
        assertTrue(AppDriver.texts(details).contains("20250101045600705"));
        click(details, "拒绝订单");
        Activity refuse = next();
        // radio2 is the "out of stock" reason; after the commit the refuse screen finishes and the
        // server holds status 5 and that reason.
        refuse.findViewById(R.id.radio2).performClick();
        refuse.findViewById(R.id.btnCommint).performClick();
        settle();
        assertTrue(refuse.isFinishing());
        assertEquals(5, status("705"));
        assertTrue(ShopServer.find(orders, "order_id", "705").get("refuse_reason").getAsString().contains("缺货"));
    }

    @Test
    public void keepsAnOrderThatChangedMeanwhileAndAsksForAReason() throws Exception {
        server = AppDriver.server();
        seed = server.data.deepCopy();
        ShopHomeActivity shop = ShopHomeTest.shopHome();
        advance(200);
        MerchantOrderFragment paid = ((StoreOrderFragment) shop.getSupportFragmentManager()
                .findFragmentByTag(StoreOrderFragment.class.getName())).pendingFragment;
        // The order changes on the server after the list loaded, so the ship attempt meets an
        // order that is no longer waiting to ship.
        ShopServer.find(server.list("orders"), "order_id", "707").addProperty("status", 3);
        act(paid, 0, R.id.btnReceipt, DialogInterface.BUTTON_POSITIVE);
        assertEquals("订单不是待发货状态", ShadowToast.getTextOfLatestToast());
        assertEquals(3, status("707"));
        // The stale row is kept, with the count still 2, and the server status stays 3.
        assertEquals(2, paid.listView.getCount());

        // Row 1 is order 706; radio4 with no typed reason is refused by a toast, and 706 keeps
        // status 2.
        paid.adapter.getView(1, null, paid.listView).findViewById(R.id.emptyView).performClick();
        Activity details = next();
        click(details, "拒绝订单");
        Activity refuse = next();
        refuse.findViewById(R.id.radio4).performClick();
        refuse.findViewById(R.id.btnCommint).performClick();
        settle();
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status("706"));

        // Once the last paid order is shipped elsewhere, a pull empties the list.
        ShopServer.find(server.list("orders"), "order_id", "706").addProperty("status", 4);
        // The pull reloads from the server, so the list drops 706 and ends empty.
        pull(paid.refreshLayout);
        assertEquals(0, paid.listView.getCount());
    }

    /** Taps the button of the list's row, then the dialog's button. */
    private static void act(MerchantOrderFragment list, int row, int button, int choice) throws Exception {
        // getView builds a fresh row for the position, so the button's handler runs without the
        // row being on screen; the dialog is then read from the fragment's field after that click.
        list.adapter.getView(row, null, list.listView).findViewById(button).performClick();
        list.dialog.getButton(choice).performClick();
        settle();
    }

    private static int status(String orderId) {
        // Reads the current server value rather than anything the screen shows.
        return ShopServer.find(server.list("orders"), "order_id", orderId).get("status").getAsInt();
    }

    private static void click(Activity screen, String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // No settle here, unlike the other click helpers; each caller takes the next activity
        // right after.
        found.get(0).performClick();
    }
}
