/*
 * Checks how start-up routes across three launches. The first launch shows the splash, then the
 * introduction pages, whose button on the third page leads to store choice. The next launch skips
 * the introduction and reaches store choice after 2 seconds. Once a store_id is saved, a launch
 * reaches MainActivity instead.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.advance;
import static com.garveto.freshbee.AppDriver.app;
import static com.garveto.freshbee.AppDriver.launch;
import static com.garveto.freshbee.AppDriver.next;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.melvono.framework.util.PrefsHelper;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.view.ViewFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @Test
    public void introductionLeadsToStoreChoiceOnceThenSplashPicksTheNextScreen() throws Exception {
        // Starts the server before the first launch; its return value isn't needed.
        AppDriver.server();
        assertTrue(launch() instanceof SplashActivity);
        Activity intro = next();
        assertTrue(intro instanceof IntroductoryPagesActivity);

        ((ViewFlow) intro.findViewById(R.id.viewflow)).setSelection(2);
        // Selection 2 is the third page. settle lets the flow show it before the button is
        // clicked.
        AppDriver.settle();
        clickShown(intro, R.id.introductory_page_item_btn);
        assertTrue(next() instanceof StoreSwitchLocationActivity);

        // A second launch shows the splash again but no introduction pages.
        assertTrue(launch() instanceof SplashActivity);
        advance(2000);
        assertTrue(next() instanceof StoreSwitchLocationActivity);

        // A saved store_id makes the splash open the main screen instead of store choice.
        PrefsHelper.getInstance(app()).putString("store_id", "2");
        launch();
        advance(2000);
        assertTrue(next() instanceof MainActivity);
    }

    /** Clicks the shown view with the id (pages around the current one hold hidden copies). */
    private static void clickShown(Activity activity, int id) {
        // Matches are gathered in tree order, and the first one that is shown gets the click.
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        collectShown(activity.getWindow().getDecorView(), id, found);
        for (android.view.View view : found) {
            if (view.getId() == id && view.isShown()) {
                view.performClick();
                return;
            }
        }
        // If no match is shown, the test fails rather than clicking a hidden copy.
        throw new AssertionError("no shown view with that id");
    }

    /**
     * Adds the view itself before its children, so found stays in tree order.
     */
    private static void collectShown(android.view.View view, int id, java.util.List<android.view.View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectShown(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
