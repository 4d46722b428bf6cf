/*
 * Checks the list screen opened from the home grids. Type entry 3 lists the goods the shopper
 * orders most, and a category entry lists a theme's goods on the same screen. Row buttons change
 * the cart count, and a row click opens the good's own screen. The second test grows a theme to
 * check paging on a fling to the end. It copies the server data first and restores it in finally,
 * so the extra goods stay within that test.
 */
package com.garveto.freshbee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.GoodInfo;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.ui.fragment.HomeTest;
import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlwaysBuyTest {

    /**
     * Returns the name of the GoodInfo that the list's adapter holds at the given position.
     */
    static String name(AlwaysBuyActivity activity, int position) {
        return ((GoodInfo) activity.buyListView.getItemAtPosition(position)).getGoods_name();
    }

    @Test
    public void alwaysBuyListsWhatTheShopperOrdersMostAndThemesTheirGoods() throws Exception {
        android.view.View home = HomeTest.home().getView();
        // Position 3 of the type grid opens AlwaysBuyActivity as the most-ordered list.
        home.<AdapterView<?>>findViewById(R.id.typeView).performItemClick(null, 3, 0);
        AlwaysBuyActivity always = (AlwaysBuyActivity) AppDriver.next();
        // The list is ordered with the most-ordered good first.
        assertEquals("胡萝卜", name(always, 0));
        assertEquals("苹果", name(always, 1));
        assertEquals(11, always.buyListView.getCount());
        // Adds one unit of the first row's good, so the screen's cart count becomes 1.
        HomeTest.clickInRow(always.buyListView, 0, R.id.btnAdd);
        assertEquals("1", ((android.widget.TextView) always.findViewById(R.id.tvCount)).getText().toString());
        // A decrease after the cart table went away (as a store change drops it).
        DbUtils db = DbUtils.create(AppDriver.app());
        // With the cart table dropped, the decrease below must still bring the count to 0 instead
        // of failing on the missing table.
        db.dropTable(CartGoodInfo.class);
        db.close();
        HomeTest.clickInRow(always.buyListView, 0, R.id.btnDell);
        assertEquals("0", ((android.widget.TextView) always.findViewById(R.id.tvCount)).getText().toString());
        // A row click opens the good's own screen, which shows its name.
        always.buyListView.performItemClick(null, 0, 0);
        assertTrue(AppDriver.texts(AppDriver.next()).contains("胡萝卜"));

        // Category position 0 is the theme 当季鲜果. It opens the same activity with three goods, 车厘子
        // third.
        home.<AdapterView<?>>findViewById(R.id.categoryView).performItemClick(null, 0, 0);
        AlwaysBuyActivity theme = (AlwaysBuyActivity) AppDriver.next();
        assertTrue(AppDriver.texts(theme).contains("当季鲜果"));
        assertEquals(3, theme.buyListView.getCount());
        assertEquals("车厘子", name(theme, 2));
    }

    @Test
    public void aFlingAtTheEndOfAThemeLoadsOnePage() throws Exception {
        // The theme 当季鲜果 of store "1" holds 42 more goods: 45 in all.
        ShopServer server = AppDriver.server();
        // A deep copy of all server data, put back in finally so the 42 added goods don't reach
        // other tests.
        JsonObject seed = server.data.deepCopy();
        JsonObject fruit = ShopServer.find(server.list("themes"), "theme", "201");
        for (int i = 0; i < 42; i++) {
            // Each extra good is a copy of good 112 with a new id from "90" to "941", and the
            // theme's goods_ids gains the same id.
            JsonObject good = ShopServer.find(server.list("store_goods"), "id", "112").deepCopy();
            good.addProperty("id", "9" + i);
            server.list("store_goods").add(good);
            fruit.getAsJsonArray("goods_ids").add("9" + i);
        }
        try {
            HomeTest.home().getView().<AdapterView<?>>findViewById(R.id.categoryView).performItemClick(null, 0, 0);
            AlwaysBuyActivity theme = (AlwaysBuyActivity) AppDriver.next();
            // Pages hold 20 goods. Of 45, the screen first shows 20, and one scroll to the end
            // adds one page to make 40, not all 45.
            assertEquals(20, theme.buyListView.getCount());
            AppDriver.scrollToEnd(theme.buyListView);
            AppDriver.settle();
            assertEquals(40, theme.buyListView.getCount());
        } finally {
            server.data = seed;
        }
    }
}
