/*
 * Robolectric tests check that the terms screen and the privacy screen each load a page into their
 * WebView and finish when the close icon is tapped. Each test reads the last URL handed to the
 * WebView and downloads it over a real stream, so that URL must answer while the test runs.
 */
package com.ralrorix.application.View.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class TermsAndPrivacyTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own
     * ServerRule.
     */
    @Rule
    public ServerRule stub = new ServerRule();

    @Test
    public void termsOpenFromTheSignUpPageWithTheServersPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewPager) login.findViewById(R.id.login_pager)).setCurrentItem(1);
        AppHost.idleFor(100);
        login.findViewById(R.id.txt_hyper).performClick();
        Activity terms = AppHost.follow(login);
        assertEquals(TermsAndConditions.class, terms.getClass());

        String url = shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl();
        // The \A delimiter makes next() return the whole stream as one token, so contains()
        // searches the full page and not just one line.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("Terms and Conditions"));
        }
        // Tapping the close icon must finish the activity.
        terms.findViewById(R.id.iv_close).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void privacyPolicyShowsItsPageAndCloses() throws Exception {
        Activity privacy = Robolectric.buildActivity(PrivacypoliceActivity.class).setup().get();
        String url = shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl();
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("Privacy Policy"));
        }
        privacy.findViewById(R.id.iv_close).performClick();
        assertTrue(privacy.isFinishing());
    }
}
