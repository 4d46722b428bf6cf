/*
 * Searches from the home screen. An empty keyword gives the hint toast. "菜" finds two goods; the
 * second gets one add and then a decrease after the cart table has been dropped, and tapping it
 * opens its details. The second test copies good 112 into 45 goods, sees a first page of 20 and
 * one more page of 20 after a scroll, and then finds the grid empty after a search with no match;
 * the server data is restored in finally.
 */
package com.garveto.freshbee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.ui.fragment.HomeTest;
import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchFindsTheStoresGoodsAndAddsThemToTheCart() throws Exception {
        HomeTest.home().getView().findViewById(R.id.btnSearch).performClick();
        SearchActivity search = (SearchActivity) AppDriver.next();
        TextView keyword = search.findViewById(R.id.etSearch);
        // Sends the keyboard's search action with no text, which gives the hint toast instead of a
        // request.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.search_hint), ShadowToast.getTextOfLatestToast());

        keyword.setText("菜");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle();
        assertTrue(AppDriver.texts(search).containsAll(java.util.List.of("菠菜", "生菜")));
        // The grid's count must match the two matches exactly, not just contain them.
        assertEquals(2, search.searchView.getCount());

        HomeTest.clickInRow(search.searchView, 1, R.id.btnAdd);
        // Row 1 got one add, so the cart count reads 1.
        assertEquals("1", ((TextView) search.findViewById(R.id.tvCount)).getText().toString());
        // A decrease after the cart table went away (as a store change drops it).
        DbUtils db = DbUtils.create(AppDriver.app());
        // With the table gone, the decrease finds no row, and the count must still drop to 0.
        db.dropTable(CartGoodInfo.class);
        db.close();
        HomeTest.clickInRow(search.searchView, 1, R.id.btnDell);
        assertEquals("0", ((TextView) search.findViewById(R.id.tvCount)).getText().toString());
        search.searchView.performItemClick(null, 1, 0);
        assertTrue(AppDriver.texts(AppDriver.next()).contains("生菜"));
    }

    @Test
    public void aFlingAtTheEndLoadsOnePageAndANewSearchWithNoneClearsTheGrid() throws Exception {
        // Store "1" sells 45 kinds of 调和油.
        ShopServer server = AppDriver.server();
        // A deep copy is taken before the 45 goods are added, so the finally block removes them
        // all.
        JsonObject seed = server.data.deepCopy();
        for (int i = 0; i < 45; i++) {
            JsonObject oil = ShopServer.find(server.list("store_goods"), "id", "112").deepCopy();
            // The ids are "9" followed by i, from "90" to "944".
            oil.addProperty("id", "9" + i);
            oil.addProperty("goods_name", "调和油" + i);
            server.list("store_goods").add(oil);
        }
        try {
            HomeTest.home().getView().findViewById(R.id.btnSearch).performClick();
            SearchActivity search = (SearchActivity) AppDriver.next();
            TextView keyword = search.findViewById(R.id.etSearch);
            keyword.setText("调和油");
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            AppDriver.settle();
            assertEquals(20, search.searchView.getCount());
            // One scroll to the end loads one page, 20 to 40; the last 5 would need another
            // scroll.
            AppDriver.scrollToEnd(search.searchView);
            AppDriver.settle();
            assertEquals(40, search.searchView.getCount());

            keyword.setText("没有这种货");
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            AppDriver.settle();
            // A search with no match empties the grid instead of keeping the oil rows.
            assertEquals(0, search.searchView.getCount());
        } finally {
            server.data = seed;
        }
    }
}
