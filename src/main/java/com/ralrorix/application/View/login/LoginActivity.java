/*
 * Hosts a two-tab pager of login and sign-up fragments and runs three ways of signing in. A
 * password goes through LoginFragment.login, Facebook through LoginManager and a Graph me request,
 * and Google through a sign-in intent handled in onActivityResult. The two social routes meet in
 * socialLogin, which checks the account id with the server. Each successful sign-in then goes
 * through signedIn, which writes the user to the "UHID" preferences and opens either the home
 * screen or the OTP screen. onCreate sets up the Facebook SDK, its callback manager and the Google
 * client before any button can use them.
 */
package com.ralrorix.application.View.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.home.HomeScreenActivity;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.login.FacebookDetails;
import com.ralrorix.application.model.response.login.GooglePlusDetail;
import com.ralrorix.application.model.response.login.SignupResponse;

import org.json.JSONObject;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The way in for a user who is not signed in: page 0 logs in with a password, Facebook or
 * Google, page 1 (SignupFragment) signs up. The sign-up page must not be the first one, because it
 * loads its countries when it becomes visible, which needs it attached.
 */
public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Tells the Google sign-in answer apart in onActivityResult; any other request code goes to
     * the Facebook callback manager.
     */
    static final int RC_GOOGLE_SIGN_IN = 9001;
    /**
     * The same name InviteActivity and NotificationActivity pass when they read UserObj.
     */
    String MY_PREFS_NAME = "UHID";

    ProgressDialog progress;
    CallbackManager callbackManager;
    GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised before the callback manager and LoginManager are used below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_login);
        progress = new ProgressDialog(this);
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

        // Receives the results that onActivityResult forwards and hands them to the callback
        // registered next.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The login result carries only a token, so a Graph me request fetches id, name
                // and e-mail. optString gives an empty string for any field Facebook did not
                // return.
                GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject me, GraphResponse response) {
                        FacebookDetails details = new FacebookDetails();
                        details.setFacebook_id(me.optString("id"));
                        details.setFacebook_username(me.optString("name"));
                        details.setFacebook_mail(me.optString("email"));
                        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                        // Only the Facebook id is sent for validation; the other details are kept
                        // in case the server does not know the id and sign-up is needed.
                        socialLogin(apiService.FaceBookValidation(details.getFacebook_id()), "FB", details, null);
                    }
                }).executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
        // Asks for an ID token and the e-mail; the e-mail later becomes MailID for the OTP screen.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connection to this activity's lifecycle. Connection
        // failures go to onConnectionFailed, which ignores them.
        mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    public void setupCollapsingToolbar() {
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbar.setTitle("UNIQUE HEALTH ID");
        // The transparent expanded title hides the text while the toolbar is open; it shows once
        // collapsed.
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    void facebookLogin() {
        // Facebook's answer returns through onActivityResult and the callback manager to the
        // callback registered in onCreate.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    void googleLogin() {
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_GOOGLE_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // A failed or cancelled Google sign-in ends here with no message.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                GooglePlusDetail details = new GooglePlusDetail();
                details.setGoogle_id(account.getId());
                details.setGoogle_username(account.getDisplayName());
                details.setMail_id(account.getEmail());
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                // Passes null for Facebook, so socialLogin takes the mail from the Google details.
                socialLogin(apiService.GoogleValidation(details.getGoogle_id()), "Gmail", null, details);
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A known social account signs in like a password login; an unknown one keeps its details
     * and completes its sign-up first. check ("FB" or "Gmail") tells the sign-up screens which
     * upload to use.
     */
    private void socialLogin(Call<SignupResponse> call, final String check, final FacebookDetails facebook, final GooglePlusDetail google) {
        // The dialog is not cancelable, so the screen stays blocked until the server answers or
        // the call fails.
        showProgress();
        call.enqueue(new Callback<SignupResponse>() {
            @Override
            public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                progress.cancel();
                SignupResponse body = response.body();
                if (body == null) {
                    return;
                }
                // Each caller passes exactly one non-null details object, and that one supplies
                // the mail.
                String mail = facebook != null ? facebook.getFacebook_mail() : google.getMail_id();
                if (body.getIsSuccess()) {
                    // The social flag goes on as check, so an account still waiting for its OTP
                    // reaches that screen as "gbgmail".
                    signedIn(body, check, body.getMobile_no(), mail);
                } else {
                    // Both slots are set on each call, the unused one to null.
                    UserController.getInstance().setFacebookDetails(facebook);
                    UserController.getInstance().setGooglePlusDetail(google);
                    // CHECK is committed before the sign-up screen starts, so it can read which
                    // social flow it completes.
                    getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit().putString("CHECK", check).commit();
                    startActivity(new Intent(LoginActivity.this, SetSignUpActivity.class));
                    // Finishing removes the login screen, so back from sign-up does not return
                    // here.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<SignupResponse> call, Throwable t) {
                progress.cancel();
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
    }

    void showProgress() {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
    }

    /**
     * Keeps the signed-in user. A verified account goes home, with the deep link this screen was
     * opened with; an account whose OTP was never confirmed comes back with an OTP message and
     * goes to the OTP screen first.
     */
    void signedIn(SignupResponse body, String check, String mobileNumber, String mail) {
        // A null or empty OTP message marks a verified account. For example, OTPMessage "" goes
        // home, while any text goes to the OTP screen.
        boolean verified = body.getOTPMessage() == null || body.getOTPMessage().isEmpty();
        // commit writes synchronously, so the next screen finds the new user as soon as it starts.
        getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit()
                .putString("UserObj", new Gson().toJson(body))
                .putString("CHECK", check)
                .putString("user_type", body.getUser_type())
                .putBoolean("IsVerified", verified)
                .commit();
        Intent intent;
        if (verified) {
            intent = new Intent(this, HomeScreenActivity.class);
            // Passes on the deeplink extra this activity received, or null when it had none.
            intent.putExtra("deeplink", getIntent().getStringExtra("deeplink"));
        } else {
            ToastUtil.showToast(body.getOTPMessage());
            intent = new Intent(this, OTPActivity.class);
            intent.putExtra("Check", "sigin");
            // Password logins are told apart from Facebook and Google ones, which share "gbgmail".
            intent.putExtra("checksign", check.equals("login") ? "login" : "gbgmail");
            // For a password login, mobileNumber and MailID both carry the typed id, which may be
            // either. Social logins pass the server's mobile number and the social mail.
            intent.putExtra("mobileNumber", mobileNumber);
            intent.putExtra("MailID", mail);
            intent.putExtra("UserId", body.getUserId());
        }
        startActivity(intent);
        // The login screen closes whichever screen opens next.
        finish();
    }

    /**
     * Logs in with a mobile number or e-mail ID and the password, or hands over to Facebook or
     * Google.
     */
    public static class LoginFragment extends Fragment implements View.OnClickListener {

        EditText edt_login_id;
        EditText edt_login_password;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_login, container, false);
            edt_login_id = (EditText) view.findViewById(R.id.edt_login_id);
            edt_login_password = (EditText) view.findViewById(R.id.edt_login_password);
            view.findViewById(R.id.login_button).setOnClickListener(this);
            view.findViewById(R.id.txt_forgot_password).setOnClickListener(this);
            view.findViewById(R.id.btn_facebook).setOnClickListener(this);
            view.findViewById(R.id.btn_google).setOnClickListener(this);
            return view;
        }

        @Override
        public void onClick(View v) {
            // The fragment is created only by LoginActivity's pager, so the cast holds. The
            // activity owns the progress dialog and the social sign-in entry points.
            LoginActivity activity = (LoginActivity) getActivity();
            switch (v.getId()) {
                case R.id.txt_forgot_password:
                    startActivity(new Intent(activity, ForgetPasswordActivity.class));
                    break;
                case R.id.btn_facebook:
                    activity.facebookLogin();
                    break;
                case R.id.btn_google:
                    activity.googleLogin();
                    break;
                case R.id.login_button:
                    String id = edt_login_id.getText().toString().trim();
                    // The password is not trimmed, so leading or trailing spaces are sent as
                    // typed.
                    String password = edt_login_password.getText().toString();
                    // Checks stop at the first problem, so only one message shows: empty id, then
                    // empty password, then no network.
                    if (id.isEmpty()) {
                        ToastUtil.showToast(getString(R.string.signup_userName_Error));
                    } else if (password.isEmpty()) {
                        ToastUtil.showToast(getString(R.string.signup_password_Error));
                    } else if (!UhidApp.getInstance().isNetworkAvailable()) {
                        ToastUtil.showToast(getString(R.string.netconnection));
                    } else {
                        login(activity, id, password);
                    }
                    break;
            }
        }

        private void login(final LoginActivity activity, final String id, String password) {
            SharedPreferences prefs = activity.getSharedPreferences(activity.MY_PREFS_NAME, android.content.Context.MODE_PRIVATE);
            // A token saved under TokenRefresh wins, otherwise the current Firebase token is used.
            // Java evaluates the default argument first, so getToken is called even when a saved
            // token exists.
            String deviceId = prefs.getString("TokenRefresh", FirebaseInstanceId.getInstance().getToken());
            activity.showProgress();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Sends the device's token and name with the credentials.
            apiService.Login(id, password, deviceId, UhidApp.getDeviceName()).enqueue(new Callback<SignupResponse>() {
                @Override
                public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                    // The dialog belongs to the activity and is shared with the social logins, so
                    // it is closed through the activity.
                    activity.progress.cancel();
                    SignupResponse body = response.body();
                    if (body == null) {
                        return;
                    }
                    if (body.getIsSuccess()) {
                        // The typed id stands in as both mobile number and mail, since it may be
                        // either.
                        activity.signedIn(body, "login", id, id);
                    } else {
                        // A refused login shows the server's message and leaves the user on this
                        // page to try again.
                        ToastUtil.showToast(body.getResponseObject());
                    }
                }

                @Override
                public void onFailure(Call<SignupResponse> call, Throwable t) {
                    activity.progress.cancel();
                    ToastUtil.showToast("Something went wrong please try again later");
                }
            });
        }
    }
}
