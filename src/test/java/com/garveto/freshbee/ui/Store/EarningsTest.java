/*
 * Sums the profit of every row on the earnings record screen, opened through
 * IncomeTest.openIncome, and compares the sum with the screen's total. It also checks one row's
 * original, purchase and profit figures.
 */
package com.garveto.freshbee.ui.Store;

import static com.garveto.freshbee.ui.Store.fragment.IncomeTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.ui.Store.fragment.IncomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    @Test
    public void receivedOrdersEarnTheirPriceLessThePurchasePrice() throws Exception {
        IncomeTest.openIncome().getView().findViewById(R.id.btnEarningsRecord).performClick();
        EarningRecordActivity earnings = (EarningRecordActivity) AppDriver.next();
        double total = 0;
        View row = null;
        // Only child views that are laid out are summed. row is left on the last one for the check
        // below. That row's figures work out as 3×4.50 + 2×2.80 = 19.10 original and 3×3.15 +
        // 2×1.96 = 13.37 bought in, so the profit is 19.10 − 13.37 = 5.73.
        for (int i = 0; i < earnings.earningList.getChildCount(); i++) {
            row = earnings.earningList.getChildAt(i);
            total += Double.parseDouble(text(row, R.id.tvProfit));
        }
        // The oldest day: order 701, 3 bananas at 4.50 and 2 lettuces at 2.80 bought in at 3.15 and 1.96.
        assertEquals("2025-01-01 19.10 13.37 5.73", text(row, R.id.tvTime) + " " + text(row, R.id.tvOriginal)
                + " " + text(row, R.id.tvPrice) + " " + text(row, R.id.tvProfit));
        // The total is compared as text, so the running double is formatted to two decimals, as
        // the screen shows it.
        assertEquals(String.format("%.2f", total), earnings.totalView.getText().toString());
    }
}
