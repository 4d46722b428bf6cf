/*
 * Sets up two cart rows for user 72 and gives that user one coupon copied from C1. It then walks
 * the confirm screen from the cart tab through to PayWayActivity. The test checks the prices on
 * screen and then the server's order, the stock, the coupon state and the emptied local cart. The
 * coupon and remarks screens finish themselves, and their results are fed back with returnResult.
 * Title-bar actions are found by their label with clickText.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.app;
import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.settle;
import static com.garveto.freshbee.ui.fragment.CartTest.inCart;
import static com.garveto.freshbee.ui.fragment.CartTest.mainScreenOf;
import static com.garveto.freshbee.ui.fragment.CartTest.tab;
import static com.garveto.freshbee.ui.fragment.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.server.ShopServer;
import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;
import com.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Confirming the cart's order: address, coupon, delivery time, remarks, checks; then the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {

    /** Hands the finished activity's result back to the activity that started it for one. */
    static void returnResult(Activity from, Activity to) throws Exception {
        // Passes the child's own start intent as the request intent, so Robolectric can match it
        // to the pending request of the starting activity. settle then runs what onActivityResult
        // sets off.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** Clicks the shown view that has the text (as the title bar's action buttons). */
    static boolean clickText(View view, String text) {
        // Searches the tree depth-first. The first TextView whose text equals the label is
        // clicked, and its performClick result is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        // A view that isn't a group skips the loop. The first child subtree with a match ends the
        // search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void placesTheOrderWithCouponDeliveryTimeAndRemarksThenOpensPayment() throws Exception {
        ShopServer server = AppDriver.server();
        // A copy of C1 given to user 72 with a new id and code in state 1. It must be in state 2
        // after the order is placed.
        JsonObject coupon = ShopServer.find(server.list("coupons"), "code", "C1").deepCopy();
        coupon.addProperty("id", "t72");
        coupon.addProperty("code", "T72");
        coupon.addProperty("user_id", "72");
        coupon.addProperty("state", 1);
        server.list("coupons").add(coupon);
        JsonObject apple = ShopServer.find(server.list("store_goods"), "id", "113");
        // The apple stock before ordering. Placing the order must take the 5 carted apples off it.
        int stock = apple.get("stock").getAsInt();
        // Two cart rows: 5 at 6.80 plus 2 at 3.50, which is 34.00 + 7.00 = 41.00 in goods.
        inCart("113", "6.80", "5", "21");
        inCart("118", "3.50", "2", "26");
        MainActivity main = mainScreenOf("72");
        tab(main, 2);
        main.findViewById(R.id.btnOrder).performClick();
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) next();
        // 41.00 in goods plus 5 freight makes 46.00 due, and the user holds one coupon.
        assertEquals("¥41.00", text(confirm, R.id.tvProductPrice));
        assertEquals("¥5", text(confirm, R.id.tvFreight));
        assertEquals("(现在有1张)", text(confirm, R.id.tvCouponNum));
        assertEquals("应付金额：¥46.00", text(confirm, R.id.tvPrice));
        assertTrue(confirm.deliveryText.getText().length() > 0);
        assertEquals("13800000072", confirm.mobileEdit.getText().toString());

        confirm.findViewById(R.id.btnCoupon).performClick();
        Activity coupons = next();
        ListView couponList = coupons.findViewById(R.id.couponView);
        couponList.performItemClick(couponList.getChildAt(0), 0, 0);
        returnResult(coupons, confirm);
        // The picked coupon takes off 5.00, the co_price checked below: 46.00 - 5.00 = 41.00.
        assertEquals("应付金额：¥41.00", text(confirm, R.id.tvPrice));

        confirm.findViewById(R.id.btnDelivery).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        ((WheelView) times.findViewById(R.id.genderView)).setCurrentItem(1);
        // Wheel item 1 picks a later slot. The text must be a day label followed by an HH:00-HH:00
        // range.
        times.findViewById(R.id.btnCommint).performClick();
        String delivery = confirm.deliveryText.getText().toString();
        assertTrue(delivery.matches("(今天|明天) \\d\\d:00-\\d\\d:00"));

        confirm.findViewById(R.id.btnRemarks).performClick();
        Activity remarks = next();
        ((EditText) remarks.findViewById(R.id.etRemarks)).setText("请敲门");
        // The remarks screen's confirm is found by its label, so its place in the title bar
        // doesn't matter.
        clickText(remarks.getWindow().getDecorView(), remarks.getString(R.string.confirm));
        returnResult(remarks, confirm);

        confirm.findViewById(R.id.btnOrder).performClick();
        // The address detail is checked before the mobile. With the detail empty, this click only
        // shows the toast.
        assertEquals("请填写详情地址", ShadowToast.getTextOfLatestToast());
        confirm.addressDetailsEdit.setText("学院路5号");
        confirm.mobileEdit.setText("1380000");
        confirm.findViewById(R.id.btnOrder).performClick();
        settle();
        // A seven-digit mobile is refused even after settle, and no pay screen is started.
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        confirm.mobileEdit.setText("13800000072");
        confirm.findViewById(R.id.btnOrder).performClick();
        settle();

        // A valid order opens the pay screen, showing the amount after the coupon.
        Activity pay = next();
        assertTrue(pay instanceof PayWayActivity);
        assertEquals("¥41.00", text(pay, R.id.tvAmount));
        JsonObject order = server.list("orders").get(server.list("orders").size() - 1).getAsJsonObject();
        assertEquals("72", order.get("user_id").getAsString());
        // amount matches the screen: 41 in goods + 5 freight - 5 coupon.
        assertEquals("41.00", order.get("amount").getAsString());
        assertEquals("5.00", order.get("freight").getAsString());
        assertEquals("5.00", order.get("co_price").getAsString());
        assertEquals(delivery, order.get("dy_interval").getAsString());
        assertEquals("请敲门", order.get("remark").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(stock - 5, apple.get("stock").getAsInt());
        assertEquals(2, coupon.get("state").getAsInt());
        DbUtils db = DbUtils.create(app());
        // Placing the order must empty the local cart table.
        assertEquals(0, db.findAll(CartGoodInfo.class).size());
        db.close();
    }
}
