/*
 * Tests the sign-up screen reached after an unknown Google sign-in. Google details are placed in
 * the UserController singleton and CHECK is set to "Gmail" before the activity is built. The test
 * checks the prefilled fields, then submits once without a state to see the validation message,
 * and then submits again with a state. Finally it confirms that the uploaded account is tied to
 * the Google id.
 */
package com.ralrorix.application.View.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.login.GooglePlusDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetSignUpActivityTest {

    @Rule
    public ServerRule stub = new ServerRule();

    @Test
    public void googleSignUpIsPrefilledAndUploadsTheGoogleAccount() throws Exception {
        GooglePlusDetail google = new GooglePlusDetail();
        google.setGoogle_id("g-7");
        google.setGoogle_username("Ravi Kumar");
        google.setMail_id("Ravi.K@mail-2.Example.co.in");
        // Facebook details are cleared so the screen sees only the Google account.
        UserController.getInstance().setFacebookDetails(null);
        UserController.getInstance().setGooglePlusDetail(google);
        RuntimeEnvironment.getApplication().getSharedPreferences("UHID", 0).edit().putString("CHECK", "Gmail").commit();

        SetSignUpActivity screen = Robolectric.buildActivity(SetSignUpActivity.class).setup().get();
        EditText email = (EditText) screen.findViewById(R.id.edt_signup_email);
        // "Ravi Kumar" is split at the space into first name "Ravi" and last name "Kumar".
        assertEquals("Ravi", ((EditText) screen.findViewById(R.id.edt_signup_firstname)).getText().toString());
        assertEquals("Kumar", ((EditText) screen.findViewById(R.id.edt_signup_lastname)).getText().toString());
        assertEquals("Ravi.K@mail-2.Example.co.in", email.getText().toString());
        // The Google email is shown but cannot be edited.
        assertFalse(email.isEnabled());

        SearchableSpinner country = (SearchableSpinner) screen.findViewById(R.id.spinner_country);
        // The country list loads asynchronously; any list longer than two entries allows picking
        // position 2, and the test does not depend on which country it is.
        AppHost.waitFor(() -> country.getCount() > 2);
        country.setSelection(2);
        AppHost.settle();
        screen.findViewById(R.id.from_date_rl).performClick();
        // Months appear to be zero-based: the sign-up fragment test picks month 2 and gets a March
        // date, so 10 here means November.
        AppHost.pickDate(1988, 10, 3);
        ((EditText) screen.findViewById(R.id.edt_signup_mobileNo)).setText("9123456780");
        ((CheckBox) screen.findViewById(R.id.checkbox_signup_term)).setChecked(true);
        screen.findViewById(R.id.sign_up_button).performClick();
        AppHost.settle();
        assertEquals(screen.getString(R.string.signup_state_Error), ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity leaves the queue untouched, so a later get still sees the first
        // real start.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        ((SearchableSpinner) screen.findViewById(R.id.spinner_state)).setSelection(1);
        screen.findViewById(R.id.sign_up_button).performClick();
        AppHost.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(UhidNoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The OTP for the new mobile is verified first. GoogleValidation("g-7") then returns that
        // mobile number, which shows the upload was stored under the Google id.
        stub.api().VerifyOTP("9123456780", stub.server.lastOtp("9123456780")).execute();
        assertEquals("9123456780", stub.api().GoogleValidation("g-7").execute().body().getMobile_no());
    }
}
