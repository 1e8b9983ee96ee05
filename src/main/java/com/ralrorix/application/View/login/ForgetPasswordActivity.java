/*
 * Starts password recovery. The user types a mobile number or email into one field, onClick
 * validates it, and UploadForgotPassword asks the server to send an OTP for it. Text made only of
 * digits is checked as a ten-digit number, and anything else is checked against an email pattern.
 * On success the response's OTP message, user id and verification flag, plus the typed text, go to
 * OTPActivity with Check set to "Forgot", and this screen finishes. The toolbar arrow leads back
 * to LoginActivity.
 */
package com.ralrorix.application.View.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.login.ResendOTPResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.confirm_button)
    Button confirm_button;
    @Bind(R.id.edt_otp)
    EditText edt_otp;
    @Bind(R.id.main_cl)
    CoordinatorLayout main_cl;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.input_layout_otp)
    TextInputLayout input_layout_otp;

    ProgressDialog progress;

    String UHIDNO = "",MobileNo="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        progress = new ProgressDialog(this);

        confirm_button.setOnClickListener(this);

        // Android 5.0 or later
        if (isAndroid5()) {
            main_cl.setNestedScrollingEnabled(true);
        }
        // To set collapsing toolbar layout
        setupCollapsingToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        toolbar.getContentInsetStart();

        // The back arrow starts LoginActivity and finishes this screen instead of only popping it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_button:
                if (TextUtils.isEmpty(edt_otp.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.signup_userName_Error));
                }else if( TextUtils.isDigitsOnly(edt_otp.getText().toString()))
                {
                    // Both validators toast their own message when they fail, before this toast is
                    // shown.
                    if (isValidateMobileNumber() == false) {
                        ToastUtil.showToast(getString(R.string.signup_mobileNo_Error));
                    }else
                        UploadForgotPassword();
                }else
                {
                    if(!isValidateEmailID())
                    {
                        ToastUtil.showToast(getString(R.string.signup_email_Error));
                    }else
                        UploadForgotPassword();
                }
            break;
        }
    }

    private void UploadForgotPassword() {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The typed identifier is sent trimmed, with the fixed second argument "11".
        Call<ResendOTPResponse> call = apiService.SendOTPForgetpwd(
                edt_otp.getText().toString().trim(),"11");
        call.enqueue(new Callback<ResendOTPResponse>() {
            @Override
            public void onResponse(Call<ResendOTPResponse>call, Response<ResendOTPResponse> response) {
                progress.cancel();
                // A null body here shows the generic toast, whereas ChangePasswordActivity shows
                // nothing in that case.
                if (response.body() != null) {
                    if (response.body().getIsSuccess()) {
                        Intent intent = new Intent(ForgetPasswordActivity.this,OTPActivity.class);
                        intent.putExtra("Check","Forgot");
                        intent.putExtra("OTP",(response.body().getOTPMessage()));
                        // The trimmed text goes under the key mobileNumber even when it is an
                        // email.
                        intent.putExtra("mobileNumber", edt_otp.getText().toString().trim());
                        // getUserData() is dereferenced for both extras, so a successful response
                        // must carry user data.
                        intent.putExtra("UserId", response.body().getUserData().getUserId());
                        intent.putExtra("IsVerified", response.body().getUserData().getIsVerified());
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());
                    }
                } else {
                    ToastUtil.showToast("Something went wrong please try again later");
                }
            }

            @Override
            public void onFailure(Call<ResendOTPResponse>call, Throwable t) {
                progress.cancel();
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
    }
    public boolean isAndroid5(){
        return Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    private void setupCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbar.setTitle("Forgot Password");

        // hide the title while the toolbar is expanded
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
    }

    private boolean isValidateEmailID() {
        boolean isValidate = false;
        String mEmailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
        String mGetEmailID = edt_otp.getText().toString().trim();
        if (mGetEmailID.isEmpty()) {
            ToastUtil.showToast(getString(R.string.signup_email_Error));
            requestFocus(edt_otp);
        } else if (!mGetEmailID.matches(mEmailPattern)) {
            ToastUtil.showToast(getString(R.string.signup_email_Error));
            requestFocus(edt_otp);
        } else {
            // Only disables the layout error; in this file errors are reported by toast and are
            // never set on input_layout_otp.
            input_layout_otp.setErrorEnabled(false);
            isValidate = true;
        }
        return isValidate;
    }
    private boolean isValidateMobileNumber() {
        boolean isValidate = false;
        // matches() needs the whole trimmed string to be exactly ten digits, so a plus sign or
        // spaces fail.
        String isValidateMobileNumberOrNot = "\\d{10}";
        String MobileNumber = edt_otp.getText().toString().trim();
        if (MobileNumber.isEmpty()) {
            ToastUtil.showToast(getString(R.string.signup_mobileNo_Error));
            requestFocus(edt_otp);
        } else if (!MobileNumber.matches(isValidateMobileNumberOrNot)) {
            ToastUtil.showToast(getString(R.string.signup_mobileNo_Error));
            requestFocus(edt_otp);
        } else {
            input_layout_otp.setErrorEnabled(false);
            isValidate = true;
        }
        return isValidate;
    }
    /**
     * Shows the keyboard only when the field actually took focus.
     */
    private void requestFocus(View v) {
        if (v.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
