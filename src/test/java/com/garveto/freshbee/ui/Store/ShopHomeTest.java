/*
 * Checks the shop home an owner reaches from the Me tab. It switches the app to the owner's store
 * and shows its name, four tabs and address. An index extra picks the starting tab, a new intent
 * switches tabs, and the tab survives recreation. Back returns to tab 0 first and then finishes
 * the screen. shopHome chooses store "3" before owner "2" signs in, so the switch to store "1" can
 * be seen.
 */
package com.garveto.freshbee.ui.Store;

import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TabHost;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {

    /** Starts the app as owner "2" with another store chosen, and opens the shop home. */
    public static ShopHomeActivity shopHome() throws Exception {
        // Store 3 is chosen while owner 2 signs in, so the shop home has to switch the app to the
        // owner's store.
        AppDriver.server();
        AppDriver.chooseStore("3");
        AppDriver.signIn("2");
        MainActivity main = (MainActivity) AppDriver.mainScreen();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        settle();
        // btnShopManage sits on tab 3 of the main screen, the one selected just before.
        main.findViewById(R.id.btnShopManage).performClick();
        return (ShopHomeActivity) next();
    }

    @Test
    public void showsTheOwnersStoreAndItsFourTabs() throws Exception {
        ShopHomeActivity shop = shopHome();
        // The app's current store becomes 1 once the shop home opens, even though 3 was chosen.
        assertEquals("1", BaseApplication.getStoreInfo().getId());
        List<String> texts = AppDriver.texts(shop);
        assertTrue(texts.toString(), texts.contains("鲜蜂朝阳店"));
        assertTrue(texts.containsAll(List.of("订单", "商品", "收入", "我的")));
        TabHost tabs = shop.findViewById(android.R.id.tabhost);
        // The store's address appears only on tab 3.
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        settle();
        assertTrue(AppDriver.texts(shop).contains("朝阳区建国路88号"));
    }

    @Test
    public void showsTheTabItIsAskedForAndKeepsItWhenRecreated() throws Exception {
        AppDriver.server();
        AppDriver.chooseStore("3");
        AppDriver.signIn("2");
        // setup runs the activity through create, start and resume, with index 2 in its starting
        // intent.
        ActivityController<ShopHomeActivity> shop = Robolectric.buildActivity(ShopHomeActivity.class,
                new Intent(AppDriver.app(), ShopHomeActivity.class).putExtra("index", 2)).setup();
        settle();
        assertEquals(2, ((TabHost) shop.get().findViewById(android.R.id.tabhost)).getCurrentTab());
        // newIntent delivers index 3 to the running activity, and the tab switches without a
        // settle.
        shop.newIntent(new Intent(AppDriver.app(), ShopHomeActivity.class).putExtra("index", 3));
        assertEquals(3, ((TabHost) shop.get().findViewById(android.R.id.tabhost)).getCurrentTab());
        // Tab 3 is still selected after the activity is destroyed and rebuilt.
        shop.recreate();
        settle();
        assertEquals(3, ((TabHost) shop.get().findViewById(android.R.id.tabhost)).getCurrentTab());
        // Back goes to the first tab, then leaves.
        back(shop.get());
        assertEquals(0, ((TabHost) shop.get().findViewById(android.R.id.tabhost)).getCurrentTab());
        back(shop.get());
        assertTrue(shop.get().isFinishing());
    }

    private static void back(ShopHomeActivity shop) {
        // Each back press is sent as a down event followed by an up event.
        shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
