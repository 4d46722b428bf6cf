/*
 * Shares from the Me tab and from the apply screen. On the Me tab, the share dialog's WeChat
 * button starts ShareActivity and then WXEntryActivity, which finishes and shows the cancel toast.
 * On the apply screen, the title bar's action opens the dialog, and the moments button starts
 * ShareActivity with type 1. The test then checks that AppRegister is registered for the WeChat
 * refresh action.
 */
package com.garveto.freshbee.ui;

import static com.garveto.freshbee.AppDriver.app;
import static com.garveto.freshbee.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.garveto.freshbee.AppDriver;
import com.garveto.freshbee.R;
import com.garveto.freshbee.wxapi.AppRegister;
import com.garveto.freshbee.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareFromMeAndFromApplyGoesToWeChatWhoseAnswerIsShown() throws Exception {
        MainActivity main = AppDriver.meTab("1");
        main.findViewById(R.id.btnShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWx).performClick();
        assertTrue(next() instanceof ShareActivity);
        // The WeChat stand-in answers "not shared" through the app's WXEntryActivity.
        Activity answer = next();
        // The answer activity has already finished by the time it is taken from the queue.
        assertTrue(answer instanceof WXEntryActivity && answer.isFinishing());
        assertEquals(app().getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.btnAppley).performClick();
        Activity apply = next();
        ((ViewGroup) ((ViewGroup) apply.findViewById(R.id.titleBar)).getChildAt(2)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMon).performClick();
        // The intent is peeked before next() takes it, so its extras can still be read.
        Intent moments = shadowOf(app()).peekNextStartedActivity();
        assertTrue(next() instanceof ShareActivity);
        assertEquals(1, moments.getIntExtra("type", 0));
        // Passes when at least one receiver for that action is an AppRegister.
        assertTrue(shadowOf(app()).getReceiversForIntent(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
                .stream().anyMatch(receiver -> receiver instanceof AppRegister));
    }
}
