/*
 * Runs the MySettings screen under Robolectric against the fake server that ServerRule provides,
 * with one member created on that server before each test. Most tests open the screen through
 * open(), which waits until the record counts have loaded. They then click a row and check the
 * dialog, the started activity, the server's state or the saved preferences. The app also uses the
 * "UHID" preferences file, so tests write its "CHECK" value to choose how the member signed in
 * before opening the screen, and logOut checks which keys the app clears there.
 */
package com.ralrorix.application.View.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.View.login.LoginActivity;
import com.ralrorix.application.View.login.PrivacypoliceActivity;
import com.ralrorix.application.View.login.TermsAndConditions;
import com.ralrorix.application.model.request.AddPersonRequest;
import com.ralrorix.application.model.response.login.SignupResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MySettingsTest {

    /**
     * A new rule for each test; stub.api() talks to the same server as the app, so anything a test
     * creates through it shows up on the screen.
     */
    @Rule
    public ServerRule stub = new ServerRule();
    /**
     * The member made in signedIn, whose auth key and user id the tests pass to direct API calls.
     */
    SignupResponse asha;
    /**
     * The app's "UHID" preferences (mode 0 is private), read and written directly to set up and
     * check the sign-in state.
     */
    SharedPreferences prefs;

    @Before
    public void signedIn() throws Exception {
        // The phone number and password given here are the ones later tests use with Login and
        // signIn.
        asha = stub.member("asha@example.com", "9876543210", "secret1");
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("UHID", 0);
    }

    private MySettings open() throws Exception {
        // The server down test builds the activity itself, because this wait would never end
        // without a server.
        MySettings settings = Robolectric.buildActivity(MySettings.class).setup().get();
        // txt_myself starts with "Self" only once the counts have arrived, so clicks and checks
        // after this see loaded data.
        AppHost.waitFor(() -> ((TextView) settings.findViewById(R.id.txt_myself)).getText().toString().startsWith("Self"));
        AppHost.settle();
        return settings;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String error(Dialog dialog, int id) {
        // String.valueOf turns a missing error into "null" instead of failing, so an assertion
        // reports a wrong message plainly.
        return String.valueOf(((TextInputLayout) dialog.findViewById(id)).getError());
    }

    @Test
    public void countsTheRecordsOfSelfAndFamily() throws Exception {
        AddPersonRequest son = new AddPersonRequest();
        son.setFirst_name("Arjun");
        son.setRelationship_id("4");
        son.setAdhar_no("");
        stub.api().AddPersonDetails(asha.getAuthKey(), son).execute();
        // The son is the member's only family member, so entry 0 is his id.
        String sonId = stub.api().familymembersonly(asha.getAuthKey(), asha.getUserId()).execute().body().getResponseObject().get(0).getUserId();
        // The last argument is the person the document belongs to. With two documents for the
        // member and one for the son, the rows must read 2 and 1.
        stub.api().UploadUserDoc(asha.getAuthKey(), asha.getUserId(), "Blood test", "", "/9j/", asha.getUserId()).execute();
        stub.api().UploadUserDoc(asha.getAuthKey(), asha.getUserId(), "X-ray", "", "/9j/", asha.getUserId()).execute();
        stub.api().UploadUserDoc(asha.getAuthKey(), asha.getUserId(), "Vaccines", "", "/9j/", sonId).execute();

        MySettings settings = open();
        assertEquals("Self - 2 health records", ((TextView) settings.findViewById(R.id.txt_myself)).getText().toString());
        assertEquals("Family - 1 health records", ((TextView) settings.findViewById(R.id.txt_family)).getText().toString());
    }

    @Test
    public void changesThePasswordAfterItsChecks() throws Exception {
        MySettings settings = open();
        // With no "CHECK" value saved, the member counts as a password sign-in, so the change
        // password row shows.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.pass_l).getVisibility());
        settings.findViewById(R.id.txt_chag_password).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.edt_oldpwd, "secret1");
        // "abc" is too short and is rejected before the confirm field is looked at, which is still
        // empty here.
        type(dialog, R.id.edt_new_password, "abc");
        dialog.findViewById(R.id.customDialogOk).performClick();
        assertEquals(settings.getString(R.string.signup_password_Error_length), error(dialog, R.id.input_password));
        type(dialog, R.id.edt_new_password, "newpass7");
        // Both are long enough but differ, so the confirm field gets the error.
        type(dialog, R.id.edt_confirm, "newpass8");
        dialog.findViewById(R.id.customDialogOk).performClick();
        assertEquals(settings.getString(R.string.signup_confirm_Error1), error(dialog, R.id.input_layout_confirm));

        // The fields now pass every check in the dialog, so only the server can reject the wrong
        // old password, which it reports as a toast.
        type(dialog, R.id.edt_oldpwd, "wrong1");
        type(dialog, R.id.edt_confirm, "newpass7");
        dialog.findViewById(R.id.customDialogOk).performClick();
        AppHost.waitFor(() -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        type(dialog, R.id.edt_oldpwd, "secret1");
        dialog.findViewById(R.id.customDialogOk).performClick();
        AppHost.waitFor(() -> !dialog.isShowing());
        // The new password now works at login, so the change reached the server.
        assertTrue(stub.api().Login("9876543210", "newpass7", "", "Android").execute().body().getIsSuccess());
        // The call is only built, not run: only user_id ends up in the URL query, so neither
        // password is in the query string.
        assertEquals("user_id=1", stub.api().ChangePasswordsetting("1", "secret1", "newpass7").request().url().query());

        prefs.edit().putString("CHECK", "Gmail").commit();
        // A Google sign-in ("Gmail") hides the password row on a freshly opened screen.
        assertEquals(View.GONE, open().findViewById(R.id.pass_l).getVisibility());
    }

    @Test
    public void helpMailReachesTheServer() throws Exception {
        MySettings settings = open();
        settings.findViewById(R.id.rl_help).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The e-mail field starts with the member's address from the server.
        assertEquals("asha@example.com", ((EditText) dialog.findViewById(R.id.edt_email)).getText().toString());
        dialog.findViewById(R.id.customDialogOk).performClick();
        // An empty question is refused in the dialog, and nothing is sent.
        assertEquals(settings.getString(R.string.commentsquestions1), error(dialog, R.id.input_layout_commentsquestions));

        type(dialog, R.id.edt_commentsquestions, "How do I share a record?");
        // The address has mixed case, dots, a hyphen, a digit and several subdomains; it must pass
        // validation and reach the server exactly as typed.
        type(dialog, R.id.edt_email, "Asha.Rao@mail-2.Example.co.in");
        dialog.findViewById(R.id.customDialogOk).performClick();
        AppHost.waitFor(() -> !dialog.isShowing());
        // The server records the sender's name, the address as typed and the question in one line.
        assertEquals("HELP from Asha Rao <Asha.Rao@mail-2.Example.co.in>: How do I share a record?", stub.server.helpMails().get(0));
    }

    @Test
    public void helpOpensEmptyWhenTheServerIsDown() throws Exception {
        // With the server down, the member's details never arrive, so the help dialog has no
        // address to fill in.
        stub.unavailable();
        MySettings settings = Robolectric.buildActivity(MySettings.class).setup().get();
        AppHost.settle();
        settings.findViewById(R.id.rl_help).performClick();
        assertEquals("", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_email)).getText().toString());
    }

    @Test
    public void aboutTermsPrivacyRateAndShareEachOpen() throws Exception {
        MySettings settings = open();
        settings.findViewById(R.id.rl_aboutus).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(settings.getString(R.string.aboutus_content), ((TextView) about.findViewById(R.id.txt_des)).getText().toString());
        about.findViewById(R.id.iv_close).performClick();
        assertFalse(about.isShowing());

        settings.findViewById(R.id.rl_terms).performClick();
        // AppHost.follow gives the activity the click started.
        assertEquals(TermsAndConditions.class, AppHost.follow(settings).getClass());
        settings.findViewById(R.id.rl_Privacy).performClick();
        assertEquals(PrivacypoliceActivity.class, AppHost.follow(settings).getClass());
        settings.findViewById(R.id.rl_rateus).performClick();
        assertEquals("market://details?id=com.ralrorix.application", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.rl_share).performClick();
        // Share opens a chooser, so the sent text is inside the chooser's EXTRA_INTENT.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.ralrorix.application", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void howItWorksShowsEachTopicsSlidesAndSkipCloses() throws Exception {
        MySettings settings = open();
        settings.findViewById(R.id.rl_work).performClick();
        Howitwork how = (Howitwork) AppHost.follow(settings);
        int[] topics = {R.id.rl_invite, R.id.rl_upload, R.id.rl_remainder, R.id.rl_doctor, R.id.rl_health, R.id.rl_myprofile,
                R.id.rl_insurance, R.id.rl_note};
        // Matched to topics by index, so rl_invite must give 5 slides and rl_doctor 1.
        int[] slides = {5, 2, 2, 1, 3, 1, 2, 2};
        for (int i = 0; i < topics.length; i++) {
            how.findViewById(topics[i]).performClick();
            assertEquals(View.VISIBLE, how.findViewById(R.id.rl_howitwork).getVisibility());
            assertEquals(slides[i], ((ViewPager) how.findViewById(R.id.howtoworkpager)).getAdapter().getCount());
            // Skip must hide the overlay each time, or the next topic's check would see it still
            // shown.
            how.findViewById(R.id.btn_skip).performClick();
            assertEquals(View.GONE, how.findViewById(R.id.rl_howitwork).getVisibility());
        }
    }

    @Test
    public void slidesTurnOnePageAtATimeAndStopWhenTheScreenCloses() throws Exception {
        ActivityController<MySettings> settingsScreen = Robolectric.buildActivity(MySettings.class).setup();
        // The settings screen has its own pager, read here so the test can show it stops turning
        // too.
        ViewPager settingsSlides = (ViewPager) settingsScreen.get().findViewById(R.id.howtoworkpager);
        settingsScreen.get().findViewById(R.id.rl_work).performClick();
        ActivityController<Howitwork> howScreen = Robolectric.buildActivity(Howitwork.class,
                shadowOf(settingsScreen.get()).getNextStartedActivity()).setup();
        ViewPager slides = (ViewPager) howScreen.get().findViewById(R.id.howtoworkpager);
        howScreen.get().findViewById(R.id.rl_invite).performClick();
        // A second click on the same topic must not add another page-turner: after 3 seconds the
        // pager has moved one page, to 1, not further.
        howScreen.get().findViewById(R.id.rl_invite).performClick();
        AppHost.idleFor(3000);
        assertEquals(1, slides.getCurrentItem());

        howScreen.pause().stop().destroy();
        settingsScreen.pause().stop().destroy();
        // The settings pager's page is read after the screen is destroyed, so any later movement
        // would show.
        int settingsPage = settingsSlides.getCurrentItem();
        AppHost.idleFor(6000);
        // Six more idle seconds move neither pager once both screens are gone.
        assertEquals(1, slides.getCurrentItem());
        assertEquals(settingsPage, settingsSlides.getCurrentItem());
    }

    private void logOut(String check) throws Exception {
        // The "gmailwithlogin" value is written first so the check below shows that log-out clears
        // it.
        prefs.edit().putString("CHECK", check).putString("gmailwithlogin", "gmailfb").commit();
        MySettings settings = open();
        settings.findViewById(R.id.logout_l).performClick();
        AppHost.waitFor(settings::isFinishing);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The new task and clear task flags leave the login screen as the only screen, so Back
        // cannot return to settings.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // Each default differs from the expected value (for example "x" against ""), so the checks
        // pass only if log-out wrote these keys and did not just remove them.
        assertEquals("null", prefs.getString("UserObj", ""));
        assertEquals("", prefs.getString("CHECK", "x"));
        assertFalse(prefs.getBoolean("IsVerified", true));
        assertEquals("", prefs.getString("gmailwithlogin", "x"));
    }

    @Test
    public void logOutEndsTheSessionAndTheNextStartShowsLogin() throws Exception {
        logOut("login");
        // The server must refuse the old auth key, so the session ended on the server as well as
        // on the phone.
        assertFalse(stub.api().ViewMyProfile(asha.getAuthKey(), asha.getUserId()).execute().body().getIsSuccess());
        Activity splash = AppHost.launch();
        AppHost.idleFor(200);
        // After a restart, the splash screen must move to login within 200 ms of idle time, since
        // no member is saved.
        assertEquals(LoginActivity.class, AppHost.follow(splash).getClass());
    }

    /** Signs in on the login screen through Facebook's or Google's app, as that app answers. */
    private void socialSignIn(int button) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(button).performClick();
        // The answer goes back to the request the button started, with the "id", "name" and
        // "email" extras that the sign-in classes read as a successful sign-in.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("id", "social-1").putExtra("name", "Asha Rao").putExtra("email", "asha@example.com"));
    }

    @Test
    public void logOutSignsOutOfFacebookAndGoogle() throws Exception {
        socialSignIn(R.id.btn_google);
        assertTrue(GoogleSignIn.getLastSignedInAccount(RuntimeEnvironment.getApplication()) != null);
        // The social sign-in is followed by a phone and password sign-in, which gives the settings
        // screen a member to open with.
        stub.signIn("9876543210", "secret1");
        // With "CHECK" set to "Gmail", log-out must also sign out the Google account.
        logOut("Gmail");
        assertNull(GoogleSignIn.getLastSignedInAccount(RuntimeEnvironment.getApplication()));

        socialSignIn(R.id.btn_facebook);
        assertTrue(AccessToken.getCurrentAccessToken() != null);
        stub.signIn("9876543210", "secret1");
        // With "CHECK" set to "FB", log-out must also clear the Facebook token.
        logOut("FB");
        assertNull(AccessToken.getCurrentAccessToken());
    }
}
