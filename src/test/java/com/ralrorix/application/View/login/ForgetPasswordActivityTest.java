/*
 * Drives the password-reset screens in order: login, forgot password, OTP, change password, and
 * back to login. Each step clicks confirm, waits for the current screen to finish, and then
 * follows the activity it started. The run ends by calling the stub Login API directly to show the
 * new password works and the old one fails. A second test checks that a mixed-case email with
 * digits, a hyphen and a multi-level domain is accepted at the forgot step.
 */
package com.ralrorix.application.View.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Rule
    public ServerRule stub = new ServerRule();

    /**
     * The view with this id must be an EditText, otherwise the cast throws ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        stub.verifiedAccount("asha@example.com", "9876543210", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_forgot_password).performClick();
        Activity forgot = AppHost.follow(login);
        assertEquals(ForgetPasswordActivity.class, forgot.getClass());

        // On this screen the field with id edt_otp takes the account identifier, here the mobile
        // number.
        type(forgot, R.id.edt_otp, "9876543210");
        forgot.findViewById(R.id.confirm_button).performClick();
        // The screen only finishes after the server answers, so following before this point would
        // miss the next activity.
        AppHost.waitFor(forgot::isFinishing);
        Activity otp = AppHost.follow(forgot);
        assertEquals(OTPActivity.class, otp.getClass());

        // The code comes from the stub server's record for this mobile number, so it matches what
        // the server expects.
        type(otp, R.id.edt_otp, stub.server.lastOtp("9876543210"));
        otp.findViewById(R.id.confirm_button).performClick();
        AppHost.waitFor(otp::isFinishing);
        Activity change = AppHost.follow(otp);
        assertEquals(ChangePasswordActivity.class, change.getClass());

        type(change, R.id.edt_new_password, "newpass7");
        type(change, R.id.edt_confirm, "newpass7");
        change.findViewById(R.id.confirm_button).performClick();
        AppHost.waitFor(change::isFinishing);
        assertEquals(LoginActivity.class, AppHost.follow(change).getClass());

        // The stub's Login is called with an empty device id and platform "Android".
        assertTrue(stub.api().Login("9876543210", "newpass7", "", "Android").execute().body().getIsSuccess());
        assertFalse(stub.api().Login("9876543210", "secret1", "", "Android").execute().body().getIsSuccess());
    }

    @Test
    public void anEmailWithASubdomainDigitsAndCapitalsAsksForTheOtp() throws Exception {
        // The account is created with the same mixed-case address that is typed in, so the stub
        // can match it to this account.
        stub.verifiedAccount("Asha.Rao@mail-2.Example.co.in", "9876543210", "secret1");
        Activity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forgot, R.id.edt_otp, "Asha.Rao@mail-2.Example.co.in");
        forgot.findViewById(R.id.confirm_button).performClick();
        AppHost.waitFor(forgot::isFinishing);
        assertEquals(OTPActivity.class, AppHost.follow(forgot).getClass());
    }
}
