/*
 * Drives the account screen from user 1's Me tab through three edits: a camera portrait, a gender
 * picked on a wheel, and a new nickname. Each edit must land on the server's user record and on
 * the UserInfo row in the app's local xUtils database. The camera and the nickname screen are
 * played by hand. The test writes the photo to the URI the app asked for, then feeds each result
 * back with receiveResult.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.app;
import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.info.UserInfo;
import com.garveto.freshbee.server.ShopServer;
import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;
import com.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void cameraPortraitWheelGenderAndNicknameReachTheServerAndTheStoredUser() throws Exception {
        ShopServer server = AppDriver.server();
        // This is a live object in the server's data, so the later asserts see the app's updates
        // without fetching it again.
        JsonObject served = ShopServer.find(server.list("users"), "user_id", "1");
        MainActivity main = AppDriver.meTab("1");
        main.findViewById(R.id.backgroundImage).performClick();
        AccountInfomationActivity account = (AccountInfomationActivity) next();

        // The camera writes its photo where the screen asked; the screen uploads it.
        account.findViewById(R.id.btnAvator).performClick();
        // In the portrait dialog, btnWx is the choice that starts the camera intent read on the
        // next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWx).performClick();
        Intent camera = shadowOf(app()).getNextStartedActivity();
        // EXTRA_OUTPUT carries the file URI the app expects the photo at, and the test writes
        // straight to its path.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Any decodable image will do. A 900x1600 PNG gives the upload a real bitmap to send.
            Bitmap.createBitmap(900, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with no data intent, as a camera that wrote to EXTRA_OUTPUT does. The
        // screen then reads the file itself.
        shadowOf(account).receiveResult(camera, Activity.RESULT_OK, null);
        // The progress bar is gone once the upload reply is handled, so the portrait checks wait
        // for that first.
        AppDriver.waitFor(() -> account.progressBar.getVisibility() == View.GONE);
        // The portrait must be a URL under the server's upload images, and the locally stored user
        // must hold the same URL.
        assertTrue(served.get("portrait").getAsString().startsWith(server.imageUrl("upload")));
        assertEquals(served.get("portrait").getAsString(), stored().getPortrait());

        account.findViewById(R.id.btnGender).performClick();
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.genderView)).setCurrentItem(1);
        // Wheel item 1 is the second gender. Committing it must give the woman label on screen and
        // gender 2 on the server and in the stored user.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCommint).performClick();
        // Lets the gender request and its reply run before the checks.
        settle();
        assertEquals(account.getString(R.string.woman), ((TextView) account.findViewById(R.id.tvGender)).getText());
        assertEquals(2, served.get("gender").getAsInt());
        assertEquals(2, stored().getGender());

        account.findViewById(R.id.btnNickName).performClick();
        // Peeked, not taken, so next() can still start the nickname screen. The intent is kept to
        // hand that screen's result back to the account screen.
        Intent nickIntent = shadowOf(app()).peekNextStartedActivity();
        UpdateNickNameActivity nick = (UpdateNickNameActivity) next();
        ((EditText) nick.findViewById(R.id.edNickName)).setText("新昵称");
        nick.findViewById(R.id.btnUpdate).performClick();
        settle();
        assertTrue(nick.isFinishing());
        // The nickname screen's result code is passed back by hand. Only after this does the
        // account screen show the new name in tvName.
        shadowOf(account).receiveResult(nickIntent, shadowOf(nick).getResultCode(), null);
        assertEquals("新昵称", ((TextView) account.findViewById(R.id.tvName)).getText());
        assertEquals("新昵称", served.get("nickname").getAsString());
        assertEquals("新昵称", stored().getNickname());
    }

    /**
     * Reads the first UserInfo row of the app's local database. The asserts expect it to be the
     * edited user.
     */
    private static UserInfo stored() throws Exception {
        return DbUtils.create(app()).findFirst(UserInfo.class);
    }
}
