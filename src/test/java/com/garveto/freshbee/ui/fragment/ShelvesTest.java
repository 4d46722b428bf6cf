/*
 * Tests the shelves tab: its category list, the goods grid for each category and subcategory,
 * per-category cart counts and paging through a long goods list. Before the main screen opens, the
 * server's store "1" is made open all day and given 42 more goods copied from good 112; the seed
 * data is put back from a deep copy in the finally block. names() reads the grid's goods names and
 * clickItem() fires an item click and settles.
 */
package com.garveto.freshbee.ui.fragment;

import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.TabHost;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.GoodInfo;
import com.garveto.freshbee.info.ShopCategoryInfo;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.ui.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShelvesTest {

    /**
     * Walks every adapter position and keeps only GoodInfo names, so rows of any other type are
     * skipped.
     */
    static List<String> names(AdapterView<?> view) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            Object item = view.getItemAtPosition(i);
            if (item instanceof GoodInfo) {
                names.add(((GoodInfo) item).getGoods_name());
            }
        }
        return names;
    }

    static void clickItem(AdapterView<?> view, int position) throws Exception {
        // Calls the item click listener with no row view and id 0, so the position alone picks the
        // item.
        view.performItemClick(null, position, 0);
        settle();
    }

    @Test
    public void shelvesListCategoriesAndPageTheirGoodsIntoTheCart() throws Exception {
        // The owner of store "1" has put 42 more goods under 食用油.
        ShopServer server = AppDriver.server();
        JsonObject seed = server.data.deepCopy();
        JsonArray storeGoods = server.list("store_goods");
        JsonObject oil = ShopServer.find(storeGoods, "id", "112");
        // Open all day, so the shelves tab opens without the closed-now screen.
        JsonObject store = ShopServer.find(server.list("stores"), "id", "1");
        store.addProperty("open_time", "00:00");
        store.addProperty("close_at", "24:00");
        // The copies get ids "90" through "941" and names 调和油0 to 调和油41.
        for (int i = 0; i < 42; i++) {
            JsonObject more = oil.deepCopy();
            more.addProperty("id", "9" + i);
            more.addProperty("goods_name", "调和油" + i);
            storeGoods.add(more);
        }
        try {
            HomeFragment home = HomeTest.home();
            MainActivity main = (MainActivity) home.getActivity();
            ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
            settle();
            ShopFragment shelves = (ShopFragment) main.getSupportFragmentManager().findFragmentByTag(ShopFragment.class.getName());
            assertEquals(3, shelves.categoryList.getCount());
            assertEquals(List.of("苹果", "香蕉", "橙子"), names(shelves.productGrid));

            clickItem(shelves.categoryList, 1);
            assertEquals(List.of("菠菜", "生菜"), names(shelves.productGrid));
            // classificationView lists the category's subcategories; position 1 switches the grid
            // to the second one.
            clickItem((AdapterView<?>) shelves.getView().findViewById(R.id.classificationView), 1);
            assertEquals(List.of("土豆", "胡萝卜"), names(shelves.productGrid));
            HomeTest.clickInRow(shelves.productGrid, 0, R.id.btnAdd);
            // The category's count rises to 1 after one add from its grid.
            assertEquals(1, ((ShopCategoryInfo) shelves.categoryList.getItemAtPosition(1)).getNum());
            // A decrease after the cart table went away (as a store change drops it).
            DbUtils db = DbUtils.create(AppDriver.app());
            db.dropTable(CartGoodInfo.class);
            db.close();
            // With the cart table gone, the decrease must still drop the category count to 0.
            HomeTest.clickInRow(shelves.productGrid, 0, R.id.btnDell);
            assertEquals(0, ((ShopCategoryInfo) shelves.categoryList.getItemAtPosition(1)).getNum());

            clickItem(shelves.categoryList, 2);
            clickItem((AdapterView<?>) shelves.getView().findViewById(R.id.classificationView), 1);
            // The first load of this subcategory shows 20 goods; scrolling to the end loads 20
            // more.
            assertEquals(20, names(shelves.productGrid).size());
            AppDriver.scrollToEnd(shelves.productGrid);
            // Loading is asynchronous, so the test waits for the second page before settling.
            AppDriver.waitFor(() -> names(shelves.productGrid).size() == 40);
            settle();
            assertEquals(40, names(shelves.productGrid).size());

            clickItem(shelves.productGrid, 0);
            // The first good, whose name is 花生油, opens a screen showing that name.
            assertTrue(AppDriver.texts(AppDriver.next()).contains("花生油"));
        } finally {
            server.data = seed;
        }
    }
}
