/*
 * Walks the store-choice paths that a first-run launch leads to. The before-method starts the
 * simulated server, marks the app as first run and leaves one row in the cart table. storeChoice
 * launches the app and, after 2000 ms, expects the location screen. Each test then reaches a store
 * by location, by region or by keyword and picks a row. assertStoreChosen then checks the saved
 * store id, the emptied cart table and the main screen that follows.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.app;
import static com.garveto.freshbee.AppDriver.launch;
import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import cn.melvono.framework.util.PrefsHelper;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.LocationInfo;
import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Choosing a store: near me, by region, by name; each choice opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreChoiceTest {

    @Before
    public void fromTheStoreChoiceScreen() throws Exception {
        AppDriver.server();
        PrefsHelper.getInstance(app()).putBoolean("isFirst", true);
        // A cart row is saved so assertStoreChosen can show that choosing a store empties the cart
        // table.
        CartGoodInfo cart = new CartGoodInfo();
        cart.setGood_id("101");
        cart.setNum("1");
        DbUtils db = DbUtils.create(app());
        db.save(cart);
        db.close();
    }

    private static Activity storeChoice() throws Exception {
        launch();
        AppDriver.advance(2000);
        Activity choice = next();
        assertTrue(choice instanceof StoreSwitchLocationActivity);
        return choice;
    }

    private static void pick(ListView list, int position) {
        // getChildAt counts only visible children, so the position is shifted by the first visible
        // one, while the click still reports the adapter position.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
    }

    private static void assertStoreChosen(String id) throws Exception {
        assertEquals(id, PrefsHelper.getInstance(app()).getString("store_id", ""));
        DbUtils db = DbUtils.create(app());
        assertNull(db.findFirst(CartGoodInfo.class));
        db.close();
        // The main screen must be the next activity started after the choice.
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void nearMeListsNearestFirstLoadsMoreAndPicks() throws Exception {
        // Set before the launch; at this point the nearest store is expected to be 鲜蜂望京店.
        System.setProperty("location.latitude", "39.99");
        System.setProperty("location.longitude", "116.47");
        // 45 copies of the store at index 4, with ids "90" to "944", give more than two pages;
        // only 20 and then 40 rows are expected.
        for (int i = 0; i < 45; i++) {
            JsonObject far = AppDriver.server().list("stores").get(4).getAsJsonObject().deepCopy();
            far.addProperty("id", "9" + i);
            AppDriver.server().list("stores").add(far);
        }
        ListView list = storeChoice().findViewById(R.id.lactionView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("鲜蜂望京店", ((LocationInfo) list.getItemAtPosition(0)).getName());
        assertEquals(20, list.getCount());

        AppDriver.scrollToEnd(list);
        waitFor(() -> list.getCount() == 40);
        AppDriver.settle();
        assertEquals(40, list.getCount());

        pick(list, 0);
        assertStoreChosen("3");
        // Removes the copies by their "9" id prefix so later tests see the seeded store list.
        AppDriver.server().list("stores").asList().removeIf(store -> store.getAsJsonObject().get("id").getAsString().startsWith("9"));
    }

    @Test
    public void byRegionGoesFromProvinceToCityToStore() throws Exception {
        Activity choice = storeChoice();
        ArrayList<View> found = new ArrayList<>();
        choice.getWindow().getDecorView().findViewsWithText(found, "手动选择", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Activity manual = next();
        ListView provinces = manual.findViewById(R.id.provinceView);
        ListView cities = manual.findViewById(R.id.cityView);
        waitFor(() -> cities.getAdapter() != null);
        // Province position 2 is expected to have 2 cities; city 0 and then shop 0 lead to store
        // "5".
        pick(provinces, 2);
        waitFor(() -> cities.getCount() == 2);
        pick(cities, 0);

        ListView shops = next().findViewById(R.id.shopView);
        waitFor(() -> shops.getAdapter() != null);
        pick(shops, 0);
        assertStoreChosen("5");
    }

    @Test
    public void aCityWithNoAreasListsNoShops() throws Exception {
        // City "4404" has no areas: the area list is empty and the shop list never gets an
        // adapter.
        Activity select = AppDriver.start(new Intent(app(), SelectShopActivity.class).putExtra("id", "4404"));
        ListView areas = select.findViewById(R.id.areaView);
        waitFor(() -> areas.getAdapter() != null);
        assertEquals(0, areas.getCount());
        assertNull(((ListView) select.findViewById(R.id.shopView)).getAdapter());
    }

    @Test
    public void byNameLoadsAPageAtATimeAndANewSearchWithNoneClearsTheList() throws Exception {
        // 40 copies of the store at index 1, with ids "90" to "939", all match the keyword below,
        // two pages of 20.
        for (int i = 0; i < 40; i++) {
            JsonObject store = AppDriver.server().list("stores").get(1).getAsJsonObject().deepCopy();
            store.addProperty("id", "9" + i);
            AppDriver.server().list("stores").add(store);
        }
        try {
            storeChoice().findViewById(R.id.btnSearch).performClick();
            Activity search = next();
            EditText keyword = search.findViewById(R.id.etSearch);
            keyword.setText("鲜蜂");
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ListView houses = search.findViewById(R.id.houseView);
            waitFor(() -> houses.getAdapter() != null);
            assertEquals(20, houses.getCount());
            AppDriver.scrollToEnd(houses);
            AppDriver.settle();
            assertEquals(40, houses.getCount());

            // A new search with no match must empty the list rather than keep the earlier rows.
            keyword.setText("没有这个小区");
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            AppDriver.settle();
            assertEquals(0, houses.getCount());
        } finally {
            // Runs even when an assert fails, so the copies never reach another test.
            AppDriver.server().list("stores").asList().removeIf(store -> store.getAsJsonObject().get("id").getAsString().startsWith("9"));
        }
    }

    @Test
    public void byNameSearchesTheKeywordAndRefusesAnEmptyOne() throws Exception {
        storeChoice().findViewById(R.id.btnSearch).performClick();
        Activity search = next();
        EditText keyword = search.findViewById(R.id.etSearch);
        // An empty keyword is refused with the search_housing toast.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.search_housing), ShadowToast.getTextOfLatestToast());

        // This keyword matches exactly one store, "2".
        keyword.setText("海淀");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView houses = search.findViewById(R.id.houseView);
        waitFor(() -> houses.getAdapter() != null);
        assertEquals(1, houses.getCount());
        pick(houses, 0);
        assertStoreChosen("2");
    }
}
