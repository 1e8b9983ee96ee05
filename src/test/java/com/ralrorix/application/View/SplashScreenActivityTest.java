/*
 * Checks the start path with no stored user. The launcher opens the splash screen, which must
 * finish within 200 ms of looper time and start the login screen showing "Log In".
 */
package com.ralrorix.application.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.View.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherWithNoStoredUserLandsOnLogin() throws Exception {
        Activity splash = AppHost.launch();
        assertEquals(SplashScreenActivity.class, splash.getClass());
        // Moves the main looper clock on by 200 ms so that work the splash screen scheduled can
        // run before the finishing check.
        AppHost.idleFor(200);
        assertTrue(splash.isFinishing());
        Activity next = AppHost.follow(splash);
        assertEquals(LoginActivity.class, next.getClass());
        assertTrue(AppHost.visibleTexts(next).contains("Log In"));
    }
}
