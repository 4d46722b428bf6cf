/*
 * Drives the shopper login from the Me tab. An invalid mobile is refused with a hint toast. A code
 * is then requested and read back from what the test server prints to standard output, and a wrong
 * code is refused. The right code finishes the login screen, and the test checks that the server
 * created the shopper, that the app holds the server's token, and that the main screen shows the
 * mobile once it gets the login result. Clearing the in-memory user and reloading must then
 * restore the user from the local database.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.app;
import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TabHost;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.UserInfo;
import com.garveto.freshbee.server.ShopServer;
import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void smsCodeLogsInStoresTheUserAndTheNextStartIsLoggedIn() throws Exception {
        ShopServer server = AppDriver.server();
        AppDriver.chooseStore("1");
        MainActivity main = (MainActivity) AppDriver.mainScreen();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        LoginActivity login = (LoginActivity) next();

        ((EditText) login.findViewById(R.id.etMobile)).setText("1380000000");
        // With ten digits the verify tap is refused at once with the mobile hint toast, so nothing
        // has to settle before reading it.
        login.findViewById(R.id.btnVerify).performClick();
        assertEquals(login.getString(R.string.mobile_hint), ShadowToast.getTextOfLatestToast());

        // A mobile the shop has not seen: its login creates a shopper.
        ((EditText) login.findViewById(R.id.etMobile)).setText("13700000007");
        String code = requestCode(login, "13700000007");
        ((EditText) login.findViewById(R.id.etCode)).setText("12345");
        login.findViewById(R.id.btnLogin).performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code must leave no user held, so isLoggedIn stays false.
        assertFalse(BaseApplication.isLoggedIn());

        ((EditText) login.findViewById(R.id.etCode)).setText(code);
        login.findViewById(R.id.btnLogin).performClick();
        settle();
        assertTrue(login.isFinishing());
        JsonObject user = ShopServer.find(server.list("users"), "mobile", "13700000007");
        assertEquals(1, user.get("type").getAsInt());
        assertEquals(user.get("token").getAsString(), BaseApplication.getUserInfo().getToken());
        // Robolectric does not hand the finished login's result back on its own, so RESULT_OK is
        // delivered to main here; only after that does main redraw with the new mobile.
        shadowOf(main).receiveResult(new Intent(main, LoginActivity.class), Activity.RESULT_OK, null);
        settle();
        assertTrue(AppDriver.texts(main).contains("13700000007"));

        // The next start reads the stored user.
        String token = BaseApplication.getUserInfo().getToken();
        // Clearing the in-memory user makes loadUserInfo read from storage, as on a cold start;
        // without it the check would pass on the object still held.
        BaseApplication.setUserInfo(null);
        ((BaseApplication) app()).loadUserInfo();
        assertEquals(token, BaseApplication.getUserInfo().getToken());
        // The first UserInfo row in the local database carries the server's user_id.
        assertEquals(user.get("user_id").getAsString(), DbUtils.create(app()).findFirst(UserInfo.class).getUser_id());
    }

    /** Asks for a code and reads it from the server's console, as a tester would. */
    private static String requestCode(LoginActivity login, String mobile) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Autoflush sends each println into seen at once, so the buffer holds the code by the time
        // it is read.
        System.setOut(new PrintStream(seen, true));
        try {
            login.findViewById(R.id.btnVerify).performClick();
            settle();
        } finally {
            // Restored in finally, so a failing click does not leave later output going into the
            // buffer.
            System.setOut(console);
        }
        // The mobile is part of the pattern, so a code printed for another number does not match;
        // group 1 is the digits after the colon.
        Matcher code = Pattern.compile("SMS code for " + mobile + ": (\\d+)").matcher(seen.toString());
        assertTrue(code.find());
        return code.group(1);
    }
}
