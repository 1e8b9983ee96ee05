/*
 * Tests of OTPActivity in its different modes, each starting from an account that was signed up
 * but not yet OTP-verified. Before each test the account and its contact details are written into
 * the "UHID" preferences, as the screen would find them after sign-up. Each test opens the screen
 * with a chosen "Check" mode in the intent extras and types a code read from the stub server's
 * record for the mobile number. The tests then wait for the screen to finish or for an expected
 * toast.
 */
package com.ralrorix.application.View.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.View.home.HomeScreenActivity;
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
public class OTPActivityTest {

    @Rule
    public ServerRule stub = new ServerRule();
    SignupResponse account;
    SharedPreferences prefs;

    @Before
    public void signedUp() throws Exception {
        // The sign-up makes the stub server issue an OTP for 9876543210, which the tests later
        // read with lastOtp.
        account = stub.signUp("asha@example.com", "9876543210", "secret1");
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("UHID", 0);
        // commit() writes synchronously, so the values are in place before any activity is built;
        // CHECK starts empty so the tests can see the screen set it.
        prefs.edit().putString("UserObj", new Gson().toJson(account)).putString("CHECK", "")
                .putString("Emailid", "asha@example.com").putString("Mobileno", "9876543210").commit();
    }

    /**
     * The given intent is changed in place to target OTPActivity before the activity is built from
     * it.
     */
    private OTPActivity open(Intent intent) {
        return Robolectric.buildActivity(OTPActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), OTPActivity.class)).setup().get();
    }

    private void confirm(OTPActivity screen, String otp) {
        ((EditText) screen.findViewById(R.id.edt_otp)).setText(otp);
        screen.findViewById(R.id.confirm_button).performClick();
    }

    @Test
    public void sentOtpVerifiesTheAccountAndOpensHome() throws Exception {
        OTPActivity screen = open(new Intent().putExtra("Check", "UHIDNO"));
        confirm(screen, stub.server.lastOtp("9876543210"));
        AppHost.waitFor(screen::isFinishing);

        assertEquals(HomeScreenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getBoolean("IsVerified", false));
        // A successful verify in "UHIDNO" mode sets CHECK to "login", the same value a password
        // login stores.
        assertEquals("login", prefs.getString("CHECK", ""));
    }

    @Test
    public void withoutAModeItVerifiesTheStoredAccount() throws Exception {
        // With no extras the screen works from the stored account; success here is only that the
        // screen finishes.
        OTPActivity screen = open(new Intent());
        confirm(screen, stub.server.lastOtp("9876543210"));
        AppHost.waitFor(screen::isFinishing);
    }

    @Test
    public void anUpdateThatTheServerCannotAnswerSaysSo() throws Exception {
        OTPActivity screen = open(new Intent().putExtra("Check", "UHIDNO"));
        screen.findViewById(R.id.rl_showdataedit).performClick();
        ((EditText) screen.findViewById(R.id.edt_mobileno)).setText("9000000001");
        // The server is made unavailable only after the edit is typed, so only the update call
        // fails and the generic error toast is expected.
        stub.unavailable();
        screen.findViewById(R.id.update_button).performClick();
        AppHost.waitFor(() -> "Something went wrong please try again later".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongOtpShowsTheServersMessageAndResendGivesANewOne() throws Exception {
        OTPActivity screen = open(new Intent().putExtra("Check", "UHIDNO"));
        // The first code is captured before the resend so the test can wait until the stub records
        // a different one.
        String first = stub.server.lastOtp("9876543210");
        screen.findViewById(R.id.txt_resend).performClick();
        AppHost.waitFor(() -> !first.equals(stub.server.lastOtp("9876543210")));

        // The older code must now be refused with "Invalid OTP", and only the latest one accepted.
        confirm(screen, first);
        AppHost.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        confirm(screen, stub.server.lastOtp("9876543210"));
        AppHost.waitFor(screen::isFinishing);
    }

    @Test
    public void correctedMobileNumberIsUsedForTheNextVerify() throws Exception {
        OTPActivity screen = open(new Intent().putExtra("Check", "sigin").putExtra("checksign", "login")
                .putExtra("mobileNumber", "9876543210").putExtra("MailID", "9876543210").putExtra("UserId", account.getUserId()));
        screen.findViewById(R.id.rl_showdataedit).performClick();
        ((EditText) screen.findViewById(R.id.edt_mobileno)).setText("9000000001");
        screen.findViewById(R.id.update_button).performClick();
        // Updating the number makes the stub issue a code for the new number; the test waits for
        // it before using it.
        AppHost.waitFor(() -> stub.server.lastOtp("9000000001") != null);
        AppHost.idleFor(100);
        assertNotEquals(null, stub.server.lastOtp("9000000001"));

        // Confirming with the new number's code must finish the screen, so the verify call uses
        // the corrected number.
        confirm(screen, stub.server.lastOtp("9000000001"));
        AppHost.waitFor(screen::isFinishing);
        assertEquals(HomeScreenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
