/*
 * Lets the user set a new password in one of two modes, chosen by the "changepassword" intent
 * extra. In "settingpwd" mode the old-password row is shown and all three fields are validated;
 * updatechangepwd then sends the stored user id with the old and new passwords and opens
 * MySettings on success. In any other non-null mode only the new and confirm fields are checked,
 * and UploadChangePassword sends the mobileNumber and OTP extras with the new password, opening
 * LoginActivity on success. A MyTextWatcher on each field reruns that field's validator on every
 * keystroke, and onClick runs the validators again before submitting. The single ProgressDialog
 * created in onCreate is shown before each request and cancelled in both callbacks.
 */
package com.ralrorix.application.View.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.Font.FontsUtil;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.settings.MySettings;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends Activity implements View.OnClickListener {

    private String checkPassword = null;

    @Bind(R.id.confirm_button)
    Button confirm_button;
    @Bind(R.id.edt_new_password)
    EditText edt_new_password;
    @Bind(R.id.edt_confirm) EditText edt_confirm;
    /**
     * Row holding the old-password field; onCreate makes it visible only in settingpwd mode,
     * otherwise its visibility comes from the layout.
     */
    @Bind(R.id.rl_oldpwd)
    RelativeLayout rl_oldpassword;

    @Bind(R.id.edt_oldpwd)
    EditText edt_oldpwd;
    @Bind(R.id.main_cl)
    CoordinatorLayout main_cl;
    @Bind(R.id.input_password) TextInputLayout input_password;
    @Bind(R.id.input_layout_old) TextInputLayout input_layout_old;
    @Bind(R.id.input_layout_confirm) TextInputLayout input_layout_confirm;

    String UHIDNO = "",MobileNo="",flow = "";
    /**
     * Filled from the intent extras and sent unchanged with the new password in
     * UploadChangePassword. They stay empty when the activity starts with no extras, but
     * Bundle.getString makes them null when extras exist without these keys.
     */
    String mobileNumber = "";
    String OTP = "";
    /**
     * Mode flag from the "changepassword" extra, compared case-insensitively with "settingpwd" in
     * onCreate, onClick and the validators; it keeps its null default when there are no extras.
     */
    public String changepwd;
    /**
     * One dialog reused by both requests; it is made non-cancelable while a request is pending and
     * cancelled at the start of each callback.
     */
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must run right after setContentView, because it fills the @Bind fields through the view
        // binder and every following line dereferences them.
        ButterKnife.bind(this);
        progress = new ProgressDialog(this);

        confirm_button.setOnClickListener(this);

        // Applies the shared input font to the three EditTexts and to their TextInputLayouts,
        // which draw the floating hint and the error text.
        edt_oldpwd.setTypeface(FontsUtil.getInputFontType());
        edt_confirm.setTypeface(FontsUtil.getInputFontType());
        edt_new_password.setTypeface(FontsUtil.getInputFontType());
        input_password.setTypeface(FontsUtil.getInputFontType());
        input_layout_confirm.setTypeface(FontsUtil.getInputFontType());
        input_layout_old.setTypeface(FontsUtil.getInputFontType());

        //EditText text Watcher
        edt_new_password.addTextChangedListener(new MyTextWatcher(edt_new_password));
        // Each watcher keeps its own view, so onTextChanged can dispatch on that view's id to the
        // validator for that field.
        edt_confirm.addTextChangedListener(new MyTextWatcher(edt_confirm));
        edt_oldpwd.addTextChangedListener(new MyTextWatcher(edt_oldpwd));

        // Without extras only flow is set, and changepwd keeps its null default, so the hint setup
        // below is skipped.
        Bundle extras = getIntent().getExtras();
        if (extras == null)
        {
            flow = null;
        }
        else
        {
            mobileNumber = extras.getString("mobileNumber");
            OTP = extras.getString("OTP");
            changepwd = extras.getString("changepassword");
        }
        // Android 5.0 or later
        if (isAndroid5()) {
            // View.setNestedScrollingEnabled exists only from API 21, hence the version check
            // around it.
            main_cl.setNestedScrollingEnabled(true);
        }

        // Both branches set the new and confirm hints; only settingpwd also reveals the
        // old-password row and labels its field.
        if (changepwd != null) {
            if (changepwd.equalsIgnoreCase("settingpwd")) {
                rl_oldpassword.setVisibility(View.VISIBLE);
                edt_oldpwd.setHint("Old Password");
                edt_new_password.setHint("New Password");
                edt_confirm.setHint("Confirm Password");
            }else {
                edt_new_password.setHint("New Password");
                edt_confirm.setHint("Confirm Password");
            }
        }


        // To set collapsing toolbar layout
        setupCollapsingToolbar();

    }

    @Override
    public void onClick(View v) {
        // The confirm button is the only view registered with this listener. In settingpwd mode
        // the checks run in the order old, new, confirm, and the first failure stops the chain;
        // the else branches then also set an error directly on the EditText, on top of the layout
        // error the validator already set. For example, an empty old field makes isValidnewPwd
        // false, so edt_oldpwd gets signup_password_Errorold and no request is sent.
        switch (v.getId()) {
            case R.id.confirm_button:
                if (changepwd.equalsIgnoreCase("settingpwd")) {
                    if (isValidnewPwd()) {
                        if(isValidatePassword()) {
                            if(isValidateRetypePassword()) {
                                // isValidateRetypePassword compares trimmed texts, but this check
                                // compares untrimmed ones. So "secret1 " and "secret1" pass the
                                // validator and then stop here without a request.
                                if(edt_new_password.getText().toString().
                                        equals(edt_confirm.getText().toString())){
                                    updatechangepwd();
                                }
                            }else
                                edt_confirm.setError(getString(R.string.signup_confirm_Error));
                        }
                        else
                            edt_new_password.setError(getString(R.string.signup_password_Errornew));
                    } else
                        edt_oldpwd.setError(getString(R.string.signup_password_Errorold));
                } else {
                    // Reset mode checks only the new and confirm fields, and any failure shows
                    // only the layout errors that the validators set.
                    if (isValidatePassword()) {
                        if (isValidateRetypePassword()) {
                            if (edt_new_password.getText().toString().equals(edt_confirm.getText().toString())) {
                                UploadChangePassword();
                            }
                        }
                    }
                }
                break;
        }
    }
    /**
     * Reads the signed-up user from the "UserObj" JSON string in the "UHID" shared preferences and
     * turns it into a SignupResponse with Gson. It then sends that user's id with the untrimmed
     * old and new password texts.
     */
    private void updatechangepwd() {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        final Gson gson = new Gson();
        SharedPreferences prefs = UhidApp.getInstance().getSharedPreference("UHID");
        String json = prefs.getString("UserObj", "");
        SignupResponse obj = gson.fromJson(json,SignupResponse.class);

        Call<LoginResponse> call = apiService.ChangePasswordsetting(obj.getUserId(),
                edt_oldpwd.getText().toString(), edt_new_password.getText().toString());

        // Retrofit runs these callbacks later on the main thread; both cancel the dialog first, so
        // it closes whatever the outcome.
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse>call, Response<LoginResponse> response) {
                progress.cancel();
                // A null body, which Retrofit gives for a non-success HTTP status, shows nothing
                // and leaves the user on this screen.
                if (response.body() != null) {
                    // On success the server message is toasted, MySettings is started and this
                    // activity is finished, so Back does not return here. On failure only the
                    // message is shown and the fields keep their text.
                    if (response.body().getIsSuccess()) {
                        ToastUtil.showToast(response.body().getResponseObject());
                        Intent i = new Intent(ChangePasswordActivity.this,MySettings.class);
                        startActivity(i);
                        finish();
                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse>call, Throwable t) {
                progress.cancel();
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
    }
    /**
     * Reset variant that needs no stored user: the mobile number and OTP carried in by the intent
     * identify the request, and success leads to LoginActivity.
     */
    private void UploadChangePassword() {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<LoginResponse> call = apiService.ChangePassword(mobileNumber,OTP,edt_new_password.getText().toString());

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse>call, Response<LoginResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    if (response.body().getIsSuccess()) {
                        ToastUtil.showToast(response.body().getResponseObject());
                        Intent i = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse>call, Throwable t) {
                progress.cancel();
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
    }

    public boolean isAndroid5(){
        // True on API 21 (Android 5.0) and above.
        return Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    private void setupCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbar.setTitle("Change Password");

        // hide the title while the toolbar is expanded
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Checks the old-password field. Text that is empty after trimming sets a mode-dependent
     * message on input_layout_old, and fewer than 6 trimmed characters sets the length message;
     * both failures move focus to the field. For example, "  abc  " trims to "abc", length 3, and
     * fails. A valid value turns the layout error off with setErrorEnabled(false).
     */
    private boolean isValidnewPwd() {

        checkPassword = edt_oldpwd.getText().toString().trim();
        Log.v("checkPassword", "isValidatePassword");
        if (edt_oldpwd.getText().toString().trim().isEmpty()) {
            Log.v("checkPassword", "isValidatePassword");
            if (changepwd.equalsIgnoreCase("settingpwd")) {
                input_layout_old.setError(getString(R.string.signup_password_Errorold));
            }else
                input_layout_old.setError(getString(R.string.signup_password_Error));
            requestFocus(edt_oldpwd);
            return false;
        } else if(edt_oldpwd.getText().toString().trim().length() < 6){
            input_layout_old.setError(getString(R.string.signup_password_Error_length));
            requestFocus(edt_oldpwd);
            return false;
        }else {
            input_layout_old.setErrorEnabled(false);
        }
        return true;
    }
    /** Validates new password */
    private boolean isValidatePassword() {
        // Applies the same rules to the new-password field: trimmed empty text or fewer than 6
        // characters fails, and both modes use the same empty-field message. A pass clears the
        // error with setError(null) instead of disabling the error area.
        checkPassword = edt_new_password.getText().toString().trim();
        Log.v("checkPassword", "isValidatePassword");
        if (edt_new_password.getText().toString().trim().isEmpty()) {
            Log.v("checkPassword", "isValidatePassword");
            if (changepwd.equalsIgnoreCase("settingpwd")) {
                input_password.setError(getString(R.string.signup_password_Errornew));
            }else
                input_password.setError(getString(R.string.signup_password_Errornew));
            requestFocus(edt_new_password);
            return false;
        } else if(edt_new_password.getText().toString().trim().length() < 6){
            input_password.setError(getString(R.string.signup_password_Error_length));
            requestFocus(edt_new_password);
            return false;
        }else {
            input_password.setError(null);
        }
        return true;
    }
    /** Validates Retype Password */
    private boolean isValidateRetypePassword() {
        // Compares the trimmed confirm text with the trimmed new text. Empty text shows
        // signup_confirm_Error and a mismatch shows signup_confirm_Error1. The watcher on
        // edt_new_password does not recheck this field, so its error state changes only when
        // confirm is edited or the button is pressed.
        String mRetypePassword = edt_confirm.getText().toString().trim();
        Log.v("checkPassword", "isValidateRetypePassword");
        if (mRetypePassword.isEmpty()) {
            Log.v("checkPassword", "isValidateRetypePassword");
            input_layout_confirm.setError(getString(R.string.signup_confirm_Error));
            requestFocus(edt_confirm);
            return false;
        } else if (!mRetypePassword.equals(edt_new_password.getText().toString().trim())) {
            Log.v("checkPassword", "isValidateRetypePassword");
            input_layout_confirm.setError(getString(R.string.signup_confirm_Error1));
            requestFocus(edt_confirm);
            return false;
        } else {
            input_layout_confirm.setError(null);
        }
        return true;
    }

    /**
     * Forces the soft keyboard visible only when the view actually took focus; the mode then stays
     * set on the window.
     */
    private void requestFocus(View v) {
        if (v.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    /**
     * Per-field watcher that validates on every change, so errors appear while typing. For
     * example, the first character typed into the new password shows the length error until six
     * characters are reached.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Ids other than the three fields fall through and do nothing.
            switch (view.getId()) {
                case R.id.edt_oldpwd:
                    isValidnewPwd();
                    break;
                case R.id.edt_new_password:
                    isValidatePassword();
                    break;
                case R.id.edt_confirm:
                    isValidateRetypePassword();
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
