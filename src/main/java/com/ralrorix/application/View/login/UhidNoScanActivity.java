/*
 * Collects an ID number for a signing-up user or an added person, either by QR scan or by asking
 * the server to generate a UHID, then uploads it. The launch extra "message" picks the mode:
 * "signup" and "setsignup" send UserController's UserSignUpRequest through UploadUserDetails, and
 * any other value sends the AddPersonRequest from the intent through uploadPerson. Scans return
 * through onActivityResult, and processScannedData fills edt_scancode. isAutogenerate, set by the
 * last button pressed, decides what next_rl does. Pressing back outside the profile mode signs out
 * and returns to LoginActivity.
 */
package com.ralrorix.application.View.login;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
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
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.View.myprofile.MyProfileViewActivity;
import com.ralrorix.application.View.upload.AddPersonActivity;
import com.ralrorix.application.View.upload.UploadActivity;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.request.AddPersonRequest;
import com.ralrorix.application.model.request.UserSignUpRequest;
import com.ralrorix.application.model.response.login.FacebookDetails;
import com.ralrorix.application.model.response.login.GooglePlusDetail;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * OnConnectionFailedListener is needed because intialiseGmail passes this activity to
 * enableAutoManage, and FragmentActivity is the type that call takes.
 */
public class UhidNoScanActivity extends FragmentActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    @Bind(R.id.scan_image)
    ImageView scan_image;
    @Bind(R.id.main_cl)
    CoordinatorLayout main_cl;
    @Bind(R.id.edt_scancode)
    EditText edt_scancode;
    @Bind(R.id.next_rl)
    RelativeLayout next_rl;
    @Bind(R.id.auto_generate)
    TextView auto_generate;
    @Bind(R.id.btn_next)
    TextView btnText;
    @Bind(R.id.edt_autogenerate)
    EditText edt_autogenerate;

    /**
     * Shared signup request from UserController; the signup paths write the Aadhar number into it
     * (scanned or blank) before each upload.
     */
    UserSignUpRequest userSignUpRequest;
    /**
     * Starts as an empty response and is replaced by the body of each UploadUserDetails reply that
     * has a body.
     */
    SignupResponse signupResponse;
    ProgressDialog progress;

    /**
     * Set from the "object" extra only in add-person mode, the only mode whose paths send it.
     */
    AddPersonRequest addPersonRequest;

    /**
     * True after auto_generate is tapped and false after scan_image. With no tap yet it keeps its
     * default of false, so next_rl then validates the scanned field.
     */
    boolean isAutogenerate;

    /**
     * Preferences file written on signup success with UserObj, Emailid, Mobileno and user_type,
     * and cleared of UserObj and CHECK on back.
     */
    String MY_PREFS_NAME = "UHID";
    /**
     * Mode from the launch intent; it stays empty when the intent carries no extras, so none of
     * the signup branches match.
     */
    String message = "";
    GoogleApiClient mGoogleApiClient;
    String Usertype="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uhidno_scan);
        ButterKnife.bind(this);
        setupCollapsingToolbar();
        intialiseGmail();
        progress = new ProgressDialog(this);
        signupResponse = new SignupResponse();


        // Any message other than the two signup values is treated as add-person mode, which needs
        // a serializable AddPersonRequest under "object" and labels the button Submit.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.message = bundle.getString("message", "");
            if (message.equalsIgnoreCase("signup")) {
                btnText.setText("Next");
            } else   if (message.equalsIgnoreCase("setsignup")) {
                btnText.setText("Next");
            } else {
                addPersonRequest = (AddPersonRequest) bundle.getSerializable("object");
                btnText.setText("Submit");
            }
        }
        // Fetched in every mode, although only the signup branches use it.
        userSignUpRequest = UserController.getInstance().getUserSignUpRequest();

        scan_image.setOnClickListener(this);
        next_rl.setOnClickListener(this);
        auto_generate.setOnClickListener(this);

        // setNestedScrollingEnabled is a View method from API 21, hence the version guard.
        if (isAndroid5()) {
            main_cl.setNestedScrollingEnabled(true);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //retrieve scan result
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanningResult != null) {
            //we have a result
            String scanContent = scanningResult.getContents();
            String scanFormat = scanningResult.getFormatName();

            // Null or empty contents mean the scanner closed without a code, which is reported as
            // cancelled.
            if (scanContent != null && !scanContent.isEmpty()) {
                processScannedData(scanContent);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(),
                        "Scan Cancelled", Toast.LENGTH_SHORT);
                toast.show();
            }

        } else {
            Toast toast = Toast.makeText(getApplicationContext(),
                    "No scan data received!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Sets the toolbar title but makes the expanded title colour transparent, so the text shows
     * only once the toolbar collapses.
     */
    private void setupCollapsingToolbar() {

        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbar.setTitle("Scan Aadhar card");
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

    }

    /**
     * True on API 21 (Lollipop) and above; onCreate uses it to guard the nested-scrolling call.
     */
    public static boolean isAndroid5() {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Picks one of three signup endpoints by the CHECK login type stored in preferences. FB and
     * Gmail send the linked social id and username with an empty password, and any other value
     * sends the user's password. Every variant also sends TokenRefresh and the device name. The
     * call is asynchronous, and the progress dialog stays up until onResponse or onFailure cancels
     * it.
     */
    private void UploadUserDetails(UserSignUpRequest userSignUpRequest) {

        progress.setMessage("Loading.....");
        progress.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        SharedPreferences prefs = UhidApp.getInstance().getSharedPreference("UHID");
        String loginType = prefs.getString("CHECK", "");
        String tokenRefresh = prefs.getString("TokenRefresh", "");
        Call<SignupResponse> call;
        // Matching ignores case, so "fb" or "GMAIL" pick the same branch; an empty CHECK falls
        // through to the password upload.
        if (loginType.equalsIgnoreCase("FB")) {
            FacebookDetails facebookDetails = UserController.getInstance().getFacebookDetails();
            call = apiService.UploadUserFB(userSignUpRequest.getFirst_name(), userSignUpRequest.getLast_name(), userSignUpRequest.getEmail(), userSignUpRequest.getMobile_number(), userSignUpRequest.getDob(), "", "Chennai", userSignUpRequest.getState_id(), userSignUpRequest.getCountry_id(), tokenRefresh, UhidApp.getDeviceName(), userSignUpRequest.getAdhar_no(),facebookDetails.getFacebook_id(),facebookDetails.getFacebook_username());
        } else if (loginType.equalsIgnoreCase("Gmail")) {
            GooglePlusDetail googlePlusDetail = UserController.getInstance().getGooglePlusDetail();
            call = apiService.UploadUserGmail(userSignUpRequest.getFirst_name(), userSignUpRequest.getLast_name(), userSignUpRequest.getEmail(), userSignUpRequest.getMobile_number(), userSignUpRequest.getDob(), "", "Chennai", userSignUpRequest.getState_id(), userSignUpRequest.getCountry_id(), tokenRefresh, UhidApp.getDeviceName(), userSignUpRequest.getAdhar_no(),googlePlusDetail.getGoogle_id(),googlePlusDetail.getGoogle_username());
        } else {
            call = apiService.UploadUser(userSignUpRequest.getFirst_name(), userSignUpRequest.getLast_name(), userSignUpRequest.getEmail(), userSignUpRequest.getMobile_number(), userSignUpRequest.getDob(), userSignUpRequest.getPassword(), "Chennai", userSignUpRequest.getState_id(), userSignUpRequest.getCountry_id(), tokenRefresh, UhidApp.getDeviceName(), userSignUpRequest.getAdhar_no());
        }

        call.enqueue(new Callback<SignupResponse>() {
            @Override
            public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    signupResponse = response.body();
                    if (response.body().getIsSuccess()) {
                        ToastUtil.showToast(response.body().getResponseObject());

                        // Both branches store the same user JSON and contact fields; only
                        // setsignup also sets gmailwithlogin to "gmailfb".
                        if (message.equalsIgnoreCase("setsignup")) {
                            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(response.body());
                            editor.putString("UserObj", json);
                            editor.putString("Emailid", userSignUpRequest.getEmail());
                            editor.putString("Mobileno", userSignUpRequest.getMobile_number());
                            editor.putString("gmailwithlogin", "gmailfb");
                            editor.putString("user_type", response.body().getUser_type());
                            editor.commit();
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(response.body());
                            editor.putString("UserObj", json);
                            editor.putString("Emailid", userSignUpRequest.getEmail());
                            editor.putString("Mobileno", userSignUpRequest.getMobile_number());
                            editor.putString("user_type", response.body().getUser_type());
                            editor.commit();
                        }

                        // After an auto-generate tap the screen stays open and shows the returned
                        // UHID, which next_rl later checks. After a scanned-number upload the flow
                        // goes straight to UhidNoActivity.
                        if (isAutogenerate) {
                            edt_autogenerate.setText(response.body().getUHID());
                        } else {
                            Intent intent = new Intent(UhidNoScanActivity.this, UhidNoActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());
                    }

                    Log.d("call", "response" + response.body().getIsSuccess());

                }
            }

            @Override
            public void onFailure(Call<SignupResponse> call, Throwable t) {
                progress.cancel();
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
    }

    /**
     * Adds a person under the logged-in user: the stored UserObj supplies the parent id set on the
     * request and the auth key sent with the call. When UserObj parses to null, nothing is sent
     * and no message appears.
     */
    private void uploadPerson(AddPersonRequest addPersonRequest) {

        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        if (signupResponse != null) {
            addPersonRequest.setParent_id(signupResponse.getUserId());
            progress.setMessage("Loading.....");
            progress.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<LoginResponse> call = apiService.AddPersonDetails(signupResponse.getAuthKey(), addPersonRequest);

            call.enqueue(new Callback<LoginResponse>() {
                             @Override
                             public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                                 progress.cancel();
                                 if (response.body() != null) {

                                     if (response.body().getIsSuccess()) {
                                         // In the profile mode the AddPersonActivity held in its
                                         // static field is finished too, so MyProfileViewActivity
                                         // opens without the add form behind it. Every other
                                         // add-person mode opens UploadActivity.
                                         if(message.equalsIgnoreCase("addfuctionprofile"))
                                         {
                                             AddPersonActivity.addPersonActivity.finish();
                                             ToastUtil.showToast(response.body().getResponseObject());
                                             Intent intent = new Intent(UhidNoScanActivity.this, MyProfileViewActivity.class);
                                             startActivity(intent);
                                             finish();
                                         }
                                         else {
                                             ToastUtil.showToast(response.body().getResponseObject());
                                             Intent intent = new Intent(UhidNoScanActivity.this, UploadActivity.class);
                                             startActivity(intent);
                                             finish();
                                         }
                                     } else {
                                         // On a failed reply a toast appears only for this exact
                                         // server text, compared ignoring case; any other failure
                                         // message shows nothing.
                                         if ("This Adhar no is already registered on UHID".equalsIgnoreCase(response.body().getResponseObject())) {
                                             ToastUtil.showToast(response.body().getResponseObject());
                                         }
                                     }

                                 }
                             }

                             @Override
                             public void onFailure(Call<LoginResponse> call, Throwable t) {
                                 progress.cancel();
                                 ToastUtil.showToast("Something went wrong please try again later");
                             }
                         }

            );
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. Outside the profile mode the code
        // then signs out and opens LoginActivity, so backing out of signup drops the login.
        super.onBackPressed();
        if(!"addfuctionprofile".equalsIgnoreCase(message)) {
            sharepreferenceclear();
            Intent intent = new Intent(UhidNoScanActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }


    /**
     * For FB and Gmail logins it signs out of Firebase and the Facebook LoginManager and blanks
     * CHECK, and for Gmail it also signs out of Google. It then always writes UserObj as the JSON
     * text "null" and blanks CHECK, so a later fromJson of UserObj yields null. Exceptions are
     * only printed, so onBackPressed still navigates.
     */
    private void sharepreferenceclear() {
        try {
            String loginType = UhidApp.getInstance().getSharedPreference("UHID").getString("CHECK", "");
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

                // Uses the client built in intialiseGmail, so sign-out depends on onCreate having
                // run first.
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
     * Requests an ID token for the web client id and the email address. enableAutoManage ties
     * connecting and disconnecting the client to this activity's lifecycle, which is why it is
     * built during onCreate.
     */
    private void intialiseGmail() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    private void GooglesignOut() {
        // The sign-out result callback is empty, so the outcome is neither checked nor reported.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_image:
                isAutogenerate = false;
                // On API 23 and above this only asks for CAMERA with request code 101; the scan
                // starts only if the permission was already granted at the time of the tap.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                101);
                    } else {
                        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
                        // Limits the scanner to QR formats and uses camera 0; the result comes
                        // back through onActivityResult.
                        scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                        scanIntegrator.setPrompt("Scan a Aadharcard QR Code");
                        scanIntegrator.setResultDisplayDuration(500);
                        scanIntegrator.setCameraId(0);  // Use a specific camera of the device
                        scanIntegrator.initiateScan();
                    }
                } else {
                    IntentIntegrator scanIntegrator = new IntentIntegrator(this);
                    scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                    scanIntegrator.setPrompt("Scan a Aadharcard QR Code");
                    scanIntegrator.setResultDisplayDuration(500);
                    scanIntegrator.setCameraId(0);  // Use a specific camera of the device
                    scanIntegrator.initiateScan();
                }
                break;
            case R.id.auto_generate:
                // Sends a blank Aadhar number, and in the signup modes clears the scanned field
                // too. On success a signup upload puts the returned UHID in edt_autogenerate, and
                // an add-person upload navigates away.
                isAutogenerate = true;
                if (message != null) {
                    if (message.equalsIgnoreCase("signup")) {
                        userSignUpRequest.setAdhar_no("");
                        edt_scancode.setText("");
                        UploadUserDetails(userSignUpRequest);
                    }
                    else if (message.equalsIgnoreCase("setsignup")) {

                        userSignUpRequest.setAdhar_no("");
                        edt_scancode.setText("");
                        UploadUserDetails(userSignUpRequest);
                    } else {
                        addPersonRequest.setAdhar_no("");
                        uploadPerson(addPersonRequest);
                    }
                }
                break;
            case R.id.next_rl:


                // The signup and setsignup branches are identical; the upload for the
                // auto-generate path already happened on the auto_generate tap.
                if (message.equalsIgnoreCase("signup")) {

                    // signup Section Api call
                    if (isAutogenerate) {

                        // With auto-generate, next only checks that a UHID came back into
                        // edt_autogenerate, then moves to UhidNoActivity without another upload.
                        if (!edt_autogenerate.getText().toString().equalsIgnoreCase("")) {
                            Intent intent = new Intent(this, UhidNoActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showToast("Generate UHID number");
                        }
                    } else {
                        if (!edt_scancode.getText().toString().equalsIgnoreCase("")) {

                            // Exactly 12 characters are accepted, counted on the untrimmed text: a
                            // 12-digit uid passes, while 11 or 13 characters give the invalid-ID
                            // toast.
                            if (edt_scancode.getText().toString().length() == 12) {
                                userSignUpRequest.setAdhar_no(edt_scancode.getText().toString());
                                UploadUserDetails(userSignUpRequest);

                            } else {
                                ToastUtil.showToast("Please scan valid Aadhar ID");
                            }

                        } else {
                            ToastUtil.showToast(getString(R.string.scanalert));
                        }

                    }

                } else if (message.equalsIgnoreCase("setsignup")) {

                    // signup Section Api call
                    if (isAutogenerate) {

                        if (!edt_autogenerate.getText().toString().equalsIgnoreCase("")) {
                            Intent intent = new Intent(this, UhidNoActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showToast("Generate UHID number");
                        }
                    } else {
                        if (!edt_scancode.getText().toString().equalsIgnoreCase("")) {

                            if (edt_scancode.getText().toString().length() == 12) {
                                userSignUpRequest.setAdhar_no(edt_scancode.getText().toString());
                                UploadUserDetails(userSignUpRequest);

                            } else {
                                ToastUtil.showToast("Please scan valid Aadhar ID");
                            }

                        } else {
                            ToastUtil.showToast(getString(R.string.scanalert));
                        }

                    }



                } else {
                    // In add-person mode after auto_generate, next uploads again with a blank
                    // number, whatever edt_scancode holds.
                    if (isAutogenerate) {
                        if (!edt_scancode.getText().toString().equalsIgnoreCase("")) {

                        }
                        addPersonRequest.setAdhar_no("");
                        uploadPerson(addPersonRequest);
                    } else {
                        if (!edt_scancode.getText().toString().equalsIgnoreCase("")) {

                            if (edt_scancode.getText().toString().length() == 12) {
                                // The number is trimmed only here, after its length has been
                                // checked on the untrimmed text.
                                addPersonRequest.setAdhar_no(edt_scancode.getText().toString().trim());
                                uploadPerson(addPersonRequest);
                            } else {
                                ToastUtil.showToast("Please scan valid Aadhar ID");
                            }

                        } else {
                            ToastUtil.showToast(getString(R.string.scanalert));
                        }
                    }


                }


                break;
        }
    }


    //this method processes the xml of aadhar card
    protected void processScannedData(String scanData) {
        // Reads the QR payload as XML and copies the uid attribute of each PrintLetterBarcodeData
        // start tag into edt_scancode; all other events are only logged. Content that is not XML
        // ends in a catch with a toast. A uid already set before the parse error stays in the
        // field.
        Log.d("ScanData", scanData);
        try {
            XmlPullParserFactory pullParserFactory;
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            // With namespaces off, the tag is matched by its plain name and the attribute is read
            // with a null namespace.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            StringReader reader = new StringReader(scanData);
            parser.setInput(reader);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        Log.d("ScanData", "Start document");
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if ("PrintLetterBarcodeData".equals(name)) {
                            // With no uid attribute this is null; a later matching tag overwrites
                            // an earlier one.
                            String uid = parser.getAttributeValue(null, "uid");
                            edt_scancode.setText(uid);


                        }
                        break;
                    case XmlPullParser.END_TAG:
                        Log.d("ScanData", "End tag " + parser.getName());
                        break;
                    case XmlPullParser.TEXT:
                        Log.d("ScanData", "Text " + parser.getText());
                        break;
                }
                // next() moves to the following event; the loop stops at END_DOCUMENT, or at the
                // first malformed input, which throws into the catch blocks.
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            ToastUtil.showToast("Scan valid Aadhar card number");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast("Scan valid Aadhar card number");
        }
    }
}
