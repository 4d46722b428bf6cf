/*
 * Drives the shopper's order lists. order() clones seed order 708 into a new order of store "2"
 * with a given user and status, myOrders() opens the list screen from the Me tab, and list()
 * returns a fragment's ListView. The first test checks paging from 20 to 21 rows, confirming
 * receipt, cancelling and a pull that loads the ended list. The second checks that a page that
 * failed offline is fetched again on the next scroll, and that a refresh that finds nothing clears
 * the list and hides the tab's dot. Because order() returns the object held in the server's list,
 * tests read the server's later changes straight from it.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.pull;
import static com.garveto.freshbee.AppDriver.settle;
import static com.garveto.freshbee.ui.fragment.CartTest.answerDialog;
import static com.garveto.freshbee.ui.fragment.CartTest.dialogMessage;
import static com.garveto.freshbee.ui.fragment.CartTest.mainScreenOf;
import static com.garveto.freshbee.ui.fragment.CartTest.tab;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.ui.fragment.MeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders: the in-progress and ended lists, paged and refreshed; cancel and confirm receipt. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    /** Adds an order of the shopper at store "2" in the status, shaped as seed order 708. */
    static JsonObject order(String id, String userId, int status) throws Exception {
        ShopServer server = AppDriver.server();
        // deepCopy keeps the new order from sharing 708's object, since editing it in place would
        // rewrite the seed order.
        JsonObject order = ShopServer.find(server.list("orders"), "order_id", "708").deepCopy();
        order.addProperty("order_id", id);
        // order_sn is "2025" followed by the id, so id 7501 gives "20257501", which the details
        // and pay tests read back.
        order.addProperty("order_sn", "2025" + id);
        order.addProperty("user_id", userId);
        order.addProperty("stroe_id", "2");
        order.addProperty("status", status);
        // status is 1-based into the six labels: 1 gives 待付款, 4 gives 配送中 and 6 gives 已完成; a
        // status outside 1 to 6 throws ArrayIndexOutOfBoundsException.
        order.addProperty("status_desc", "待付款 待发货 已取消 配送中 已拒单 已完成".split(" ")[status - 1]);
        server.list("orders").add(order);
        return order;
    }

    /** The shopper's my-orders screen, opened from the Me tab, with its lists loaded. */
    static OrderActivity myOrders(String userId) throws Exception {
        MainActivity main = mainScreenOf(userId);
        tab(main, 3);
        // The Me tab's fragment is found by its class name, used as its tag.
        Fragment me = main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName());
        me.getView().findViewById(R.id.btnOrder).performClick();
        OrderActivity orders = (OrderActivity) next();
        // 200 ms of scheduler time lets both lists load their first page before callers count
        // rows.
        AppDriver.advance(200);
        return orders;
    }

    static ListView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.orderView);
    }

    @Test
    public void listsPagesRefreshesCancelsAndConfirmsReceipt() throws Exception {
        // Twenty unpaid orders, 7301 to 7320, plus the delivering 7321 make 21 in progress, one
        // more than the first page of 20.
        for (int i = 1; i <= 20; i++) {
            order(String.valueOf(7300 + i), "73", 1);
        }
        JsonObject delivering = order("7321", "73", 4);
        // 7320 is looked up now so its status can be checked after the cancel.
        JsonObject unpaid = ShopServer.find(AppDriver.server().list("orders"), "order_id", "7320");
        OrderActivity orders = myOrders("73");
        ListView inProgress = list(orders.firstOrderFragment);
        assertEquals(20, inProgress.getAdapter().getCount());
        // Selecting row 19, the last loaded one, reaches the end and fetches the next page: 20 + 1
        // = 21.
        inProgress.setSelection(19);
        settle();
        assertEquals(21, inProgress.getAdapter().getCount());
        inProgress.setSelection(0);
        settle();

        // Row 0 is the delivering order; confirming receipt sets its status to 6.
        inProgress.getChildAt(0).findViewById(R.id.btnReceipt).performClick();
        assertEquals("请确认你已经收到了货", dialogMessage());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(6, delivering.get("status").getAsInt());
        // With the received order gone from the list, row 0 is now the unpaid 7320.
        inProgress.getChildAt(0).findViewById(R.id.btnCancle).performClick();
        assertEquals("订单取消后不可恢复，确认要取消吗", dialogMessage());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, unpaid.get("status").getAsInt());
        // 21 rows less the received one and the cancelled one leaves 19.
        assertEquals(19, inProgress.getAdapter().getCount());

        ListView ended = list(orders.secondOrderFragment);
        // The ended list stays empty until it is pulled, although two orders have just ended.
        assertEquals(0, ended.getAdapter().getCount());
        pull(orders.secondOrderFragment.getView().findViewById(R.id.frameLayout));
        // The pull brings in the two ended orders, and the first row offers a rating.
        assertEquals(2, ended.getAdapter().getCount());
        assertEquals(View.VISIBLE, ended.getChildAt(0).findViewById(R.id.btnEvaluation).getVisibility());
    }

    @Test
    public void aFailedPageIsAskedAgainAndAnEmptyRefreshClearsTheList() throws Exception {
        ShopServer server = AppDriver.server();
        JsonObject seed = server.data.deepCopy();
        try {
            // 41 unpaid orders with pages of 20 give counts of 20, 40 and then 41.
            for (int i = 1; i <= 41; i++) {
                order(String.valueOf(7400 + i), "74", 1);
            }
            OrderActivity orders = myOrders("74");
            ListView inProgress = list(orders.firstOrderFragment);
            // The dot is the second child of the first tab in tabView and shows while the
            // in-progress list has orders.
            View dot = ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tabView)).getChildAt(0)).getChildAt(1);
            assertEquals(View.VISIBLE, dot.getVisibility());
            // The next page fails on the network, then the user scrolls to the end again.
            AppDriver.offline(() -> inProgress.setSelection(19));
            inProgress.setSelection(0);
            settle();
            // Going back to the top and then to the end again must ask for page two once more; a
            // count of 40 shows it was not skipped.
            inProgress.setSelection(19);
            settle();
            assertEquals(40, inProgress.getAdapter().getCount());
            inProgress.setSelection(39);
            settle();
            assertEquals(41, inProgress.getAdapter().getCount());

            // All of them handled elsewhere: a pull to refresh finds none in progress.
            for (int i = 1; i <= 41; i++) {
                // The statuses change on the server only, so the list still holds its 41 rows
                // until it is refreshed.
                ShopServer.find(server.list("orders"), "order_id", String.valueOf(7400 + i)).addProperty("status", 6);
            }
            inProgress.setSelection(0);
            settle();
            pull(orders.firstOrderFragment.getView().findViewById(R.id.frameLayout));
            // The refresh replaces the rows with the empty result instead of keeping the old ones,
            // and the dot goes away.
            assertEquals(0, inProgress.getAdapter().getCount());
            assertEquals(View.GONE, dot.getVisibility());
        } finally {
            server.data = seed;
        }
    }
}
