/*
 * Tests the sign-up page of LoginActivity, reached by moving the login pager to page 1 once the
 * country list has loaded. A helper fills every field for a named country and submits. Depending
 * on the country, the next screen is UhidNoScanActivity or UhidNoActivity. Other tests check that
 * a picked birth date survives recreation, that the refreshed push token reaches the server as the
 * device id, and the message for each invalid input. The controller is kept in a field so that one
 * test can recreate the activity.
 */
package com.ralrorix.application.View.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrorix.application.AppHost;
import com.ralrorix.application.R;
import com.ralrorix.application.ServerRule;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.firebase.MyFirebaseInstanceIdService;
import com.ralrorix.application.model.request.UserSignUpRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignupFragmentTest {

    @Rule
    public ServerRule stub = new ServerRule();
    ActivityController<LoginActivity> screen;
    LoginActivity login;

    @Before
    public void openSignUpPage() throws Exception {
        // The ActivityController is kept so the rotation test can call recreate() on it.
        screen = Robolectric.buildActivity(LoginActivity.class).setup();
        login = screen.get();
        ((ViewPager) login.findViewById(R.id.login_pager)).setCurrentItem(1);
        // Only a list longer than one entry shows real countries have arrived; the sign-up helper
        // searches this list by name.
        AppHost.waitFor(() -> country().getCount() > 1);
        AppHost.settle();
    }

    private SearchableSpinner country() {
        return (SearchableSpinner) login.findViewById(R.id.spinner_country);
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Fills the whole form for a country (its name as listed) and submits it. */
    private void signUp(String countryName, String email, String confirm, boolean terms) throws Exception {
        // If no entry matches, the selection stays unchanged. If several match, the last one wins.
        for (int i = 0; i < country().getCount(); i++) {
            if (country().getItemAtPosition(i).toString().equals(countryName)) {
                country().setSelection(i);
            }
        }
        // Settling after the country change lets the state list follow the new country before
        // position 1 is picked.
        AppHost.settle();
        ((SearchableSpinner) login.findViewById(R.id.spinner_state)).setSelection(1);
        type(R.id.edt_signup_firstname, "Asha");
        type(R.id.edt_signup_lastname, "Rao");
        login.findViewById(R.id.from_date_rl).performClick();
        // pickDate(1990, 2, 15) is expected to give dob "1990-03-15", so the month argument is
        // zero-based.
        AppHost.pickDate(1990, 2, 15);
        type(R.id.edt_signup_email, email);
        type(R.id.edt_signup_mobileNo, "9876543210");
        type(R.id.edt_signup_password, "secret1");
        type(R.id.edt_signup_confirm, confirm);
        ((CheckBox) login.findViewById(R.id.checkbox_signup_term)).setChecked(terms);
        // The short idle lets the form settle before the submit.
        AppHost.idleFor(100);
        login.findViewById(R.id.sign_up_button).performClick();
    }

    @Test
    public void indiaGoesOnToTheAadhaarScreen() throws Exception {
        signUp("India", "Asha.Rao@mail-2.Example.co.in", "secret1", true);
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UhidNoScanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("signup", next.getStringExtra("message"));
        UserSignUpRequest request = UserController.getInstance().getUserSignUpRequest();
        // Country "India" maps to country_id "1" in the request kept by UserController.
        assertEquals("1990-03-15", request.getDob());
        assertEquals("1", request.getCountry_id());
        assertEquals("Asha.Rao@mail-2.Example.co.in", request.getEmail());
    }

    @Test
    public void aBirthDatePickedAfterTheScreenTurnsIsShown() throws Exception {
        login.findViewById(R.id.from_date_rl).performClick();
        login = screen.recreate().get();
        // The picker opened before recreate() is answered on the restored activity. The result
        // "5-03-1990" shows the day is not zero-padded but the month is: month 2 becomes "03" and
        // day 5 stays "5".
        AppHost.pickRestoredDate(login, 1990, 2, 5);
        assertEquals("5-03-1990", ((TextView) login.findViewById(R.id.date_picker_txt)).getText().toString());
    }

    @Test
    public void anotherCountryUploadsTheUserWithThePushTokenAndShowsTheUhid() throws Exception {
        MyFirebaseInstanceIdService service = Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get();
        // A token refresh stores the push token under TokenRefresh; the test later expects the
        // stub to record that same value as the device id.
        service.onTokenRefresh();
        String token = login.getSharedPreferences("UHID", 0).getString("TokenRefresh", null);

        signUp("United States", "asha@example.com", "secret1", true);
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(UhidNoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(token, stub.server.deviceId("asha@example.com"));
        assertEquals("9876543210", login.getSharedPreferences("UHID", 0).getString("Mobileno", ""));
    }

    @Test
    public void eachMistakeShowsItsMessage() throws Exception {
        // A mismatched confirm password fails locally before any server call, so the error can be
        // checked at once.
        signUp("India", "asha@example.com", "secret2", true);
        TextInputLayout confirm = (TextInputLayout) login.findViewById(R.id.input_layout_confirm);
        assertEquals(login.getString(R.string.signup_confirm_Error1), confirm.getError().toString());
        // "Secret1" differs from "secret1" only in case and is still refused, so the comparison is
        // case-sensitive.
        type(R.id.edt_signup_confirm, "Secret1");
        login.findViewById(R.id.sign_up_button).performClick();
        assertEquals(login.getString(R.string.signup_confirm_Error1), String.valueOf(confirm.getError()));

        // Registering the same email under another mobile makes the next submit fail on the server
        // with the duplicate-email toast and the email field error.
        stub.signUp("asha@example.com", "9000000000", "secret1");
        type(R.id.edt_signup_confirm, "secret1");
        login.findViewById(R.id.sign_up_button).performClick();
        AppHost.waitFor(() -> "This E-mail ID is already registered".equals(ShadowToast.getTextOfLatestToast()));
        TextInputLayout email = (TextInputLayout) login.findViewById(R.id.input_layout_email);
        assertEquals(login.getString(R.string.signup_email_Error), email.getError().toString());

        type(R.id.edt_signup_email, "ravi@example.com");
        ((CheckBox) login.findViewById(R.id.checkbox_signup_term)).setChecked(false);
        login.findViewById(R.id.sign_up_button).performClick();
        AppHost.waitFor(() -> login.getString(R.string.signup_terms_Error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
