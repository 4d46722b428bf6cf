/*
 * Checks the pending-revenue screen reached from the income tab. A paid order made now is listed
 * as awaiting payout with its revenue and shipping state. The list loads a page at a time and asks
 * again for a page that failed offline. Orders are made with IncomeTest.addOrder, and the finally
 * blocks remove them or restore the data so other tests see the seed.
 */
package com.garveto.freshbee.ui.Store;

import static com.garveto.freshbee.ui.Store.fragment.IncomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.ui.Store.fragment.IncomeTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RevenueByStateTest {

    @Test
    public void todaysPaidOrderIsListedAsOnItsWay() throws Exception {
        ShopServer server = AppDriver.server();
        // The add time is now in seconds, the unit addOrder stores, so the order counts as
        // today's.
        JsonObject order = IncomeTest.addOrder(server, "7901", System.currentTimeMillis() / 1000);
        try {
            View income = IncomeTest.openIncome().getView();
            // The waiting count on the income tab must match the number of rows the revenue screen
            // lists.
            int waiting = Integer.parseInt(text(income, R.id.tvWaitRevenueOrder));
            income.findViewById(R.id.btnWaitRevenueOrder).performClick();
            FundsRevenueActivity revenue = (FundsRevenueActivity) AppDriver.next();
            assertTrue(AppDriver.texts(revenue).contains("待到帐订单"));
            ListView list = revenue.findViewById(R.id.fundsView);
            assertEquals(waiting, list.getCount());
            View row = null;
            // Looks for the row with serial SN7901 among the laid-out rows. If that row is not
            // shown, row stays null and the asserts throw.
            for (int i = 0; i < list.getChildCount(); i++) {
                row = "SN7901".equals(text(list.getChildAt(i), R.id.tvSn)) ? list.getChildAt(i) : row;
            }
            assertEquals("待到账", text(row, R.id.tvOrderStatus));
            assertEquals("44.80", text(row, R.id.tvRevenue));
            assertEquals("待发货", text(row, R.id.tvStatus));
        } finally {
            server.list("orders").remove(order);
        }
    }

    @Test
    public void loadsOnePageAtTheListsEndAndAFailedPageAgain() throws Exception {
        ShopServer server = AppDriver.server();
        JsonObject seed = server.data.deepCopy();
        for (int i = 0; i < 45; i++) {
            // Forty-five orders each carry a different id, from 7910 to 7954.
            IncomeTest.addOrder(server, String.valueOf(7910 + i), System.currentTimeMillis() / 1000);
        }
        try {
            IncomeTest.openIncome().getView().findViewById(R.id.btnWaitRevenueOrder).performClick();
            ListView list = ((FundsRevenueActivity) AppDriver.next()).fundsList;
            AppDriver.scrollToEnd(list);
            AppDriver.settle();
            // One scroll to the end brings the list to 40 rows.
            assertEquals(40, list.getCount());
            // A page that fails for want of the network is asked for again on the next scroll.
            AppDriver.offline(() -> AppDriver.scrollToEnd(list));
            AppDriver.scrollToEnd(list);
            // Polls until the retried page arrives. It adds the last 5 rows, for 45 in all.
            AppDriver.waitFor(() -> list.getCount() > 40);
            assertEquals(45, list.getCount());
        } finally {
            server.data = seed;
        }
    }
}
