/*
 * Checks the store's income tab. The other store tests reuse its openIncome, addOrder and text
 * helpers. The main test reads total revenue and balance, withdraws the whole balance, and finds
 * it as the newest unprocessed record. After a refresh, the balance reads 0.00 with the total
 * unchanged. A second withdrawal is then refused with a toast and opens no screen.
 */
package com.garveto.freshbee.ui.Store.fragment;

import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.pull;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.ui.MainActivity;
import com.garveto.freshbee.ui.Store.PresentRecordActivity;
import com.garveto.freshbee.ui.Store.ShopHomeActivity;
import com.garveto.freshbee.server.ShopServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Test
    public void showsTheFundsAndWithdrawsTheWholeBalanceOnce() throws Exception {
        View income = openIncome().getView();
        String total = text(income, R.id.tvTotalRevenue);
        String balance = text(income, R.id.tvBanlance);
        // The balance has to be positive for the withdrawal to go through, and it cannot exceed
        // the total revenue.
        assertTrue(Double.parseDouble(balance) > 0 && Double.parseDouble(balance) <= Double.parseDouble(total));

        withdraw(income);
        PresentRecordActivity records = (PresentRecordActivity) next();
        // Row 0 is the newest record, the withdrawal just made for the whole balance.
        View row = ((ListView) records.findViewById(R.id.recordView)).getChildAt(0);
        assertEquals(balance, text(row, R.id.tvPrice));
        assertEquals("未处理", text(row, R.id.tvStatus));

        // The pull refetches the tab, which shows 0.00 now that the balance has been withdrawn.
        pull(income.findViewById(R.id.frameLayout));
        assertEquals("0.00", text(income, R.id.tvBanlance));
        assertEquals(total, text(income, R.id.tvTotalRevenue));
        withdraw(income);
        assertEquals("没有可提现的余额", ShadowToast.getTextOfLatestToast());
        // Nothing opened, so next() gives null.
        assertEquals(null, next());
    }

    /** From the app's start with owner "2" signed in: the Me tab, shop management, the income tab. */
    public static StoreInComeFragment openIncome() throws Exception {
        AppDriver.server();
        // Store 1 is chosen and owner 2 signed in before mainScreen starts the app.
        AppDriver.chooseStore("1");
        AppDriver.signIn("2");
        MainActivity main = (MainActivity) AppDriver.mainScreen();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        settle();
        main.findViewById(R.id.btnShopManage).performClick();
        ShopHomeActivity shop = (ShopHomeActivity) next();
        ((TabHost) shop.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        // The tab's first load starts by itself, 150 ms after it is shown.
        AppDriver.advance(200);
        // The fragment is found by a tag equal to its class name.
        StoreInComeFragment income = (StoreInComeFragment) shop.getSupportFragmentManager()
                .findFragmentByTag(StoreInComeFragment.class.getName());
        // The balance text is empty until the first load answers, so the wait polls for it.
        AppDriver.waitFor(() -> !text(income.getView(), R.id.tvBanlance).isEmpty());
        return income;
    }

    /** A copy of seed order 707, paid online and awaiting shipment, made at the time given (seconds). */
    public static JsonObject addOrder(ShopServer server, String id, long addTime) {
        // Each call copies order 707 afresh, so the orders it adds share none of their fields with
        // each other. Id "7901", for example, gives serial "SN7901". The copy goes into the
        // server's order list, and callers remove it themselves.
        JsonObject order = ShopServer.find(server.list("orders"), "order_id", "707").deepCopy();
        order.addProperty("order_id", id);
        order.addProperty("order_sn", "SN" + id);
        order.addProperty("add_time", String.valueOf(addTime));
        // status is set as the number 2 with its matching description, so the order reads as paid
        // and awaiting shipment.
        order.addProperty("status", 2);
        order.addProperty("status_desc", "待发货");
        server.list("orders").add(order);
        return order;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void withdraw(View income) throws Exception {
        income.findViewById(R.id.btnCommint).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
