/*
 * Opens the pay screen for an unpaid order from my orders and checks that it shows the order
 * number and 22.10. A tap with the way selected on opening waits for the "取消支付" toast. After
 * WeChat is selected, a second tap leads to WXPayEntryActivity and its cancel toast. Finally the
 * order's status on the server is still 1.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.app;
import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.settle;
import static com.garveto.freshbee.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Paying an unpaid order again from my orders: Alipay and WeChat Pay both answer "not paid". */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void bothWaysAnswerNotPaidAndTheOrderStaysUnpaid() throws Exception {
        JsonObject order = MyOrdersTest.order("7401", "74", 1);
        OrderActivity orders = MyOrdersTest.myOrders("74");
        MyOrdersTest.list(orders.firstOrderFragment).getChildAt(0).findViewById(R.id.btnPay).performClick();
        Activity pay = next();
        assertTrue(AppDriver.texts(pay).containsAll(Arrays.asList("订单号：20257401", "¥22.10")));

        pay.findViewById(R.id.btnPay).performClick();
        // Polls for the toast, since the answer has not arrived by the time the click returns.
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));

        pay.findViewById(R.id.rbWechat).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        // The WeChat answer arrives as a started activity, so the test waits until one is queued
        // before taking it.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertTrue(next() instanceof WXPayEntryActivity);
        assertEquals("取消微信支付！", ShadowToast.getTextOfLatestToast());
        settle();
        // A status still at 1 after settling shows that neither answer marked the order paid.
        assertEquals(1, order.get("status").getAsInt());
    }
}
