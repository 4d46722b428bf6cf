/*
 * Checks the goods-suggestion screen opened from home type position 1. The submit button is
 * clickable only while the text box holds text. Submitting finishes the screen and adds a
 * suggestion with store 1 and user 1 to the server's advices list.
 */
package com.garveto.freshbee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.TextView;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.ui.fragment.HomeTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommoditySuggestionTest {

    @Test
    public void aSuggestionIsSentOnlyWithText() throws Exception {
        // The server's live list. The new suggestion is read from its end after the submit.
        JsonArray advices = AppDriver.server().list("advices");
        HomeTest.home().getView().<AdapterView<?>>findViewById(R.id.typeView).performItemClick(null, 1, 0);
        CommoditySuggestionActivity suggest = (CommoditySuggestionActivity) AppDriver.next();
        TextView text = suggest.findViewById(R.id.etCommdity);
        assertFalse(suggest.submitButton.isClickable());
        text.setText("希望多进些榴莲");
        assertTrue(suggest.submitButton.isClickable());
        // Clearing the text must turn clicking off again, so clickability follows every edit, not
        // only the first one.
        text.setText("");
        assertFalse(suggest.submitButton.isClickable());

        text.setText("希望多进些榴莲");
        suggest.submitButton.performClick();
        AppDriver.settle();
        assertTrue(suggest.isFinishing());
        // The last entry is the one just sent, because submitting appends to the list.
        JsonObject advice = advices.get(advices.size() - 1).getAsJsonObject();
        assertEquals("希望多进些榴莲", advice.get("content").getAsString());
        assertEquals("1", advice.get("store_id").getAsString());
        assertEquals("1", advice.get("user_id").getAsString());
    }
}
