/*
 * Checks the address screen for user 1 when the user has no saved address. The fields start from
 * the user's nickname and mobile, an address text, and an empty detail. A short mobile is refused
 * with a toast and the screen stays open. A valid save finishes the screen, and reopening it shows
 * the saved values.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.server.ShopServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void newAddressStartsFromTheUserAndStoreIsCheckedSavedAndLoadedAgain() throws Exception {
        JsonObject user = ShopServer.find(AppDriver.server().list("users"), "user_id", "1");
        // With the address removed, the screen must fill its fields from the defaults checked
        // below.
        user.remove("address");
        MainActivity main = AppDriver.meTab("1");
        main.findViewById(R.id.btnAddress).performClick();
        AddressActivity address = (AddressActivity) next();
        // The expected values are in fields() order: name, mobile, address text, detail.
        assertEquals(Arrays.asList(user.get("nickname").getAsString(), "13800000001", "朝阳区建国路88号", ""), fields(address));

        // A seven-digit mobile must fail the phone check, so this save shows the toast and does
        // not finish.
        address.mobileInput.setText("1380000");
        address.detailInput.setText("3号楼101");
        save(address);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());

        address.nameInput.setText("王小鲜");
        address.mobileInput.setText("13800000009");
        // With a name and an 11-digit mobile the save goes through and the screen finishes.
        save(address);
        assertTrue(address.isFinishing());

        main.findViewById(R.id.btnAddress).performClick();
        // Reopening loads the saved address. The address text is unchanged because only the inputs
        // were edited.
        assertEquals(Arrays.asList("王小鲜", "13800000009", "朝阳区建国路88号", "3号楼101"), fields((AddressActivity) next()));
    }

    /**
     * The save action is the first child of the title bar's third child. settle lets its request
     * and reply run.
     */
    private static void save(AddressActivity address) throws Exception {
        ((ViewGroup) ((ViewGroup) address.findViewById(R.id.titleBar)).getChildAt(2)).getChildAt(0).performClick();
        settle();
    }

    /**
     * Reads the four inputs in a fixed order so a whole screen compares with one list.
     */
    private static java.util.List<String> fields(AddressActivity a) {
        return Arrays.asList(text(a.nameInput), text(a.mobileInput), text(a.addressText), text(a.detailInput));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
