/*
 * Checks the web pages opened from the shopper's Me tab at store "1": the URL each page's WebView
 * last loaded, and that a page the system recreates is gone from the app's activity stack.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;

import cn.melvono.framework.manager.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void aboutJoinAndApplyOpenTheirPages() throws Exception {
        MainActivity main = AppDriver.meTab("1");

        main.findViewById(R.id.btnAbout).performClick();
        // The about URL carries the token, user id and store id as parameters; the join and apply
        // pages load fixed URLs into a view with a different id.
        assertEquals("http://api.shop.example/h5/about&token=token-1&user_id=1&store_id=1", loaded(next(), R.id.webView_webpage));
        main.findViewById(R.id.btnJoin).performClick();
        assertEquals("http://api.shop.example/h5/joinus", loaded(next(), R.id.webView));
        main.findViewById(R.id.btnAppley).performClick();
        assertEquals("http://www.apply.example/index_m.php", loaded(next(), R.id.webView));
    }

    @Test
    public void aPageTheSystemRecreatesLeavesTheActivityStack() throws Exception {
        MainActivity main = AppDriver.meTab("1");
        main.findViewById(R.id.btnAbout).performClick();
        Activity page = next();
        page.recreate();
        AppDriver.settle();
        // activityStack is private to AppManager, so it is read by reflection; the recreated
        // page's old instance must no longer be in it.
        Field stack = AppManager.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        assertFalse(((List<?>) stack.get(AppManager.getInstance())).contains(page));
    }

    private static String loaded(Activity page, int webViewId) {
        return shadowOf((WebView) page.findViewById(webViewId)).getLastLoadedUrl();
    }
}
