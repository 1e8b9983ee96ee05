package com.ralrorix.application.View.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.home.HomeScreenActivity;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.login.SignupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The way in for a user who is not signed in: page 0 logs in, page 1 (SignupFragment) signs up.
 * The sign-up page must not be the first one, because it loads its countries when it becomes
 * visible, which needs it attached.
 */
public class LoginActivity extends AppCompatActivity {

    String MY_PREFS_NAME = "UHID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ViewPager pager = (ViewPager) findViewById(R.id.login_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new LoginFragment() : new SignupFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Log In" : "Sign Up";
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        setupCollapsingToolbar();
    }

    public void setupCollapsingToolbar() {
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbar.setTitle("UNIQUE HEALTH ID");
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Logs in with a mobile number or e-mail ID and the password. A verified account goes home; an
     * account whose OTP was never confirmed comes back with an OTP message and goes to the OTP
     * screen first.
     */
    public static class LoginFragment extends Fragment implements View.OnClickListener {

        EditText edt_login_id;
        EditText edt_login_password;
        ProgressDialog progress;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_login, container, false);
            edt_login_id = (EditText) view.findViewById(R.id.edt_login_id);
            edt_login_password = (EditText) view.findViewById(R.id.edt_login_password);
            view.findViewById(R.id.login_button).setOnClickListener(this);
            view.findViewById(R.id.txt_forgot_password).setOnClickListener(this);
            progress = new ProgressDialog(getActivity());
            return view;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txt_forgot_password:
                    startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
                    break;
                case R.id.login_button:
                    String id = edt_login_id.getText().toString().trim();
                    String password = edt_login_password.getText().toString();
                    if (id.isEmpty()) {
                        ToastUtil.showToast(getString(R.string.signup_userName_Error));
                    } else if (password.isEmpty()) {
                        ToastUtil.showToast(getString(R.string.signup_password_Error));
                    } else if (!UhidApp.getInstance().isNetworkAvailable()) {
                        ToastUtil.showToast(getString(R.string.netconnection));
                    } else {
                        login(id, password);
                    }
                    break;
            }
        }

        private void login(final String id, String password) {
            final SharedPreferences prefs = getActivity().getSharedPreferences(((LoginActivity) getActivity()).MY_PREFS_NAME, android.content.Context.MODE_PRIVATE);
            String deviceId = prefs.getString("TokenRefresh", FirebaseInstanceId.getInstance().getToken());
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<SignupResponse> call = apiService.Login(id, password, deviceId, UhidApp.getDeviceName());
            call.enqueue(new Callback<SignupResponse>() {
                @Override
                public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                    progress.cancel();
                    SignupResponse body = response.body();
                    if (body == null || getActivity() == null) {
                        return;
                    }
                    if (!body.getIsSuccess()) {
                        ToastUtil.showToast(body.getResponseObject());
                        return;
                    }
                    boolean verified = body.getOTPMessage() == null || body.getOTPMessage().isEmpty();
                    prefs.edit().putString("UserObj", new Gson().toJson(body))
                            .putString("CHECK", "login")
                            .putString("user_type", body.getUser_type())
                            .putBoolean("IsVerified", verified)
                            .commit();
                    Intent intent;
                    if (verified) {
                        intent = new Intent(getActivity(), HomeScreenActivity.class);
                        intent.putExtra("deeplink", getActivity().getIntent().getStringExtra("deeplink"));
                    } else {
                        ToastUtil.showToast(body.getOTPMessage());
                        intent = new Intent(getActivity(), OTPActivity.class);
                        intent.putExtra("Check", "sigin");
                        intent.putExtra("checksign", "login");
                        intent.putExtra("mobileNumber", id);
                        intent.putExtra("MailID", id);
                        intent.putExtra("UserId", body.getUserId());
                    }
                    startActivity(intent);
                    getActivity().finish();
                }

                @Override
                public void onFailure(Call<SignupResponse> call, Throwable t) {
                    progress.cancel();
                    ToastUtil.showToast("Something went wrong please try again later");
                }
            });
        }
    }
}
