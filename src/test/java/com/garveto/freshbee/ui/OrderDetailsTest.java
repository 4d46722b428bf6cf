/*
 * Opens the details of a refused order from the ended list, checking the time on a 24-hour clock,
 * the amounts, the contact and the two goods. It then pays an unpaid order from the in-progress
 * list. After an Alipay result of 9000, the paid order's details open with a success dialog.
 * Answering that dialog leaves the share dialog, whose WeChat button starts ShareActivity and then
 * WXEntryActivity, and the cancel answer shows as a toast. Both orders come from
 * MyOrdersTest.order, so they carry seed order 708's goods and amounts.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.app;
import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.waitFor;
import static com.garveto.freshbee.ui.fragment.CartTest.answerDialog;
import static com.garveto.freshbee.ui.fragment.CartTest.dialogMessage;
import static com.garveto.freshbee.ui.fragment.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garveto.freshbee.R;
import com.garveto.freshbee.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

/** Order details from my orders, and after a payment, with the offer to share. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    @Test
    public void showsTheOrderAndAfterPaymentOffersSharing() throws Exception {
        JsonObject refused = MyOrdersTest.order("7501", "75", 5);
        refused.addProperty("refuse_reason", "超出配送范围");
        // Placed today at 13:19:24: both the list and the details show it readable, on a 24-hour clock.
        String placed = LocalDate.now() + " 13:19:24";
        // add_time is in epoch seconds for the system zone, so it matches the expected text built
        // from LocalDate.now() in whatever zone the run uses.
        refused.addProperty("add_time", LocalDate.now().atTime(13, 19, 24).atZone(ZoneId.systemDefault()).toEpochSecond());
        MyOrdersTest.order("7502", "75", 1);
        OrderActivity orders = MyOrdersTest.myOrders("75");
        View row = MyOrdersTest.list(orders.secondOrderFragment).getChildAt(0);
        assertEquals(placed, ((TextView) row.findViewById(R.id.tvTime)).getText().toString());
        // The tap goes to emptyView inside the row, which opens the details.
        row.findViewById(R.id.emptyView).performClick();
        Activity details = next();
        assertEquals(placed, text(details, R.id.tvTime));
        assertEquals("20257501", text(details, R.id.tvSn));
        assertEquals("已拒单", text(details, R.id.tvStatus));
        assertEquals("超出配送范围", text(details, R.id.tvReceipt));
        // The goods price of 17.10 plus freight of 5.00 gives the total of 22.10, all copied from
        // order 708.
        assertEquals("¥17.10", text(details, R.id.tvPrice));
        assertEquals("¥5.00", text(details, R.id.tvFreight));
        assertEquals("¥22.10", text(details, R.id.tvTotal));
        assertEquals("小鲜  13800000001", text(details, R.id.tvContact));
        assertEquals(2, ((ListView) details.findViewById(R.id.orderView)).getAdapter().getCount());

        MyOrdersTest.list(orders.firstOrderFragment).getChildAt(0).findViewById(R.id.btnPay).performClick();
        Activity pay = next();
        // Set before the tap, so the pay task returns resultStatus 9000.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        pay.findViewById(R.id.btnPay).performClick();
        // The payment answer comes back after the click returns, so the test polls until an
        // activity has been started instead of settling once.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity paid = next();
        assertEquals("20257502", text(paid, R.id.tvSn));
        assertEquals("下单成功，请保持电话畅通！", dialogMessage());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // After the dialog is answered, the latest dialog is the share dialog, with its WeChat
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWx).performClick();
        assertTrue(next() instanceof ShareActivity);
        Activity wechat = next();
        assertTrue(wechat instanceof WXEntryActivity);
        assertEquals(wechat.getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
    }
}
