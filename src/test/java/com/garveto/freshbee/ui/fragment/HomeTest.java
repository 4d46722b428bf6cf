/*
 * Drives the home tab of the main screen under Robolectric against the in-process ShopServer,
 * checking its banners, categories, recommended and hot lists, the announcement, pull-to-refresh
 * and cart changes made from hot-list rows. home() sets the store and the user before the main
 * screen is built, and all three tests here start from it; ShelvesTest also calls home() and
 * clickInRow. Server data edited by a test is put back from a deep copy in a finally block. Cart
 * counts are read back from the xUtils database the app writes to.
 */
package com.garveto.freshbee.ui.fragment;

import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.BannerInfo;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.CategoryInfo;
import com.garveto.freshbee.server.ShopServer;
import com.garveto.freshbee.ui.AnnouncementActivity;
import com.garveto.freshbee.ui.MainActivity;
import com.garveto.freshbee.ui.MainScreenTest;
import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The home tab of the main screen, store "1" chosen and user "1" signed in. */
    public static HomeFragment home() throws Exception {
        // Store and sign-in are set first so the main screen, once built, opens the home tab with
        // them.
        AppDriver.chooseStore("1");
        AppDriver.signIn("1");
        MainActivity main = MainScreenTest.main();
        // The fragment is looked up under a tag equal to its class name; if nothing was added
        // under that tag, null comes back.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
    }

    /** Clicks the view with the id in the list's row at the position. */
    public static void clickInRow(AdapterView<?> list, int position, int id) throws Exception {
        // getChildAt takes an index among the rows on screen, not an adapter position, so the
        // first visible position is subtracted: position 2 with first visible 0 is child 2. A row
        // off screen gives null here.
        list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id).performClick();
        // Lets posted work finish so the caller checks the state after the click.
        settle();
    }

    /** Drags a finger over the view from one height to another and lets go. */
    public static void drag(View view, int fromY, int toY) throws Exception {
        // Every event shares this down time, which makes them one gesture.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart step the finger evenly in integer arithmetic: from 10 to 600,
            // the first move lands at 10 + 590 * 1 / 10 = 69.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        // The release comes at 110 ms, after the last move at 100 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, 100, toY, 0));
        // Moves the clock on a second so delayed work started by the release gets its turn.
        AppDriver.advance(1000);
    }

    /** Scrolls the list to its end with a few upward drags, as a finger does. */
    @Test
    public void homeShowsTheStoreRefreshesAndAddsToTheCartWithinStock() throws Exception {
        ShopServer server = AppDriver.server();
        HomeFragment home = home();
        assertEquals("时令水果节", ((BannerInfo) home.bannerFlow.getAdapter().getItem(0)).getName());
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.indic_lin).getVisibility());
        assertEquals("当季鲜果", ((CategoryInfo) home.categoryGrid.getItemAtPosition(0)).getName());
        // Its icon: the theme's word drawn at the centre of the row's image.
        ImageView icon = home.categoryGrid.getChildAt(0).findViewById(R.id.ivImage);
        // Robolectric's canvas records drawText calls instead of drawing pixels, so the test can
        // read back the drawn word and its x.
        Canvas canvas = new Canvas();
        icon.draw(canvas);
        ShadowCanvas drawn = Shadows.shadowOf(canvas);
        assertEquals("鲜", drawn.getDrawnTextEvent(0).text);
        // The word's x must be the image's horizontal centre, within half a pixel.
        assertEquals(icon.getWidth() / 2f, drawn.getDrawnTextEvent(0).x, 0.5f);
        assertEquals(2, home.recommendList.getCount());
        assertEquals(6, home.hotList.getCount());
        assertEquals("欢迎光临鲜蜂朝阳店", home.announcementView.getText().toString());

        home.announcementView.performClick();
        android.app.Activity notice = next();
        assertTrue(notice instanceof AnnouncementActivity);
        assertTrue(AppDriver.texts(notice).contains("欢迎光临鲜蜂朝阳店"));

        // Taken before the notice is edited, so the finally block can restore the seed even if an
        // assertion fails.
        JsonObject seed = server.data.deepCopy();
        ShopServer.find(server.list("stores"), "id", "1").addProperty("notice", "今日蔬菜八折");
        try {
            // A 590-pixel downward pull on the refresh layout makes the home reload and pick up
            // the edited notice.
            drag(home.refreshLayout, 10, 600);
            assertEquals("今日蔬菜八折", home.announcementView.getText().toString());
        } finally {
            server.data = seed;
        }

        clickInRow(home.hotList, 0, R.id.btnAdd);
        clickInRow(home.hotList, 0, R.id.btnAdd);
        // The cart row is read straight from the app's database; two adds on the first hot good
        // must leave num "2" there and in the row's count.
        DbUtils db = DbUtils.create(AppDriver.app());
        CartGoodInfo apple = db.findFirst(Selector.from(CartGoodInfo.class).where("good_id", "=", "101"));
        db.close();
        assertEquals("2", apple.getNum());
        assertEquals("2", ((TextView) home.hotList.getChildAt(0).findViewById(R.id.tvNum)).getText().toString());

        // The third hot good has no stock in the seed data, so the add shows the sold-out dialog.
        clickInRow(home.hotList, 2, R.id.btnAdd);
        assertEquals("当前产品已售罄", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theBadgeCountsFromZeroAgainAfterTheLastDecrease() throws Exception {
        HomeFragment home = home();
        // The clock is advanced after each add so delayed badge updates run before the next step.
        clickInRow(home.hotList, 0, R.id.btnAdd);
        AppDriver.advance(2000);
        clickInRow(home.hotList, 0, R.id.btnDell);
        clickInRow(home.hotList, 0, R.id.btnAdd);
        AppDriver.advance(2000);
        // One add, one decrease to zero and one more add must show "1": the badge restarts from
        // zero instead of keeping the earlier total.
        assertEquals("1", ((MainActivity) home.getActivity()).getCartNoteView().getText().toString());
    }

    @Test
    public void aDecreaseWhoseCartRowIsGoneHidesTheCount() throws Exception {
        HomeFragment home = home();
        clickInRow(home.hotList, 0, R.id.btnAdd);
        DbUtils db = DbUtils.create(AppDriver.app());
        // Dropping the cart table removes the row the decrease would change.
        db.dropTable(CartGoodInfo.class);
        db.close();
        clickInRow(home.hotList, 0, R.id.btnDell);
        // With no cart row found, the decrease hides the row's count.
        assertEquals(View.GONE, home.hotList.getChildAt(0).findViewById(R.id.tvNum).getVisibility());
    }
}
