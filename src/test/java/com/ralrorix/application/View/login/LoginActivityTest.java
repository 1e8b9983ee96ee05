/*
 * Tests of LoginActivity for password, Facebook and Google sign-in against the ServerRule stub.
 * Each test starts from a login screen opened with a "deeplink" extra. Every test checks either
 * the next activity the screen starts or what the screen shows, and the successful paths also
 * check the values stored in the "UHID" shared preferences. Social sign-in is simulated by
 * answering the activity the screen started for a result with a crafted Intent, or with a
 * cancellation.
 */
package com.ralrorix.application.View.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.View.home.HomeScreenActivity;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.login.SignupResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public ServerRule stub = new ServerRule();
    LoginActivity login;

    @Before
    public void openLogin() {
        // The "deeplink" extra set here is the value the verified-login test expects to be
        // forwarded to the home screen.
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("deeplink", "deeplink")).setup().get();
    }

    /**
     * This only fills the fields and clicks; any server call it triggers finishes later, so
     * callers wait before asserting.
     */
    private void logIn(String id, String password) {
        ((EditText) login.findViewById(R.id.edt_login_id)).setText(id);
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. "UHID" is the preferences file the login screen writes
        // to.
        return login.getSharedPreferences("UHID", 0);
    }

    @Test
    public void verifiedAccountLogsInWithItsPasswordAndGoesHome() throws Exception {
        SignupResponse account = stub.verifiedAccount("asha@example.com", "9876543210", "secret1");
        logIn("asha@example.com", "secret1");
        AppHost.waitFor(login::isFinishing);

        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("deeplink", home.getStringExtra("deeplink"));
        // CHECK records which sign-in path was used: "login" here, "FB" and "Gmail" in the social
        // tests.
        assertEquals("login", prefs().getString("CHECK", ""));
        assertTrue(prefs().getBoolean("IsVerified", false));
        // The whole account is stored as Gson JSON under UserObj; decoding it and comparing user
        // ids shows the server's account was saved.
        SignupResponse stored = new Gson().fromJson(prefs().getString("UserObj", ""), SignupResponse.class);
        assertEquals(account.getUserId(), stored.getUserId());
    }

    @Test
    public void passwordsTravelInTheRequestBodyNotInTheUrl() {
        // Retrofit's Call.request() builds the request without sending it, so this test needs no
        // waiting.
        assertFalse(stub.api().Login("9876543210", "secret1", "device-1", "Android").request().url().toString().contains("secret1"));
        assertFalse(stub.api().UploadUser("Asha", "Rao", "asha@example.com", "9876543210", "1990-03-15", "secret1", "Chennai",
                "1", "1", "device-1", "Android", "").request().url().toString().contains("secret1"));
        assertFalse(stub.api().ChangePassword("9876543210", "123456", "secret1").request().url().toString().contains("secret1"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        stub.verifiedAccount("asha@example.com", "9876543210", "secret1");
        // The mobile number is used as the login id here, so the id field accepts either a mobile
        // number or an email.
        logIn("9876543210", "wrong!");
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid mobile number, e-mail ID or password", ShadowToast.getTextOfLatestToast());
        // A failed login keeps the screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedWithAMessage() {
        // Both empty-field checks show their toast at once with no server call, so no wait is
        // needed between the two submits.
        logIn("", "secret1");
        assertEquals(login.getString(R.string.signup_userName_Error), ShadowToast.getTextOfLatestToast());
        logIn("9876543210", "");
        assertEquals(login.getString(R.string.signup_password_Error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void accountWithUnconfirmedOtpGoesToTheOtpScreen() throws Exception {
        // signUp creates the account without confirming its OTP, which sends a password login to
        // the OTP screen instead of home.
        SignupResponse account = stub.signUp("asha@example.com", "9876543210", "secret1");
        logIn("9876543210", "secret1");
        AppHost.waitFor(login::isFinishing);

        Intent otp = shadowOf(login).getNextStartedActivity();
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("sigin", otp.getStringExtra("Check"));
        assertEquals("login", otp.getStringExtra("checksign"));
        assertEquals("9876543210", otp.getStringExtra("mobileNumber"));
        assertEquals(account.getUserId(), otp.getStringExtra("UserId"));
        // The default true makes this fail if the key is missing, so the screen must have stored
        // false explicitly.
        assertFalse(prefs().getBoolean("IsVerified", true));
    }

    /**
     * A null account is answered as RESULT_CANCELED with no data. Otherwise the result is
     * RESULT_OK carrying the given extras.
     */
    private void answerSignIn(Intent account) {
        Intent asked = shadowOf(login).getNextStartedActivityForResult().intent;
        // The started-for-result intent is also queued as an ordinary start; draining it here lets
        // later getNextStartedActivity calls see only what the sign-in result triggers.
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(asked, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, account);
    }

    @Test
    public void knownFacebookAccountGoesHome() throws Exception {
        // The account is registered with Facebook id "fb-42" and then OTP-verified, so the sign-in
        // answer below matches a known, verified user.
        stub.api().UploadUserFB("Asha", "Rao", "asha@example.com", "9876543210", "1990-03-15", "", "Chennai", "1", "1",
                "device-1", "Android", "", "fb-42", "Asha Rao").execute();
        stub.api().VerifyOTP("9876543210", stub.server.lastOtp("9876543210")).execute();
        login.findViewById(R.id.btn_facebook).performClick();
        answerSignIn(new Intent().putExtra("id", "fb-42").putExtra("name", "Asha Rao").putExtra("email", "asha@example.com"));
        AppHost.waitFor(login::isFinishing);

        assertEquals(HomeScreenActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("FB", prefs().getString("CHECK", ""));
    }

    @Test
    public void unknownGoogleAccountCompletesItsSignUp() throws Exception {
        login.findViewById(R.id.btn_google).performClick();
        answerSignIn(new Intent().putExtra("id", "g-7").putExtra("name", "Ravi Kumar").putExtra("email", "ravi@example.com"));
        AppHost.waitFor(login::isFinishing);

        assertEquals(SetSignUpActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // An unknown Google account is kept in the UserController singleton for the sign-up
        // screen, and any Facebook details are cleared.
        assertEquals("g-7", UserController.getInstance().getGooglePlusDetail().getGoogle_id());
        assertEquals("ravi@example.com", UserController.getInstance().getGooglePlusDetail().getMail_id());
        assertNull(UserController.getInstance().getFacebookDetails());
        assertEquals("Gmail", prefs().getString("CHECK", ""));
    }

    @Test
    public void cancelledSignInStaysOnTheLoginScreen() throws Exception {
        login.findViewById(R.id.btn_google).performClick();
        answerSignIn(null);
        login.findViewById(R.id.btn_facebook).performClick();
        answerSignIn(null);
        // The idle gives any late asynchronous work time to start an activity before the test
        // asserts that none was started.
        AppHost.idleFor(500);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
