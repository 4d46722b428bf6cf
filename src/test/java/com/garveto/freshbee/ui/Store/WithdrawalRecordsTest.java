/*
 * Opens the withdrawal records from the income tab. It checks that the last two rows are the seed
 * withdrawals, the newer one above, and that a scroll to the end loads one more page of rows.
 */
package com.garveto.freshbee.ui.Store;

import static com.garveto.freshbee.ui.Store.fragment.IncomeTest.text;
import static org.junit.Assert.assertEquals;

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
public class WithdrawalRecordsTest {

    @Test
    public void listsTheStoresWithdrawalsNewestFirst() throws Exception {
        IncomeTest.openIncome().getView().findViewById(R.id.btnRecord).performClick();
        PresentRecordActivity records = (PresentRecordActivity) AppDriver.next();
        // The newest records come first, so the seed's older withdrawals sit at the end of the
        // laid-out rows.
        int last = records.recordList.getChildCount() - 1;
        assertEquals("2025-01-06 09:30 20.00 未处理", row(records.recordList.getChildAt(last - 1)));
        assertEquals("2025-01-03 10:00 50.00 已完成", row(records.recordList.getChildAt(last)));
    }

    @Test
    public void loadsOnePageAtTheListsEnd() throws Exception {
        ShopServer server = AppDriver.server();
        JsonObject seed = server.data.deepCopy();
        // Forty-three copies and the seed's records come to at least 45. One scroll loads 40,
        // which leaves the rest for a later page.
        for (int i = 0; i < 43; i++) {
            server.list("withdrawals").add(server.list("withdrawals").get(0).deepCopy());
        }
        try {
            IncomeTest.openIncome().getView().findViewById(R.id.btnRecord).performClick();
            ListView list = ((PresentRecordActivity) AppDriver.next()).recordList;
            assertEquals(20, list.getCount());
            AppDriver.scrollToEnd(list);
            AppDriver.settle();
            assertEquals(40, list.getCount());
        } finally {
            // Restoring the snapshot drops the copies so other tests see only the seed's
            // withdrawals.
            server.data = seed;
        }
    }

    private static String row(View row) {
        return text(row, R.id.tvTime) + " " + text(row, R.id.tvPrice) + " " + text(row, R.id.tvStatus);
    }
}
