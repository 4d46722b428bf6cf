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
public class WithdrawalRecordsTest {

    @Test
    public void listsTheStoresWithdrawalsNewestFirst() throws Exception {
        IncomeTest.openIncome().getView().findViewById(R.id.btnRecord).performClick();
        PresentRecordActivity records = (PresentRecordActivity) AppDriver.next();
        int last = records.recordList.getChildCount() - 1;
        assertEquals("2025-01-06 09:30 20.00 未处理", row(records.recordList.getChildAt(last - 1)));
        assertEquals("2025-01-03 10:00 50.00 已完成", row(records.recordList.getChildAt(last)));
    }

    private static String row(View row) {
        return text(row, R.id.tvTime) + " " + text(row, R.id.tvPrice) + " " + text(row, R.id.tvStatus);
    }
}
