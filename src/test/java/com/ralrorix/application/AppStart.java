package com.ralrorix.application;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/**
 * The start command (see README): starts the stand-in server, runs the app from its launcher in
 * Robolectric and prints the screen that it reaches with that screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity screen = AppHost.launch();
            for (Activity next; (next = followAfterDelay(screen)) != null; ) {
                screen = next;
            }
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : AppHost.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
        } finally {
            server.stop();
        }
    }

    private static Activity followAfterDelay(Activity screen) throws Exception {
        AppHost.idleFor(1000);
        return screen.isFinishing() ? AppHost.follow(screen) : null;
    }
}
