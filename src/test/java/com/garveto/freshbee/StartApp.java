package com.garveto.freshbee;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the stand-in server and the app as Android would (the
 * Application, then the manifest's launcher activity), follows the screens its start-up opens,
 * and prints what the resulting screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Shop server stand-in at " + AppDriver.server().url());
        Activity screen = AppDriver.launch();
        for (Activity next = screen; next != null; next = AppDriver.next()) {
            screen = next;
            AppDriver.advance(3000);
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppDriver.texts(screen)) {
            System.out.println(text);
        }
    }
}
