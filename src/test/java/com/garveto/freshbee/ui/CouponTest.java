/*
 * Checks the coupon screen from user 1's Me tab. The list shows each of the user's coupons as
 * name/state, and the title-bar action opens the rules. The exchange screen answers unknown, used
 * and valid codes, and a valid code works only once. Started with type 1 and a price, the same
 * screen lists only coupons usable for that order. The second test swaps in 41 coupon copies to
 * check that each scroll to the end loads one more page, and restores the seed data in finally.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.app;
import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.CouponInfo;
import com.garveto.freshbee.server.ShopServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void couponsListRulesOpenAndAnExchangeCodeAddsACouponOnce() throws Exception {
        MainActivity main = AppDriver.meTab("1");
        main.findViewById(R.id.btnCoupon).performClick();
        CouponActivity coupons = (CouponActivity) next();
        // All of the user's coupons, the used one (2) and the expired one (3) too.
        assertTrue(shown(coupons).containsAll(Arrays.asList("朝阳店满减券/1", "周末优惠券/2", "春节优惠券/3")));

        ((ViewGroup) ((ViewGroup) coupons.findViewById(R.id.titleBar)).getChildAt(2)).getChildAt(0).performClick();
        // The title bar's third child holds the action, and its first child opens the rules
        // screen.
        assertTrue(next() instanceof CouponRuleActivity);

        coupons.findViewById(R.id.btnExchangeCoupon).performClick();
        ExchangeCouponCodeActivity exchange = (ExchangeCouponCodeActivity) next();
        // Each pair is a code and the toast it must bring. The second FRESHBEE6 is refused as used
        // because the first attempt redeemed it.
        for (String[] attempt : new String[][] {{"NOSUCHCODE", "兑换码不存在"}, {"FRESHUSED", "兑换码已被使用"},
                {"FRESHBEE6", "成功"}, {"FRESHBEE6", "兑换码已被使用"}}) {
            ((EditText) exchange.findViewById(R.id.edCode)).setText(attempt[0]);
            exchange.findViewById(R.id.btnExchange).performClick();
            settle();
            assertEquals(attempt[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(exchange.isFinishing());

        main.findViewById(R.id.btnCoupon).performClick();
        // Reopening the list shows the exchanged coupon in state 1.
        assertTrue(shown((CouponActivity) next()).contains("兑换优惠券/1"));

        // Picking for a 40-yuan order at store 1: only unused, unexpired coupons whose minimum it meets.
        CouponActivity picking = (CouponActivity) AppDriver.start(new Intent(app(), CouponActivity.class)
                .putExtra("type", 1).putExtra("price", 40.0));
        // Type 1 with price 40.0 asks for the usable coupons. Each shown coupon must be in state
        // 1, and 朝阳店满减券 must be left out.
        List<String> usable = shown(picking);
        assertTrue(usable.contains("兑换优惠券/1"));
        assertTrue(usable.stream().allMatch(coupon -> coupon.endsWith("/1") && !coupon.startsWith("朝阳店满减券")));
    }

    @Test
    public void oneScrollToTheEndLoadsTheNextPageOnce() throws Exception {
        ShopServer server = AppDriver.server();
        JsonObject seed = server.data.deepCopy();
        JsonArray coupons = new JsonArray();
        // 41 copies make two full pages of 20 plus one more. Their ids run from "901" to "9041".
        for (int i = 1; i <= 41; i++) {
            JsonObject coupon = server.list("coupons").get(0).getAsJsonObject().deepCopy();
            coupon.addProperty("id", "90" + i);
            coupon.addProperty("name", "券" + i);
            coupons.add(coupon);
        }
        // Replaces the whole coupons list with copies of its first entry.
        server.data.add("coupons", coupons);
        try {
            AppDriver.meTab("1").findViewById(R.id.btnCoupon).performClick();
            CouponActivity screen = (CouponActivity) next();
            // The fling and the stop at the end are two scroll state changes before the reply.
            AppDriver.scrollToEnd(screen.couponListView);
            settle();
            // After one scroll there are 20 + 20 = 40 items, and item 20 is the 21st copy.
            assertEquals(40, screen.couponListView.getAdapter().getCount());
            assertEquals("券21", ((CouponInfo) screen.couponListView.getAdapter().getItem(20)).getName());
            AppDriver.scrollToEnd(screen.couponListView);
            settle();
            // The second scroll loads only the last coupon, giving 41 with no page added twice.
            assertEquals(41, screen.couponListView.getAdapter().getCount());
        } finally {
            server.data = seed;
        }
    }

    /**
     * Lists each adapter item as name/state. The screen's totalCount must equal the number of
     * items, so the list holds everything the screen counted.
     */
    private static List<String> shown(CouponActivity screen) {
        ListAdapter adapter = screen.couponListView.getAdapter();
        List<String> coupons = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CouponInfo coupon = (CouponInfo) adapter.getItem(i);
            coupons.add(coupon.getName() + "/" + coupon.getState());
        }
        assertEquals(screen.totalCount, coupons.size());
        return coupons;
    }
}
