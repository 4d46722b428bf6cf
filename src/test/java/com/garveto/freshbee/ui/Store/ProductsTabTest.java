/*
 * Drives the store owner's products tab through its screens under Robolectric and checks what each
 * action leaves in the ShopServer's JSON lists. Before each test, fromTheProductsTab snapshots
 * server.data, signs owner "2" in with store "1" chosen, and walks from the main screen to the
 * shop home's products tab. After each test, restoreTheServersData puts the snapshot back. The
 * tests reach screens through open, item and action, answer wheel dialogs with pick, and feed
 * photos to the screens with photograph. Each tap is followed by settle or advance so that its
 * requests answer before anything is read. Changes are read straight from server.list, whose
 * arrays are the ones the tests edit.
 */
package com.garveto.freshbee.ui.Store;

import static com.garveto.freshbee.AppDriver.advance;
import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.pull;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.CategoryInfo;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.ui.MainActivity;
import com.garveto.freshbee.ui.WebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wheel.widget.WheelView;

import cn.melvono.framework.view.HorizontalListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The store owner's products tab: goods, specials, recommendations, as shoppers then see them. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTabTest {
    private ShopServer server;
    /**
     * A deep copy of the data taken before anything runs. Edits made through the app or by copies
     * never reach it.
     */
    private JsonObject seed;
    /**
     * Kept so that onShoppersHome can go back to the home tab after the shop home has been opened
     * over it.
     */
    private MainActivity main;
    /**
     * The shop home on its products tab. Every screen the tests open starts from one of its
     * buttons.
     */
    private ShopHomeActivity shop;

    /**
     * The order of steps matters: the snapshot comes first, then the store choice and sign-in, and
     * only then the launch. Tab 3 of the main screen holds the shop management button, and tab 1
     * of the shop home is the products tab.
     */
    @Before
    public void fromTheProductsTab() throws Exception {
        server = AppDriver.server();
        seed = server.data.deepCopy();
        AppDriver.chooseStore("1");
        AppDriver.signIn("2");
        AppDriver.launch();
        // The clock is moved 2000 ms after launch before next() takes the started screen as the
        // main one.
        advance(2000);
        main = (MainActivity) next();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        settle();
        main.findViewById(R.id.btnShopManage).performClick();
        shop = (ShopHomeActivity) next();
        ((TabHost) shop.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        settle();
    }

    /**
     * Replaces the whole data set, so copies, deletions and new themes made by one test do not
     * show up in the next.
     */
    @After
    public void restoreTheServersData() throws Exception {
        server.data = seed;
    }

    @Test
    public void manageProductsByCategoryAndStatusPagedRefreshedAndSearched() throws Exception {
        // Copies of product 110 keep its store_id of "1". The 15 copies and the store's own goods
        // come to 27, so a first page of 20 leaves 7 for the second page.
        JsonArray goods = copies("store_goods", "110", 15);
        Activity screen = open(R.id.btnManagement);
        ListView list = screen.findViewById(R.id.storeView);
        assertEquals(20, list.getCount());
        // Selecting the last loaded row, index 19, reaches the end of the list. settle lets the
        // next page arrive.
        list.setSelection(19);
        settle();
        assertEquals(27, list.getCount());

        screen.findViewById(R.id.btnStatus).performClick();
        // Status wheel index 3 narrows the list to a single product.
        pick(3);
        assertEquals(1, list.getCount());
        assertEquals("橙子", text(list.getChildAt(0), R.id.tvName));
        screen.findViewById(R.id.btnStatus).performClick();
        // The status is picked back at index 0 before a category is chosen. The category's count
        // of 4 is then no longer capped by the one-row status filter.
        pick(0);
        screen.findViewById(R.id.btnCategory).performClick();
        pick(2);
        assertEquals(4, list.getCount());
        assertEquals("菠菜", text(list.getChildAt(0), R.id.tvName));

        // Product 106's record is changed on the server directly. The pull on the frame layout
        // refetches the list, and the first row under this category then shows the shelf marker.
        ShopServer.find(goods, "id", "106").addProperty("state", "2");
        pull(screen.findViewById(R.id.frameLayout));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ivImageShelf).getVisibility());

        // The management search opens its own screen. The keyword is submitted with the IME search
        // action, the way the keyboard would send it.
        screen.findViewById(R.id.btnSearch).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.etSearch)).setText("香蕉");
        ((EditText) search.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        ListView found = search.findViewById(R.id.houseView);
        assertEquals(1, found.getCount());
        assertEquals("香蕉", text(found.getChildAt(0), R.id.tvName));
    }

    @Test
    public void productDetailsChangeStateImagePriceStockAndDelete() throws Exception {
        Activity screen = open(R.id.btnManagement);
        // The first managed row opens the details of product 101, whose server record apple is
        // read after each change.
        StoreProductDetailsActivity details = (StoreProductDetailsActivity) item(screen.findViewById(R.id.storeView), 0);
        JsonObject apple = ShopServer.find(server.list("store_goods"), "id", "101");
        // Title action 0 opens a dialog. Its btnWx label is checked before the click that sets
        // state "2" on the server.
        action(details, 0);
        Dialog shelf = ShadowDialog.getLatestDialog();
        assertEquals("下架", text(shelf.getWindow().getDecorView(), R.id.btnWx));
        shelf.findViewById(R.id.btnWx).performClick();
        settle();
        assertEquals("2", apple.get("state").getAsString());

        // picUrl is read before the photo is taken so that waitFor can poll until the upload
        // replaces it.
        String oldPic = details.picUrl;
        details.findViewById(R.id.ivImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWx).performClick();
        // photograph writes a 1632×3200 photo. The uploaded image comes back 408 wide, a quarter
        // of that width.
        photograph(details);
        AppDriver.waitFor(() -> !oldPic.equals(details.picUrl));
        // The image is read from the URL the upload returned, so the check covers what the server
        // actually stored.
        BufferedImage uploaded = ImageIO.read(new URL(details.picUrl));
        assertEquals(408, uploaded.getWidth());

        ((EditText) details.findViewById(R.id.tvPrice)).setText("7.50");
        ((EditText) details.findViewById(R.id.tvStock)).setText("40");
        // Submitting finishes the details screen and stores price, stock and the new picture URL
        // on record 101 as strings.
        details.findViewById(R.id.btnCommint).performClick();
        settle();
        assertTrue(details.isFinishing());
        assertEquals("7.50 40 " + details.picUrl, apple.get("price").getAsString() + " "
                + apple.get("stock").getAsString() + " " + apple.get("pic").getAsString());

        // The second row is product 102. Its title action followed by btnMon deletes it, so the
        // screen finishes and find returns null.
        Activity banana = item(screen.findViewById(R.id.storeView), 1);
        action(banana, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMon).performClick();
        settle();
        assertTrue(banana.isFinishing());
        assertEquals(null, ShopServer.find(server.list("store_goods"), "id", "102"));
    }

    @Test
    public void addFromThePlatformsCatalogueWithOwnPriceAndStock() throws Exception {
        // The add button opens the platform's catalogue rather than a form.
        CommodityBaseAdditionActivity library = (CommodityBaseAdditionActivity) open(R.id.btnAddition);
        HorizontalListView subs = library.findViewById(R.id.classificationView);
        // Picks the subcategory at position 1 of the horizontal strip. The grid then holds three
        // products, and the third of them is copied.
        subs.performItemClick(null, 1, 0);
        settle();
        GridView grid = library.findViewById(R.id.productView);
        assertEquals(3, grid.getCount());
        Activity copy = item(grid, 2);
        assertTrue(AppDriver.texts(copy).contains("葡萄"));
        ((EditText) copy.findViewById(R.id.tvPrice)).setText("15.80");
        // With a price but no stock, submitting is refused with a toast and the form stays open
        // for the stock.
        copy.findViewById(R.id.btnCommint).performClick();
        settle();
        assertEquals("请输入库存", ShadowToast.getTextOfLatestToast());
        ((EditText) copy.findViewById(R.id.tvStock)).setText("30");
        copy.findViewById(R.id.btnCommint).performClick();
        settle();
        assertTrue(copy.isFinishing());
        // The store's new record is found by goods_id 13, the catalogue product's id. It carries
        // store_id "1", the chosen store.
        JsonObject grapes = ShopServer.find(server.list("store_goods"), "goods_id", "13");
        assertEquals("1 15.80 30", grapes.get("store_id").getAsString() + " "
                + grapes.get("price").getAsString() + " " + grapes.get("stock").getAsString());

        // Title action 0 of the catalogue opens its search. A search result opens the same price
        // and stock form.
        action(library, 0);
        Activity search = next();
        ((EditText) search.findViewById(R.id.etSearch)).setText("油麦");
        ((EditText) search.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        copy = item(search.findViewById(R.id.searchView), 0);
        ((EditText) copy.findViewById(R.id.tvPrice)).setText("3.50");
        ((EditText) copy.findViewById(R.id.tvStock)).setText("10");
        copy.findViewById(R.id.btnCommint).performClick();
        settle();
        assertEquals("3.50", ShopServer.find(server.list("store_goods"), "goods_id", "14").get("price").getAsString());
    }

    @Test
    public void addAProductOfOnesOwnWithItsUploadedImage() throws Exception {
        AddCustomProductActivity form = (AddCustomProductActivity) open(R.id.btnAddCustom);
        // The checks run in order. With nothing filled, the image is asked for first. Once the
        // image and name are set, the spec is asked for next.
        form.findViewById(R.id.btnCommint).performClick();
        settle();
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ivImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWx).performClick();
        photograph(form);
        // imageUrl stays null until the upload answers, so the wait polls for a value.
        AppDriver.waitFor(() -> form.imageUrl != null);
        ((EditText) form.findViewById(R.id.tvName)).setText("农家土鸡蛋");
        form.findViewById(R.id.btnCommint).performClick();
        settle();
        assertEquals("请输入商品规格", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tvCategory).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.openView)).setCurrentItem(1);
        dialog.findViewById(R.id.btnCommint).performClick();
        assertEquals("蔬菜-叶菜", text(form.getWindow().getDecorView(), R.id.tvCategory));
        ((EditText) form.findViewById(R.id.tvUnit)).setText("10枚");
        ((EditText) form.findViewById(R.id.tvPrice)).setText("18");
        ((EditText) form.findViewById(R.id.tvStock)).setText("12");
        form.findViewById(R.id.btnCommint).performClick();
        settle();
        assertTrue(form.isFinishing());
        JsonObject eggs = ShopServer.find(server.list("store_goods"), "goods_name", "农家土鸡蛋");
        assertEquals(form.imageUrl, eggs.get("pic").getAsString());
        // A product of one's own is saved with state "1".
        assertEquals("21 1", eggs.getAsJsonObject("category").get("id").getAsString() + " " + eggs.get("state").getAsString());
    }

    @Test
    public void publishingRulesOpenAsAWebPageAndTheServerAnswersTheRulesMethod() throws Exception {
        // The rules button opens a WebActivity titled by an extra, not the rules screen itself.
        Activity page = open(R.id.btnInformationRules);
        assertTrue(page instanceof WebActivity);
        assertEquals("发布规则", page.getIntent().getStringExtra("title"));

        // The rules screen is started directly by intent. Its text must start with the first rule
        // as the server answers it.
        Activity rules = AppDriver.start(new Intent(AppDriver.app(), CommodityInformationRulesActivity.class));
        assertTrue(text(rules.getWindow().getDecorView(), R.id.tvContent).startsWith("1. 商品名称"));
    }

    @Test
    public void specialsAddedFilledRenamedReorderedAndDeleted() throws Exception {
        StoreSpecialActivity specials = (StoreSpecialActivity) open(R.id.btnSpecial);
        // The count text starts at six specials left to create.
        assertEquals("您还可以创建6个特色专题", text(specials.getWindow().getDecorView(), R.id.tvCount));
        action(specials, 0);
        TreatmentProjectActivity project = (TreatmentProjectActivity) next();
        ((EditText) project.findViewById(R.id.etName)).setText("周末特价");
        ((EditText) project.findViewById(R.id.etContent)).setText("周");
        ((RadioButton) project.findViewById(R.id.radio3)).setChecked(true);
        project.findViewById(R.id.btnSort).performClick();
        // The sort wheel is zero-based and the saved sort is one above the index: pick(2) stores
        // sort 3, and pick(3) later stores 4.
        pick(2);
        project.findViewById(R.id.btnCommint).performClick();
        settle();
        JsonObject added = ShopServer.find(server.list("themes"), "name", "周末特价");
        assertEquals("#FDD835 3", added.get("color").getAsString() + " " + added.get("sort").getAsString());
        // The new special's result goes back to the list screen, which then shows it as its third
        // row.
        returnResult(specials, project);
        ListView list = specials.findViewById(R.id.specialView);
        assertEquals("周末特价", text(list.getChildAt(2), R.id.tvName));

        // The first special, theme 201, lists three goods once its details have loaded.
        StoreSpecialDetailsActivity details = (StoreSpecialDetailsActivity) item(list, 0);
        advance(200);
        assertEquals(3, ((ListView) details.findViewById(R.id.specialView)).getCount());
        action(details, 0);
        // btnWx of the details dialog opens the goods picker, whose rows are ticked by tapping.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWx).performClick();
        AddStoreProductActivity adding = (AddStoreProductActivity) next();
        advance(200);
        item(adding.findViewById(R.id.storeView), 2);
        // 苹果 came chosen with the special: unticking it leaves it out.
        item(adding.findViewById(R.id.storeView), 0);
        adding.findViewById(R.id.btnCommint).performClick();
        settle();
        // The saved goods_ids keep the special's remaining goods in order, followed by the newly
        // ticked one.
        assertEquals("[\"102\",\"104\",\"103\"]", ShopServer.find(server.list("themes"), "id", "201").get("goods_ids").toString());

        action(details, 0);
        // btnMon of the same dialog opens the edit screen, loaded with the special's current
        // colour on radio1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMon).performClick();
        project = (TreatmentProjectActivity) next();
        assertTrue(((RadioButton) project.findViewById(R.id.radio1)).isChecked());
        ((EditText) project.findViewById(R.id.etName)).setText("鲜果特惠");
        project.findViewById(R.id.btnSort).performClick();
        pick(3);
        project.findViewById(R.id.btnCommint).performClick();
        settle();
        JsonObject renamed = ShopServer.find(server.list("themes"), "id", "201");
        assertEquals("鲜果特惠 4", renamed.get("name").getAsString() + " " + renamed.get("sort").getAsString());

        action(details, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMon).performClick();
        project = (TreatmentProjectActivity) next();
        // The edit screen's own title action opens a popup window. Its first child deletes the
        // special, so find then returns null.
        action(project, 0);
        ((ViewGroup) shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        settle();
        assertEquals(null, ShopServer.find(server.list("themes"), "id", "201"));
    }

    @Test
    public void recommendationsListedAndAddedUpToFive() throws Exception {
        RecommendationActivity recommended = (RecommendationActivity) open(R.id.btnRecommended);
        // Three more can be created out of a limit of five, so the store starts with two
        // recommendations.
        assertEquals("您还可以创建3个热卖单品", text(recommended.getWindow().getDecorView(), R.id.tvCount));
        action(recommended, 0);
        AddStoreProductActivity adding = (AddStoreProductActivity) next();
        advance(200);
        ListView goods = adding.findViewById(R.id.storeView);
        // Two plus three ticks reaches the limit of five, so the fourth tick is refused with a
        // toast and the saved list holds five ids.
        for (int i = 0; i < 4; i++) {
            item(goods, i);
        }
        assertEquals("最多可推荐5个", ShadowToast.getTextOfLatestToast());
        adding.findViewById(R.id.btnCommint).performClick();
        settle();
        assertEquals("[\"104\",\"110\",\"101\",\"102\",\"103\"]", ShopServer.find(server.list("recommends"), "store_id", "1").get("goods_ids").toString());
        // The picker's result reaches the recommendations screen, whose count then drops to zero
        // left.
        returnResult(recommended, adding);
        assertEquals("您还可以创建0个热卖单品", text(recommended.getWindow().getDecorView(), R.id.tvCount));
        AdapterView<?> onHome = onShoppersHome(R.id.recommendView);
        // The shoppers' home list loads on its own schedule, so the test polls until all five
        // recommendations show.
        AppDriver.waitFor(() -> onHome.getCount() == 5);
    }

    @Test
    public void categoryButtonsAfterTheCategoriesFailedToCome() throws Exception {
        RecommendationActivity recommended = (RecommendationActivity) open(R.id.btnRecommended);
        List<Activity> screens = new ArrayList<>();
        // Both screens make their first loads with the network off, so their category lists never
        // arrive.
        AppDriver.offline(() -> {
            screens.add(open(R.id.btnManagement));
            action(recommended, 0);
            screens.add(next());
            advance(200);
        });
        for (Activity screen : screens) {
            // The first tap on btnCategory is settled on its own. The second opens the wheel,
            // whose index 2 gives the category led by 菠菜.
            screen.findViewById(R.id.btnCategory).performClick();
            settle();
            screen.findViewById(R.id.btnCategory).performClick();
            pick(2);
            assertEquals("菠菜", text(((ListView) screen.findViewById(R.id.storeView)).getChildAt(0), R.id.tvName));
        }
    }

    @Test
    public void managementPageRefusedIsAskedAgainAndAnEmptyRefreshClears() throws Exception {
        JsonArray goods = copies("store_goods", "110", 15);
        Activity screen = open(R.id.btnManagement);
        ListView list = screen.findViewById(R.id.storeView);
        // Setting owner_id to "0" makes store 1 no longer owner 2's, so the request for the second
        // page is refused and the list stays at 20.
        JsonObject store = ShopServer.find(server.list("stores"), "id", "1");
        store.addProperty("owner_id", "0");
        list.setSelection(19);
        settle();
        assertEquals(20, list.getCount());
        store.addProperty("owner_id", "2");
        // Going back to the top and then down to row 19 reaches the end again, so the refused page
        // is asked for once more and arrives.
        list.setSelection(0);
        settle();
        list.setSelection(19);
        settle();
        assertEquals(27, list.getCount());

        // asList is a view backed by the JsonArray, so removeIf takes every store-1 product out of
        // the server's list itself.
        goods.asList().removeIf(item -> item.getAsJsonObject().get("store_id").getAsString().equals("1"));
        list.setSelection(0);
        settle();
        // A refresh that returns nothing empties the list instead of keeping the old rows.
        pull(screen.findViewById(R.id.frameLayout));
        assertEquals(0, list.getCount());
    }

    @Test
    public void managementSearchLoadsAPageAtATimeAndANewKeywordReplacesIt() throws Exception {
        // Forty copies fill two pages of results, so one scroll to the end brings the count to 40.
        copies("store_goods", "110", 40);
        open(R.id.btnManagement).findViewById(R.id.btnSearch).performClick();
        Activity search = next();
        ListView found = search.findViewById(R.id.houseView);
        search(search, "大米");
        AppDriver.scrollToEnd(found);
        settle();
        assertEquals(40, found.getCount());
        // A keyword with no match replaces the earlier results and leaves the list empty.
        search(search, "榴莲");
        assertEquals(0, found.getCount());
    }

    @Test
    public void catalogueLoadsAPageAtATimeKeepsItOnAnEmptyPageAndTakesEmptyCategories() throws Exception {
        // The flowers category has an empty sub array. Added after the seed categories, it is the
        // row clicked at position 3.
        JsonArray goods = copies("goods", "1", 38);
        JsonObject flowers = new JsonObject();
        flowers.addProperty("id", "4");
        flowers.addProperty("name", "鲜花");
        flowers.add("sub", new JsonArray());
        server.list("categories").add(flowers);
        CommodityBaseAdditionActivity library = (CommodityBaseAdditionActivity) open(R.id.btnAddition);
        GridView grid = library.findViewById(R.id.productView);
        // Two pages of 20 fill the grid to 40 after the first scroll.
        AppDriver.scrollToEnd(grid);
        settle();
        assertEquals(40, grid.getCount());
        // Dropping one product makes the next page come back empty, and the grid stays visible
        // with its rows.
        goods.remove(goods.size() - 1);
        AppDriver.scrollToEnd(grid);
        settle();
        assertEquals(View.VISIBLE, grid.getVisibility());

        ((ListView) library.findViewById(R.id.categoryView)).performItemClick(null, 3, 0);
        settle();
        // A category with no subcategories hides the grid.
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void catalogueSearchLoadsAPageAtATimeSaysWhenItFailsAndANewKeywordReplacesIt() throws Exception {
        // The 40 copies of product 1 and the original make 41 matches: two pages give 40 and a
        // third page gives the 41st.
        copies("goods", "1", 40);
        action(open(R.id.btnAddition), 0);
        CommoditySearchActivity search = (CommoditySearchActivity) next();
        search(search, "苹果");
        AppDriver.scrollToEnd(search.searchGrid);
        settle();
        assertEquals(40, search.searchGrid.getOriginalAdapter().getCount());
        // With the network off, the third page fails with the network toast. The next scroll asks
        // for the same page again.
        AppDriver.offline(() -> AppDriver.scrollToEnd(search.searchGrid));
        assertEquals("无法访问网络，请联网后再请求", ShadowToast.getTextOfLatestToast());
        AppDriver.scrollToEnd(search.searchGrid);
        settle();
        assertEquals(41, search.searchGrid.getOriginalAdapter().getCount());
        search(search, "榴莲");
        assertEquals(0, search.searchGrid.getOriginalAdapter().getCount());
    }

    /** Adds count copies of the item with the id to the server's list, under new ids; returns the list. */
    private JsonArray copies(String list, String id, int count) {
        // items is the array server.list hands out, the same one the app reads from, so the copies
        // are seen on the next request.
        JsonArray items = server.list(list);
        for (int i = 0; i < count; i++) {
            // The original is found anew for each copy. Ids are "90" followed by i, so they run
            // 900 to 909 and then 9010 upward, and none of them collides with "110" or "1".
            JsonObject copy = ShopServer.find(items, "id", id).deepCopy();
            copy.addProperty("id", "90" + i);
            items.add(copy);
        }
        return items;
    }

    /** Types the keyword into the search screen's box and searches. */
    private static void search(Activity screen, String keyword) throws Exception {
        ((EditText) screen.findViewById(R.id.etSearch)).setText(keyword);
        ((EditText) screen.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // settle lets the search answer arrive before the caller reads the list.
        settle();
    }

    /** The list with the id on the main screen's home tab, refreshed: store "1" as its shoppers see it. */
    private AdapterView<?> onShoppersHome(int id) throws Exception {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        // The home tab is shown and settled before the pull, so the refresh reaches its list and
        // not the tab that was showing.
        settle();
        pull(main.findViewById(R.id.frameLayout));
        return main.findViewById(id);
    }

    /** Clicks a button of the products tab and returns the screen it opens, its first load done. */
    private Activity open(int button) throws Exception {
        shop.findViewById(button).performClick();
        Activity screen = next();
        // The 200 ms advance lets the new screen's first load run and answer before the caller
        // checks it.
        advance(200);
        return screen;
    }

    /** Hands the result the child screen finished with to the screen that started it. */
    private static void returnResult(Activity parent, Activity child) throws Exception {
        // The parent is handed the child's start intent together with the result code and intent
        // the child finished with. settle then runs whatever the parent does with them.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Scrolls the list to the item at the position, taps it and returns the screen it opens, if any. */
    private static Activity item(AdapterView<?> list, int position) throws Exception {
        // Selecting the row scrolls it into view and the 20 ms advance lets the list lay it out.
        // getChildAt then needs the position minus the first visible position. next() gives null
        // when the tap opens nothing.
        list.setSelection(position);
        advance(20);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
        settle();
        return next();
    }

    /** Clicks the title bar's action at the index. */
    private static void action(Activity screen, int index) throws Exception {
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.titleBar)).getChildAt(2)).getChildAt(index).performClick();
        // The titleBar's child at index 2 is the group of action views. index picks one of them,
        // counting from 0.
        settle();
    }

    /** Acts as the camera the screen asked for: writes a large photo where it was asked to. */
    private static void photograph(Activity screen) throws Exception {
        // The screen must just have started the camera for a result. That intent's EXTRA_OUTPUT
        // URI names the file the photo is written to.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A 1632×3200 ARGB bitmap, written as a JPEG at quality 90.
        Bitmap photo = Bitmap.createBitmap(1632, 3200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes with no data, so the screen has to read the photo from the file it
        // named.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Picks the item at the index on the wheel of the dialog shown and confirms it. */
    private static void pick(int index) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.genderView)).setCurrentItem(index);
        dialog.findViewById(R.id.btnCommint).performClick();
        settle();
    }


    private static String text(View view, int id) {
        // A missing id throws on getText, because findViewById returns null.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
