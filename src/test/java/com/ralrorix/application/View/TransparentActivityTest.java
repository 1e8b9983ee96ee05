/*
 * Checks that a browsable VIEW link into the app resolves to TransparentActivity, which routes by
 * sign-in state. When signed in, it opens NotificationActivity directly. When signed out, it opens
 * LoginActivity, and after a real login against the local server the home screen goes on to
 * NotificationActivity. Each test has a fresh server from ServerRule and one verified account made
 * in setup.
 */
package com.ralrorix.application.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.View.home.HomeScreenActivity;
import com.ralrorix.application.View.invite.NotificationActivity;
import com.ralrorix.application.View.login.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {

    @Rule
    public ServerRule stub = new ServerRule();
    Intent link;

    @Before
    public void inviteLink() throws Exception {
        stub.verifiedAccount("asha@example.com", "9876543210", "secret1");
        // The link is built as a browser would send it: ACTION_VIEW with the browsable category,
        // limited to this app's package so that resolveActivity searches only its manifest.
        link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/api/Invite/7"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The target is resolved through the manifest's intent filters rather than named, so the
        // assertion below fails if the filter stops matching this link.
        link.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        assertEquals(TransparentActivity.class.getName(), link.getComponent().getClassName());
    }

    @Test
    public void signedInLinkOpensTheFriendRequests() throws Exception {
        stub.signIn("9876543210", "secret1");
        Activity transparent = AppHost.start(link);
        assertEquals(NotificationActivity.class, AppHost.follow(transparent).getClass());
        // follow took the first started activity off the queue, so null here means the screen
        // started exactly one.
        assertNull(shadowOf(transparent).getNextStartedActivity());
    }

    @Test
    public void signedOutLinkOpensTheFriendRequestsAfterLogin() throws Exception {
        Activity transparent = AppHost.start(link);
        Activity login = AppHost.follow(transparent);
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.edt_login_id)).setText("9876543210");
        ((EditText) login.findViewById(R.id.edt_login_password)).setText("secret1");
        login.findViewById(R.id.login_button).performClick();
        // Login waits for the server's answer, so the test polls until the screen finishes instead
        // of checking at once.
        AppHost.waitFor(login::isFinishing);

        Activity home = AppHost.follow(login);
        assertEquals(HomeScreenActivity.class, home.getClass());
        // The home screen may start the friend requests screen later, so the test polls. peek
        // leaves the intent queued for follow to take.
        AppHost.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(NotificationActivity.class, AppHost.follow(home).getClass());
    }
}
