/*
 * Checks the Me tab for a signed-in store owner: the profile name, phone and portrait, the
 * activity each entry button starts, the update check opening a download link, and logout clearing
 * the stored user and going back to the first tab. After logout it signs in a user without a
 * portrait and checks that the head image falls back to the default picture instead of keeping the
 * owner's. Started activities are taken one at a time from Robolectric's record on the
 * application.
 */
package com.garveto.freshbee.ui.fragment;

import static com.garveto.freshbee.AppDriver.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.UserInfo;
import com.garveto.freshbee.ui.AccountInfomationActivity;
import com.garveto.freshbee.ui.AddressActivity;
import com.garveto.freshbee.ui.ApplyForShopActivity;
import com.garveto.freshbee.ui.CouponActivity;
import com.garveto.freshbee.ui.FeedBackActivity;
import com.garveto.freshbee.ui.JoinMeActivity;
import com.garveto.freshbee.ui.MainActivity;
import com.garveto.freshbee.ui.OrderActivity;
import com.garveto.freshbee.ui.Store.ShopHomeActivity;
import com.garveto.freshbee.ui.WebActivity;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void ownerSeesTheProfileOpensEachEntryChecksForUpdatesAndLogsOut() throws Exception {
        String portrait = AppDriver.server().imageUrl("owner.png");
        AppDriver.chooseStore("1");
        // The portrait URL is served by the test server and set on user "2" after sign-in.
        AppDriver.signIn("2").setPortrait(portrait);
        MainActivity main = (MainActivity) AppDriver.mainScreen();
        // Tab index 3 is the Me tab.
        main.selectTab(3);
        AppDriver.settle();
        assertTrue(AppDriver.texts(main).containsAll(java.util.Arrays.asList("朝阳店长", "13900000002")));
        ImageView head = main.findViewById(R.id.ivHead);
        // The portrait counts as loaded once the head holds a drawable not made from the default
        // picture.
        AppDriver.waitFor(() -> head.getDrawable() != null
                && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.default_pic);

        // Each pair is a button id and the activity class its click must start.
        Object[][] entries = {{R.id.btnShopManage, ShopHomeActivity.class}, {R.id.btnCoupon, CouponActivity.class},
            {R.id.btnOrder, OrderActivity.class}, {R.id.btnAddress, AddressActivity.class},
            {R.id.backgroundImage, AccountInfomationActivity.class}, {R.id.btnFeedBack, FeedBackActivity.class},
            {R.id.btnJoin, JoinMeActivity.class}, {R.id.btnAppley, ApplyForShopActivity.class},
            {R.id.btnAbout, WebActivity.class}};
        for (Object[] entry : entries) {
            View button = main.findViewById((Integer) entry[0]);
            assertTrue(button.isShown());
            button.performClick();
            // getNextStartedActivity takes intents in order, so each click's intent is checked
            // right after that click.
            assertEquals(((Class<?>) entry[1]).getName(),
                    shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }

        main.findViewById(R.id.btnCheckUpdate).performClick();
        AppDriver.settle();
        Intent download = shadowOf(app()).getNextStartedActivity();
        // The update check answers with a view intent for the download address given by the
        // server.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://download.shop.example/freshbee-1.1.apk", download.getDataString());

        main.findViewById(R.id.btnExit).performClick();
        assertFalse(BaseApplication.isLoggedIn());
        assertNull(DbUtils.create(app()).findFirst(UserInfo.class));
        // Logout leaves no signed-in user, no stored UserInfo, and the first tab selected.
        assertEquals(0, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
        // A tap on the update check just after logging out, while the tab is still on screen.
        main.findViewById(R.id.btnCheckUpdate).performClick();
        AppDriver.settle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());

        // The next user has no portrait: the Me tab shows the default picture, not the last one's.
        AppDriver.signIn("1");
        main.selectTab(3);
        AppDriver.settle();
        // The same head view must now show the default picture, not the owner's portrait.
        assertEquals(R.mipmap.default_pic, shadowOf(head.getDrawable()).getCreatedFromResId());
    }
}
