/*
 * Runs the one-time-password screen for three flows, chosen by the "Check" intent extra: "Forgot"
 * (password reset), "sigin", and any other value, which reads the signed-up user from shared
 * preferences. onCreate fills the email and mobile labels, wires the clicks and starts a
 * two-minute countdown shown in time_txt. Clicks go through onClick to OTPVerification, ResendOTP,
 * an edit panel for the contact, or emailandmobileUpdate. These calls share flow, mobileNumber
 * (the phone number or email that codes go to), Isemailorno, IsVerified, the timer and one
 * ProgressDialog. Each network reply restores the OTP entry controls and restarts the timer where
 * it applies.
 */
package com.ralrorix.application.View.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.View.home.HomeScreenActivity;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.ResendOTPResponse;
import com.ralrorix.application.model.response.login.SignupResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Listens for clicks on its own views, and takes Google API connection failures because
 * intialiseGmail registers it with enableAutoManage.
 */
public class OTPActivity extends FragmentActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * The annotated view fields are filled by ButterKnife.bind in onCreate, so they are null
     * before that call.
     */
    @Bind(R.id.txt_emailId)
    TextView txt_emailId;
    @Bind(R.id.txt_mobile)
    TextView txt_mobile;
    @Bind(R.id.edt_otp)
    EditText edt_otp;
    @Bind(R.id.confirm_button)
    Button confirm_button;
    @Bind(R.id.txt_resend)
    TextView txt_resend;
    @Bind(R.id.time_txt)
    TextView time_txt;
    @Bind(R.id.rl_next)
    RelativeLayout rl_next;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_showdataedit)
    RelativeLayout rl_showdataedit;
    @Bind(R.id.rl_otpedittext)
    RelativeLayout rl_otpedittext;
    @Bind(R.id.rl_emailcontent)
    RelativeLayout rl_emailcontent;
    @Bind(R.id.rl_mobilecontent)
    RelativeLayout rl_mobilecontent;
    @Bind(R.id.update_button)
    Button update_button;
    @Bind(R.id.edt_email)
    EditText edt_email;
    @Bind(R.id.image_edit)
    ImageView image_edit;
    @Bind(R.id.image_edit1)
    ImageView image_edit1;
    @Bind(R.id.edt_mobileno)
    EditText edt_mobileno;
    @Bind(R.id.input_layout_mobileNo)
    TextInputLayout input_layout_mobileNo;
    @Bind(R.id.input_layout_email)
    TextInputLayout input_layout_email;
    @Bind(R.id.main_cl)
    CoordinatorLayout main_cl;
    @Bind(R.id.txt_otp)
    TextView txt_otp;

    /**
     * Preferences name passed both to UhidApp.getSharedPreference and to getSharedPreferences with
     * MODE_PRIVATE.
     */
    String MY_PREFS_NAME = "UHID";
    /**
     * true when the OTP target is a mobile number, false when it is an email. It stays null when
     * no branch in onCreate sets it, as in the default flow.
     */
    Boolean Isemailorno;
    /**
     * Copied from the "CHECK" preference; "FB" and "Gmail" select the social sign-out steps and
     * the value saved after a verified OTP.
     */
    String loginType;

    SignupResponse signupResponse;
    String signEmail;
    /**
     * Replaced by a new counter each time the countdown restarts, so only the latest instance is
     * cancelled in onDestroy.
     */
    MyCounter timer;
    /**
     * Compared ignoring case against "Forgot" and "sigin"; anything else, including "", selects
     * the default flow.
     */
    String flow = "";
    /**
     * The address that codes are sent to and checked against. It may hold an email; containing "@"
     * is the test used throughout.
     */
    String mobileNumber = "";
    /**
     * Taken from the Forgot extras, overwritten by a successful resend, and passed on to
     * ChangePasswordActivity.
     */
    String OTP = "";
    String Userid = "";
    /**
     * Emailidvalue and Mobilenumber hold the values shown when the edit panel opened;
     * emailandmobileUpdate compares the edits against them.
     */
    String Emailidvalue = "";
    String Mobilenumber = "";
    GoogleApiClient mGoogleApiClient;
    /**
     * "0" makes the update button call UpdateEmailMobile; any other value sends a new code to the
     * edited address instead.
     */
    String IsVerified = "";
    String gmailorfb = "";
    /**
     * "gbgmail" in the sign-in flow marks the case where both contacts are shown and the edit row
     * is visible but disabled.
     */
    String fbnotvaild = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        rl_showdataedit.setOnClickListener(this);
        update_button.setOnClickListener(this);
        // Builds mGoogleApiClient, which GooglesignOut needs if the user leaves through
        // sharepreferenceclear.
        intialiseGmail();
        // Created before the flow branches because the sign-in branch calls ResendOTP, which shows
        // this dialog.
        progress = new ProgressDialog(this);
        toolbar.getContentInsetStart();
        // Leaving by the toolbar arrow does the same as onBackPressed: clear the stored login,
        // open LoginActivity and finish.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("cek", "home selected");
                sharepreferenceclear();
                Intent i = new Intent(OTPActivity.this, LoginActivity.class);
                startActivity(i);
                finish();
            }
        });
        loginType = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME).getString("CHECK", "");
        Log.d("getuser", loginType);
        // With no extras, flow is "" and the default branch runs, which does not touch extras.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            flow = "";
        } else {
            flow = extras.getString("Check", "");
        }
        if (flow.equalsIgnoreCase("Forgot")) {
            OTP = extras.getString("OTP");
            mobileNumber = extras.getString("mobileNumber");
            Userid = extras.getString("UserId");
            IsVerified = extras.getString("IsVerified");

            // A null target leaves both labels and Isemailorno untouched.
            if (mobileNumber != null) {
                if (!mobileNumber.contains("@")) {
                    txt_otp.setText(getString(R.string.otp_messagemobile));
                    txt_emailId.setText("");
                    txt_mobile.setText(mobileNumber);
                    image_edit.setVisibility(View.INVISIBLE);
                    image_edit1.setVisibility(View.VISIBLE);
                    Isemailorno = true;
                } else {
                    txt_otp.setText(getString(R.string.otp_messageemail));
                    txt_emailId.setText(mobileNumber);
                    txt_mobile.setText("");
                    image_edit.setVisibility(View.VISIBLE);
                    image_edit1.setVisibility(View.INVISIBLE);
                    Isemailorno = false;
                }
            }
        } else if (flow.equalsIgnoreCase("sigin")) {

            fbnotvaild = extras.getString("checksign");
            mobileNumber = extras.getString("mobileNumber");
            String mailId = extras.getString("MailID");
            Userid = extras.getString("UserId");
            // New sign-ins are treated as unverified, so the update button goes through
            // UpdateEmailMobile.
            IsVerified = "0";

            // Social sign-in shows both contacts; the edit row is made visible but disabled, so
            // its click never reaches onClick.
            if (fbnotvaild.equalsIgnoreCase("gbgmail")) {

                txt_otp.setText(getString(R.string.otp_message));
                txt_emailId.setText(mailId);
                txt_mobile.setText(mobileNumber);
                rl_showdataedit.setVisibility(View.VISIBLE);
                image_edit.setVisibility(View.VISIBLE);
                image_edit1.setVisibility(View.VISIBLE);
                rl_showdataedit.setEnabled(false);
            } else {
                mobileNumber = extras.getString("mobileNumber");
                Userid = extras.getString("UserId");
                IsVerified = "0";

                if (mobileNumber != null) {
                    if (!mobileNumber.contains("@")) {
                        txt_otp.setText(getString(R.string.otp_messagemobile));
                        txt_emailId.setText("");
                        txt_mobile.setText(mobileNumber);
                        // Unlike the Forgot branch, the unused icon is GONE rather than INVISIBLE,
                        // so it gives up its layout space.
                        image_edit.setVisibility(View.GONE);
                        image_edit1.setVisibility(View.VISIBLE);
                        Isemailorno = true;
                    } else {
                        txt_otp.setText(getString(R.string.otp_messageemail));
                        txt_emailId.setText(mobileNumber);
                        txt_mobile.setText("");
                        Isemailorno = false;
                        image_edit.setVisibility(View.VISIBLE);
                        image_edit1.setVisibility(View.GONE);
                    }
                }
            }

            // Only the sign-in flow sends a code as soon as the screen opens; the other flows
            // expect one to have been sent before arriving here.
            ResendOTP();
        } else {

            // The default flow rebuilds the signed-up user from the "UserObj" JSON saved earlier
            // and takes Userid from it; the labels come from the stored "Emailid" and "Mobileno".
            Gson gson = new Gson();
            SharedPreferences prefs = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME);
            String json = prefs.getString("UserObj", "");
            signupResponse = gson.fromJson(json, SignupResponse.class);

            txt_otp.setText(getString(R.string.otp_message));
            txt_emailId.setText(prefs.getString("Emailid", "").trim());
            txt_mobile.setText(prefs.getString("Mobileno", "").trim());
            Userid = signupResponse.getUserId();
            gmailorfb = prefs.getString("gmailwithlogin", "").trim();
            mobileNumber = prefs.getString("Mobileno", "").trim();

            // "gmailfb" gives the same both-contacts, non-editable display as "gbgmail" in the
            // sign-in flow.
            if (gmailorfb.equalsIgnoreCase("gmailfb")) {
                rl_showdataedit.setVisibility(View.VISIBLE);
                image_edit.setVisibility(View.VISIBLE);
                image_edit1.setVisibility(View.VISIBLE);
                rl_showdataedit.setEnabled(false);
            }
        }
        confirm_button.setOnClickListener(this);
        txt_resend.setOnClickListener(this);
        // 120000 ms with 1000 ms ticks: the label counts down about once a second from roughly
        // 00:01:59 to 00:00:00, then onFinish replaces it.
        timer = new MyCounter(120000, 1000);
        timer.start();

        // Nested scrolling on the coordinator is set only on API 21 and up.
        if (isAndroid5()) {
            main_cl.setNestedScrollingEnabled(true);
        }
        setupCollapsingToolbar();
    }



    /**
     * Signs out of Firebase and Facebook for both social login types, and out of Google as well
     * for "Gmail". It then writes Gson's JSON for null ("null") to "UserObj" and clears "CHECK" in
     * every case. Any exception is printed and swallowed, so navigation continues.
     */
    private void sharepreferenceclear() {
        try {


            if (loginType.equalsIgnoreCase("FB")) {
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putString("CHECK", "");
                editor.commit();

            } else if (loginType.equalsIgnoreCase("Gmail")) {
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putString("CHECK", "");
                editor.commit();
                GooglesignOut();
            }


            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            Gson gson = new Gson();
            String json = gson.toJson(null);
            editor.putString("UserObj", json);
            editor.putString("CHECK", "");
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class because each tick writes to the activity's time_txt; it only changes that label
     * and does not enable or disable any control.
     */
    public class MyCounter extends CountDownTimer {
        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            System.out.println("Timer Completed.");
            time_txt.setText("Request New OTP");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Hours, then minutes and seconds left after removing the larger units. For example,
            // 75000 ms gives 0 h, 1 min and 75-60=15 s, shown as "00:01:15".
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            time_txt.setText(hms);
        }
    }

    ProgressDialog progress;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // timer is always set in onCreate; cancelling it stops ticks from writing to views after
        // the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // An empty or whitespace-only code only shows a toast; otherwise the code is checked
            // against mobileNumber.
            case R.id.confirm_button:

                if (TextUtils.isEmpty(edt_otp.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.otp_validationmsg));
                } else {
                    OTPVerification();
                }
                break;
            // In the reset flow, the next target is read back from the labels: the email label if
            // it has text, otherwise the mobile label. Other flows resend to the current
            // mobileNumber.
            case R.id.txt_resend:
                if (flow.equalsIgnoreCase("Forgot")) {
                    if (!txt_emailId.getText().equals("")) {
                        mobileNumber = txt_emailId.getText().toString();
                        ResendOTP();
                    } else {
                        mobileNumber = txt_mobile.getText().toString();
                        ResendOTP();
                    }
                } else {
                    ResendOTP();
                }
                break;

            // Stops the countdown and swaps the OTP controls for the edit panel. Reset and sign-in
            // flows edit only the field matching the current target ("@" means email), while the
            // default flow edits both and points mobileNumber at the shown mobile.
            case R.id.rl_showdataedit:

                if (flow.equalsIgnoreCase("Forgot") || flow.equalsIgnoreCase("sigin")) {

                    if (!mobileNumber.contains("@")) {

                        Isemailorno = true;
                        timer.cancel();
                        Mobilenumber = txt_mobile.getText().toString().trim();
                        edt_mobileno.setText(Mobilenumber);
                        edt_email.setText("");
                        update_button.setVisibility(View.VISIBLE);
                        rl_mobilecontent.setVisibility(View.VISIBLE);
                        rl_emailcontent.setVisibility(View.GONE);
                        rl_showdataedit.setVisibility(View.GONE);
                        rl_otpedittext.setVisibility(View.GONE);
                        confirm_button.setVisibility(View.GONE);
                        txt_resend.setVisibility(View.GONE);

                        // For an already verified account, the button sends a code to the edited
                        // value instead of updating the profile.
                        if (IsVerified.equalsIgnoreCase("1")) {
                            update_button.setText("SEND OTP");
                        }
                    } else {
                        timer.cancel();
                        rl_emailcontent.setVisibility(View.VISIBLE);

                        Isemailorno = false;

                        Emailidvalue = txt_emailId.getText().toString().trim();
                        edt_email.setText(Emailidvalue);
                        edt_mobileno.setText("");
                        update_button.setVisibility(View.VISIBLE);
                        rl_mobilecontent.setVisibility(View.GONE);

                        rl_showdataedit.setVisibility(View.GONE);
                        rl_otpedittext.setVisibility(View.GONE);
                        confirm_button.setVisibility(View.GONE);
                        txt_resend.setVisibility(View.GONE);

                        if (IsVerified.equalsIgnoreCase("1")) {
                            update_button.setText("SEND OTP");
                        }
                    }
                } else {
                    timer.cancel();
                    rl_mobilecontent.setVisibility(View.VISIBLE);
                    rl_emailcontent.setVisibility(View.VISIBLE);
                    Emailidvalue = txt_emailId.getText().toString().trim();
                    Mobilenumber = txt_mobile.getText().toString().trim();
                    edt_email.setText(Emailidvalue);
                    edt_mobileno.setText(Mobilenumber);
                    update_button.setVisibility(View.VISIBLE);

                    mobileNumber = Mobilenumber;
                    rl_showdataedit.setVisibility(View.GONE);
                    rl_otpedittext.setVisibility(View.GONE);
                    confirm_button.setVisibility(View.GONE);
                    txt_resend.setVisibility(View.GONE);
                }

                break;

            // Reset and sign-in flows validate only the field matching the current target, chosen
            // by an "@" in mobileNumber, not in the edited text. The default flow needs both
            // fields valid, and since && short-circuits, an invalid email hides any mobile error.
            case R.id.update_button:
                if (flow.equalsIgnoreCase("Forgot") || flow.equalsIgnoreCase("sigin")) {

                    if (mobileNumber.contains("@") && !isValidateEmailID()) {
                        ToastUtil.showToast(getString(R.string.signup_email_Error));
                    } else if (!mobileNumber.contains("@") && !isValidateMobileNumber()) {
                        ToastUtil.showToast(getString(R.string.signup_mobileNo_Error));
                    } else {

                        if (IsVerified.equalsIgnoreCase("0")) {
                            emailandmobileUpdate(edt_email.getText().toString().trim(), edt_mobileno.getText().toString().trim());
                        } else {

                            if (Isemailorno) {
                                mobileNumber = edt_mobileno.getText().toString().trim();
                                ResendOTP();
                            } else {
                                mobileNumber = edt_email.getText().toString().trim();
                                ResendOTP();
                            }
                        }
                    }
                } else {
                    if (isValidateEmailID() && isValidateMobileNumber()) {
                        emailandmobileUpdate(edt_email.getText().toString().trim(), edt_mobileno.getText().toString().trim());
                    }
                }
                break;

        }
    }

    private boolean isValidateEmailID() {
        String mEmailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
        boolean resultType = false;
        String mGetEmailID = edt_email.getText().toString().trim();
        // Check for a valid email address.
        if (mGetEmailID.isEmpty()) {
            input_layout_email.setError(getString(R.string.signup_email_Error));
            requestFocus(edt_email);

        } else if (!mGetEmailID.matches(mEmailPattern)) {
            input_layout_email.setError(getString(R.string.signup_email_Error));
            requestFocus(edt_email);
        } else {
            input_layout_email.setError(null);
            resultType = true;
        }
        return resultType;
    }

    /**
     * Exactly ten digits after trimming. For example, "0123456789" passes, while "01234 56789"
     * fails because of the inner space.
     */
    private boolean isValidateMobileNumber() {
        String isValidateMobileNumberOrNot = "\\d{10}";
        boolean resultType = false;
        String MobileNumber = edt_mobileno.getText().toString().trim();
        // Check for a valid ten-digit mobile number.
        if (MobileNumber.isEmpty()) {
            input_layout_mobileNo.setError(getString(R.string.signup_mobileNo_Error));
            requestFocus(edt_mobileno);

        } else if (!MobileNumber.matches(isValidateMobileNumberOrNot)) {
            input_layout_mobileNo.setError(getString(R.string.signup_mobileNo_Error));
            requestFocus(edt_mobileno);
        } else {
            input_layout_mobileNo.setError(null);
            resultType = true;
        }
        return resultType;
    }

    /**
     * The keyboard is forced visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    private void emailandmobileUpdate(String Emailid, final String Mobile) {

        // Unchanged values are sent empty, unless neither value changed
        String Emailidapi = "";
        if (Emailidvalue.equalsIgnoreCase(Emailid)) {

            Emailidapi = "";
        } else if (Emailidvalue.equalsIgnoreCase("")) {

            Emailidapi = "";
        } else {
            Emailidapi = Emailid;
        }

        String Mobilenoapi = "";
        if (Mobilenumber.equalsIgnoreCase(Mobile)) {

            Mobilenoapi = "";
        } else if (Mobilenumber.equalsIgnoreCase("")) {

            Mobilenoapi = "";
        } else {
            Mobilenoapi = Mobile;
        }

        if (Mobilenumber.equalsIgnoreCase(Mobile) && Emailidvalue.equalsIgnoreCase(Emailid)) {

            Emailidapi = Emailid;
            Mobilenoapi = Mobile;
        }
        Log.d("sendvalue", Emailidapi);
        Log.d("sendvalue", Mobilenoapi);
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        final Call<LoginResponse> call = apiService.UpdateEmailMobile(Userid, Emailidapi, Mobilenoapi);
        call.enqueue(new retrofit2.Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // A reply without a body goes to onFailure, which closes the dialog and shows the
                // generic toast.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                Log.d("Response", "VVV" + response.body().toString());
                progress.cancel();
                // On success, reset and sign-in flows adopt the edited value as the new target and
                // label. The default flow clears the stored "Emailid" and "Mobileno" and makes the
                // new pair the baseline for the next edit. Both then bring back the OTP controls
                // and restart the countdown that opening the edit panel cancelled.
                if (response.body().getIsSuccess()) {
                    ToastUtil.showToast(response.body().getResponseObject());
                    if (flow.equalsIgnoreCase("Forgot")||flow.equalsIgnoreCase("sigin")) {
                        if (Isemailorno) {

                            rl_showdataedit.setVisibility(View.VISIBLE);
                            mobileNumber = Mobile;
                            txt_mobile.setText(Mobile);
                        } else {
                            rl_showdataedit.setVisibility(View.VISIBLE);
                            mobileNumber = Emailid;
                            txt_emailId.setText(Emailid);
                        }
                        rl_showdataedit.setVisibility(View.VISIBLE);
                        rl_otpedittext.setVisibility(View.VISIBLE);
                        confirm_button.setVisibility(View.VISIBLE);
                        txt_resend.setVisibility(View.VISIBLE);
                        rl_mobilecontent.setVisibility(View.GONE);
                        rl_emailcontent.setVisibility(View.GONE);
                        update_button.setVisibility(View.GONE);
                    } else {

                        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                        editor.putString("Emailid", "");
                        editor.putString("Mobileno", "");
                        editor.commit();

                        txt_emailId.setText(Emailid);
                        txt_mobile.setText(Mobile);

                        Emailidvalue = txt_emailId.getText().toString().trim();
                        Mobilenumber = txt_mobile.getText().toString().trim();

                        mobileNumber = Mobilenumber;
                        rl_showdataedit.setVisibility(View.VISIBLE);
                        rl_otpedittext.setVisibility(View.VISIBLE);
                        confirm_button.setVisibility(View.VISIBLE);
                        txt_resend.setVisibility(View.VISIBLE);
                        rl_mobilecontent.setVisibility(View.GONE);
                        rl_emailcontent.setVisibility(View.GONE);
                        update_button.setVisibility(View.GONE);

                    }
                    timer = new MyCounter(120000, 1000);
                    timer.start();
                } else {
                    timer = new MyCounter(120000, 1000);
                    timer.start();
                    if (flow.equalsIgnoreCase("Forgot") || flow.equalsIgnoreCase("sigin")) {

                        if (Isemailorno) {

                            rl_showdataedit.setVisibility(View.VISIBLE);
                            mobileNumber = Mobilenumber;
                            txt_mobile.setText(Mobile);
                        } else {
                            rl_showdataedit.setVisibility(View.VISIBLE);
                            mobileNumber = Emailid;
                            txt_emailId.setText(Emailid);
                        }
                        rl_showdataedit.setVisibility(View.VISIBLE);
                        rl_otpedittext.setVisibility(View.VISIBLE);
                        confirm_button.setVisibility(View.VISIBLE);
                        txt_resend.setVisibility(View.VISIBLE);
                        rl_mobilecontent.setVisibility(View.GONE);
                        rl_emailcontent.setVisibility(View.GONE);
                        update_button.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(OTPActivity.this, response.body().getResponseObject(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ToastUtil.showToast("Something went wrong please try again later");
                progress.cancel();
            }
        });
    }

    /**
     * Every flow makes the same VerifyOTP call with the current target and the typed code; only
     * what happens on success depends on the flow.
     */
    public void OTPVerification() {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        final Call<LoginResponse> call;

        if (flow.equalsIgnoreCase("Forgot")) {
            call = apiService.VerifyOTP(mobileNumber, edt_otp.getText().toString());
        } else if (flow.equalsIgnoreCase("sigin")) {
            call = apiService.VerifyOTP(mobileNumber, edt_otp.getText().toString());
        } else {
            call = apiService.VerifyOTP(mobileNumber, edt_otp.getText().toString());
        }


        call.enqueue(new retrofit2.Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                Log.d("GGG", "GGGGGkk" + response.body());
                progress.cancel();
                // A missing body only closes the dialog; nothing else is shown.
                if (response.body() != null) {
                    if (response.body().getIsSuccess()) {

                        // A verified reset code opens ChangePasswordActivity with the code and
                        // target. Other flows record the login type and IsVerified=true in
                        // preferences, then open the home screen in a cleared task.
                        if (flow.equalsIgnoreCase("Forgot")) {
                            Intent intent = new Intent(OTPActivity.this, ChangePasswordActivity.class);
                            intent.putExtra("OTP", OTP);
                            intent.putExtra("mobileNumber", mobileNumber);
                            intent.putExtra("changepassword", "OTP");
                            startActivity(intent);
                            finish();
                        } else {
                            SharedPreferences.Editor editor = OTPActivity.this.getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                            if (loginType.equalsIgnoreCase("FB")) {
                                editor.putString("CHECK", "FB");
                            } else if (loginType.equalsIgnoreCase("Gmail")) {
                                editor.putString("CHECK", "Gmail");
                            } else {
                                editor.putString("CHECK", "login");
                            }

                            editor.putBoolean("IsVerified", true);
                            editor.commit();
                            ToastUtil.showToast(response.body().getResponseObject());
                            Intent i = new Intent(OTPActivity.this, HomeScreenActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            finish();

                        }
                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.cancel();
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
    }

    /**
     * The reset flow asks for a password-reset code through SendOTPForgetpwd; the other flows call
     * SendOTP with the same target.
     */
    private void ResendOTP() {
        progress.setMessage("Loading.....");
        progress.show();
        final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        final Call<ResendOTPResponse> call;
        if (flow.equalsIgnoreCase("Forgot")) {
            call = apiService.SendOTPForgetpwd(mobileNumber, "11");
        } else if (flow.equalsIgnoreCase("sigin")) {
            call = apiService.SendOTP(mobileNumber);
        } else {
            call = apiService.SendOTP(mobileNumber);
        }
        call.enqueue(new retrofit2.Callback<ResendOTPResponse>() {
            @Override
            public void onResponse(Call<ResendOTPResponse> call, Response<ResendOTPResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    // On success the returned code is kept in OTP, the target's label is
                    // refreshed, and the countdown is cancelled and restarted from two minutes. A
                    // refusal keeps the current countdown running.
                    if (response.body().getIsSuccess()) {

                        OTP = response.body().getOTPMessage();
                        if (flow.equalsIgnoreCase("Forgot")) {
                            ToastUtil.showToast(response.body().getResponseObject());
                        } else {
                            ToastUtil.showToast("New OTP sent to you E-mail ID and Mobile Number");
                        }


                        if (flow.equalsIgnoreCase("Forgot") ||flow.equalsIgnoreCase("sigin")) {

                            if(fbnotvaild.equalsIgnoreCase("gbgmail")){

                                rl_showdataedit.setVisibility(View.GONE);
                                image_edit.setVisibility(View.GONE);
                                image_edit1.setVisibility(View.GONE);

                            }else {
                                if (Isemailorno) {

                                    rl_showdataedit.setVisibility(View.VISIBLE);
                                    txt_mobile.setText(mobileNumber);
                                } else {

                                    rl_showdataedit.setVisibility(View.VISIBLE);
                                    txt_emailId.setText(mobileNumber);
                                }
                            }
                        }
                        timer.cancel();
                        timer = new MyCounter(120000, 1000);
                        timer.start();
                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());
                    }
                }
                // Whatever the reply, reset and sign-in flows return to OTP entry and hide the
                // edit panel, including the case where the resend started from the update button.
                if (flow.equalsIgnoreCase("Forgot") ||flow.equalsIgnoreCase("sigin")) {
                    rl_showdataedit.setVisibility(View.VISIBLE);
                    rl_otpedittext.setVisibility(View.VISIBLE);
                    confirm_button.setVisibility(View.VISIBLE);
                    txt_resend.setVisibility(View.VISIBLE);
                    rl_mobilecontent.setVisibility(View.GONE);
                    rl_emailcontent.setVisibility(View.GONE);
                    update_button.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResendOTPResponse> call, Throwable t) {
                // A network failure restores the OTP entry controls in every flow, not only in the
                // reset and sign-in flows.
                progress.cancel();
                ToastUtil.showToast("Something went wrong please try again later");
                rl_showdataedit.setVisibility(View.VISIBLE);
                rl_otpedittext.setVisibility(View.VISIBLE);
                confirm_button.setVisibility(View.VISIBLE);
                txt_resend.setVisibility(View.VISIBLE);
                rl_mobilecontent.setVisibility(View.GONE);
                rl_emailcontent.setVisibility(View.GONE);
                update_button.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Required because this activity is the failure listener passed to enableAutoManage in
     * intialiseGmail.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    public boolean isAndroid5() {
        return Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The layout must contain collapse_toolbar for this cast. The transparent expanded title means
     * "OTP" shows only once the bar collapses.
     */
    private void setupCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbar.setTitle("OTP");
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * The superclass call already finishes the activity; the stored login is then cleared and
     * LoginActivity is started, as the toolbar arrow does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        sharepreferenceclear();
        Intent intent = new Intent(OTPActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Requests an ID token for the default web client and the email scope. enableAutoManage
     * connects and disconnects the client along with this activity's lifecycle.
     */
    private void intialiseGmail() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // initalize gmail api client intance
        mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

    }
    /**
     * Sign-out runs asynchronously; the callback only logs the status, and navigation in
     * sharepreferenceclear does not wait for it.
     */
    private void GooglesignOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        Log.d("staus", status.toString());
                    }
                });

    }
}
