/*
 * Checks the store owner's account records. It adds 40 paid orders on consecutive days through
 * IncomeTest.addOrder and opens the records from the income screen. It then checks pages of 20
 * days, a retry after a page failed offline, and that the oldest day comes last. Next it finds a
 * given day, taps its row to expand it, checks its revenue and opens its orders. In finally the
 * added orders are removed, leaving the seed.
 */
package com.garveto.freshbee.ui.Store;

import static com.garveto.freshbee.ui.Store.fragment.IncomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.melvono.framework.view.ExpandableLayoutItem;
import cn.melvono.framework.view.ExpandableLayoutListView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.ui.Store.fragment.IncomeTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountRecordsTest {

    @Test
    public void daysLoadAPageAtATimeAndARowOpensItsOrders() throws Exception {
        ShopServer server = AppDriver.server();
        List<JsonObject> added = new ArrayList<>();
        // 40 more days with a paid order, at noon from 2024-11-12 on, before the seed's orders.
        for (int day = 1; day <= 40; day++) {
            // Each day adds 86400 seconds to the base, so the 40 orders fall on consecutive days;
            // their ids run from "7911" to "7950".
            added.add(IncomeTest.addOrder(server, "79" + (10 + day), 1731326400L + day * 86400L));
        }
        try {
            IncomeTest.openIncome().getView().findViewById(R.id.btnAccountRecord).performClick();
            AccountRecordActivity records = (AccountRecordActivity) AppDriver.next();
            ExpandableLayoutListView list = records.recordList;
            assertEquals(20, list.getCount());
            AppDriver.scrollToEnd(list);
            // The page arrives after the scroll returns, so the test waits for the count to grow
            // and then settles.
            AppDriver.waitFor(() -> list.getCount() > 20);
            AppDriver.settle();
            assertEquals(40, list.getCount());
            // A page that fails for want of the network is asked for again on the next scroll.
            AppDriver.offline(() -> AppDriver.scrollToEnd(list));
            AppDriver.scrollToEnd(list);
            AppDriver.waitFor(() -> list.getCount() > 40);
            // The third page holds the last 5 of 45 days.
            assertEquals(45, list.getCount());
            // The last row is the oldest added day, so the rows run newest first.
            assertEquals("2024-11-12", records.adapter.getItem(list.getCount() - 1).getTime());

            int at = 0;
            // The loop has no bound of its own, so the day it looks for must be present.
            while (!"2025-01-02".equals(records.adapter.getItem(at).getTime())) {
                at++;
            }
            list.setSelection(at);
            AppDriver.settle();
            // getChildAt takes a position among the visible children, so the first visible
            // position is subtracted from the adapter index.
            View row = list.getChildAt(at - list.getFirstVisiblePosition());
            list.performItemClick(row, at, at);
            AppDriver.settle();
            // The open state is read from the view tagged with ExpandableLayoutItem's class name.
            assertTrue(((ExpandableLayoutItem) row.findViewWithTag(ExpandableLayoutItem.class.getName())).isOpened());
            assertEquals("69.00", text(row, R.id.tvRevenue));
            row.findViewById(R.id.btnRevenueOrder).performClick();
            FundsRevenueActivity revenue = (FundsRevenueActivity) AppDriver.next();
            assertEquals(1, revenue.fundsList.getCount());
            assertEquals("已到账", text(revenue.fundsList.getChildAt(0), R.id.tvOrderStatus));
        } finally {
            // Removes each added object from the live list, leaving the seed orders as they were.
            added.forEach(server.list("orders")::remove);
        }
    }

}
