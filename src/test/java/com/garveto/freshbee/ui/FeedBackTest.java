/*
 * Checks the feedback screen for user 1. Sending with no text shows the feed_back_error toast.
 * Sending text with spaces around it finishes the screen and adds the trimmed text, with user id
 * 1, to the server's messages list.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.next;
import static com.garveto.freshbee.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    @Test
    public void feedbackIsRequiredThenKeptByTheServer() throws Exception {
        // The server's live list. The sent feedback is read from its end.
        JsonArray messages = AppDriver.server().list("messages");
        MainActivity main = AppDriver.meTab("1");
        main.findViewById(R.id.btnFeedBack).performClick();
        FeedBackActivity feedback = (FeedBackActivity) next();

        ((ViewGroup) ((ViewGroup) feedback.findViewById(R.id.titleBar)).getChildAt(2)).getChildAt(0).performClick();
        // The send action is the first child of the title bar's third child. With no text, the
        // error toast is what must show.
        assertEquals(feedback.getString(R.string.feed_back_error), ShadowToast.getTextOfLatestToast());

        feedback.feedbackEdit.setText("  希望多些水果  ");
        ((ViewGroup) ((ViewGroup) feedback.findViewById(R.id.titleBar)).getChildAt(2)).getChildAt(0).performClick();
        settle();
        assertTrue(feedback.isFinishing());
        // The last message is the one just sent, and its content must have the spaces trimmed.
        JsonObject kept = messages.get(messages.size() - 1).getAsJsonObject();
        assertEquals("希望多些水果", kept.get("content").getAsString());
        assertEquals("1", kept.get("user_id").getAsString());
    }
}
