/*
 * Exercises the shopper's cart tab and holds public helpers that other buying tests share.
 * mainScreenOf signs a fresh copy of user "1" into store "2" and returns the main screen. inCart
 * writes cart rows straight to the database table the cart reads. tab clicks a tab, text finds a
 * view's text outside list rows, and the dialog helpers read or answer the latest dialog. The test
 * puts its rows in before launching the main screen.
 */
package com.garveto.freshbee.ui.fragment;

import static com.garveto.freshbee.AppDriver.app;
import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.ui.ConfirmOrderActivity;
import com.garveto.freshbee.ui.MainActivity;
import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The cart tab: counts within stock, delete with confirmation, total, buy again, on to confirm. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * The main screen of a new shopper (a copy of user "1" under the id) signed in at store "2",
     * so the orders the buying tests make and change touch no other test's store or user.
     */
    public static MainActivity mainScreenOf(String userId) throws Exception {
        ShopServer server = AppDriver.server();
        // The copy takes the new id and a mobile built from it, "13800000071" for "71", and drops
        // the address so the shopper starts without one.
        JsonObject shopper = ShopServer.find(server.list("users"), "user_id", "1").deepCopy();
        shopper.addProperty("user_id", userId);
        shopper.addProperty("mobile", "138000000" + userId);
        shopper.remove("address");
        server.list("users").add(shopper);
        AppDriver.chooseStore("2");
        AppDriver.signIn(userId);
        AppDriver.launch();
        AppDriver.advance(2000);
        return (MainActivity) next();
    }

    /** Puts a row in the cart table as the shop screens do. */
    public static void inCart(String id, String price, String num, String stock) throws Exception {
        // Stock bounds how far the add button can raise the count, as the stock dialog in the test
        // shows.
        CartGoodInfo good = new CartGoodInfo();
        good.setGood_id(id);
        good.setGoods_name("商品" + id);
        good.setPrice(price);
        good.setNum(num);
        good.setStock(stock);
        good.setSpec("500g");
        good.setPid("1");
        DbUtils db = DbUtils.create(app());
        db.save(good);
        db.close();
    }

    /** Opens a tab by clicking it, as the user does. */
    public static void tab(MainActivity main, int index) throws Exception {
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(index).performClick();
        settle();
    }

    /** The text of the view with the id on the activity's screen, outside its lists' rows. */
    public static String text(Activity activity, int id) {
        // Throws a NullPointerException when no such view exists outside lists, since find then
        // returns null.
        return find(activity.getWindow().getDecorView(), id).getText().toString();
    }

    private static TextView find(View view, int id) {
        if (view.getId() == id) {
            return (TextView) view;
        }
        // Search stops at AdapterViews, so a list row carrying the same id is never matched; a
        // match is cast to TextView.
        boolean group = view instanceof ViewGroup && !(view instanceof AdapterView);
        for (int i = 0; group && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    public static void answerDialog(int button) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        settle();
    }

    @Test
    public void countsStayWithinStockDeleteAsksAndTheTotalFollows() throws Exception {
        // 6.80 × 1 + 3.50 × 2 = 13.80. Raising row 0 to 2 gives 13.60 + 7.00 = 20.60, and a third
        // add would pass stock 2, so the stock dialog shows.
        inCart("113", "6.80", "1", "2");
        inCart("118", "3.50", "2", "26");
        MainActivity main = mainScreenOf("71");
        tab(main, 2);
        ListView list = main.findViewById(R.id.cartView);
        assertEquals(2, list.getChildCount());
        assertEquals("合计：¥13.80", text(main, R.id.tvPrice));

        list.getChildAt(0).findViewById(R.id.btnAdd).performClick();
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.tvNum)).getText().toString());
        assertEquals("合计：¥20.60", text(main, R.id.tvPrice));
        list.getChildAt(0).findViewById(R.id.btnAdd).performClick();
        assertEquals("库存不够了", dialogMessage());

        // The first minus on row 1 lowers 2 to 1; the second, at 1, asks to delete. After yes only
        // 113 at 2 × 6.80 = 13.60 remains, also in the database.
        list.getChildAt(1).findViewById(R.id.btnDell).performClick();
        list.getChildAt(1).findViewById(R.id.btnDell).performClick();
        assertEquals("要删除该商品吗？", dialogMessage());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("合计：¥13.60", text(main, R.id.tvPrice));
        DbUtils db = DbUtils.create(app());
        List<CartGoodInfo> rows = db.findAll(CartGoodInfo.class);
        db.close();
        assertEquals(1, rows.size());
        assertEquals("2", rows.get(0).getNum());

        // Ordering opens the confirm screen, and buying again switches the main screen to tab 1.
        main.findViewById(R.id.btnOrder).performClick();
        Activity confirm = next();
        assertTrue(confirm instanceof ConfirmOrderActivity);
        main.findViewById(R.id.btnAgain).performClick();
        assertEquals(1, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
    }
}
