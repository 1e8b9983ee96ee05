/*
 * Runs a sign-up form. It loads countries, and then the states of the chosen country, from the
 * server into two spinners, and it validates each field as the user types. The first valid submit
 * asks the server about the email and then the mobile number, and only success sets the
 * verification flag and builds the request. Sign-ups from India go to a scan screen, with the
 * request kept in UserController. Others are uploaded through a Facebook, Gmail or plain endpoint,
 * chosen by a stored login type. Back navigation signs out of social logins and returns to login.
 */
package com.ralrorix.application.View.login;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ralrorix.application.Utility.Font.FontsUtil;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.request.UserSignUpRequest;
import com.ralrorix.application.model.response.login.CountryList;
import com.ralrorix.application.model.response.login.FacebookDetails;
import com.ralrorix.application.model.response.login.GetCountryListResponse;
import com.ralrorix.application.model.response.login.GetStateListResponse;
import com.ralrorix.application.model.response.login.GooglePlusDetail;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.login.StateList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the date row, the mobile field and the submit button. It is
 * also the Google client's connection-failure listener, whose handler does nothing.
 */
public class SetSignUpActivity extends FragmentActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    private static int SPLASH_TIME_OUT = 1000;
    @Bind(R.id.edt_signup_firstname)
    EditText edt_signup_firstname;
    @Bind(R.id.edt_signup_lastname)
    EditText edt_signup_lastname;
    @Bind(R.id.edt_signup_email)
    EditText edt_signup_email;
    @Bind(R.id.edt_signup_mobileNo)
    EditText edt_signup_mobileNo;
    @Bind(R.id.from_date_rl)
    RelativeLayout from_date_rl;
    @Bind(R.id.spinner_state)
    SearchableSpinner signup_spinner_state_list;
    @Bind(R.id.spinner_country)
    SearchableSpinner signup_spinner_country_list;
    @Bind(R.id.sign_up_button)
    Button sign_up_button;
    @Bind(R.id.checkbox_signup_term)
    CheckBox checkbox_signup_term;
    @Bind(R.id.date_picker_txt)
    TextView date_picker_txt;

    @Bind(R.id.input_layout_firstname)
    TextInputLayout input_layout_firstname;
    @Bind(R.id.input_layout_lastname)
    TextInputLayout input_layout_lastname;
    @Bind(R.id.input_layout_email)
    TextInputLayout input_layout_email;
    @Bind(R.id.input_layout_mobileNo)
    TextInputLayout input_layout_mobileNo;

    /**
     * Holds the last country list body; the spinner itself reads the copy in AllList.
     */
    GetCountryListResponse getCountryListResponse;
    private static final String DATE_PICKER = "Date Picker";
    GoogleApiClient mGoogleApiClient;
    static final int DATE_PICKER_ID = 1111;
    ProgressDialog progress;

    Button btn_submit;
    boolean areCountriesLoaded = false;
    /**
     * These are the backing lists for the two spinners. Index 0 holds the placeholder entry added
     * after each load, so a spinner position maps straight to an index here, and getCountryId or
     * getStateId of that entry gives the id sent to the server.
     */
    List<CountryList> AllList = new ArrayList<CountryList>();
    List<StateList> AllstateList = new ArrayList<StateList>();
    /**
     * Name of the preferences file that is written after an upload and cleared on back press.
     */
    String MY_PREFS_NAME = "UHID";
    SignupResponse signupResponse;
    /**
     * Becomes true only after both server checks pass. Any edit to the email or mobile field sets
     * it back to false, so changed values are checked again on the next submit.
     */
    Boolean verification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setsign_up);
        // Binding must come before the typeface calls below, since those fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);

        input_layout_firstname.setTypeface(FontsUtil.getInputFontType());
        input_layout_lastname.setTypeface(FontsUtil.getInputFontType());
        input_layout_email.setTypeface(FontsUtil.getInputFontType());
        input_layout_mobileNo.setTypeface(FontsUtil.getInputFontType());

        edt_signup_firstname.setTypeface(FontsUtil.getInputFontType());
        edt_signup_lastname.setTypeface(FontsUtil.getInputFontType());
        edt_signup_email.setTypeface(FontsUtil.getInputFontType());
        edt_signup_mobileNo.setTypeface(FontsUtil.getInputFontType());


        // The Google client is built here so that GooglesignOut has a client when back is pressed
        // after a Gmail login.
        intialiseGmail();
        progress = new ProgressDialog(this);
        from_date_rl.setOnClickListener(this);
        sign_up_button.setOnClickListener(this);
        edt_signup_mobileNo.setOnClickListener(this);
        // The ProgressDialog must exist before FetchCountryList runs, because that method shows it
        // straight away.
        FetchCountryList();
        // The state spinner gets an empty adapter until a country is picked, so its
        // getSelectedItem returns null, a case the submit check handles.
        AllstateList = new ArrayList<StateList>();
        areCountriesLoaded = true;
        ArrayAdapter<StateList> dataAdapter = new ArrayAdapter<StateList>(this,
                R.layout.spinner_item, AllstateList);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        signup_spinner_state_list.setAdapter(dataAdapter);

        signup_spinner_country_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                if (!signup_spinner_country_list.getSelectedItem().toString().equalsIgnoreCase("Country *")) {
                    // The 'Country *' placeholder is skipped. For a real choice, the spinner
                    // position indexes AllList directly and the matching states are fetched. That
                    // fetch replaces the state adapter, which clears any earlier state choice, and
                    // focus then moves to the mobile field.
                    int pos = signup_spinner_country_list.getSelectedItemPosition();
                    String countryId = AllList.get(pos).getCountryId();
                    FetchStateList(countryId);
                    requestFocus(edt_signup_mobileNo);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        com.ralrorix.application.View.basicview.TextView HyperLink = (com.ralrorix.application.View.basicview.TextView) findViewById(R.id.txt_hyper);
        Html.fromHtml("<U>I have read and agree to the Terms & Conditions</u>");
        // Only the 'Terms & Conditions' part is coloured and underlined, but a tap anywhere on the
        // text opens TermsAndConditions.
        HyperLink.setText(Html.fromHtml("I have read and agree to the <font color=\"#60C1D7\"><U>Terms & Conditions</u></font>"));
        HyperLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(SetSignUpActivity.this, TermsAndConditions.class);
                startActivity(intent);
            }
        });
        // Prefilling must come after binding. textListener is attached after it, so the prefilled
        // text does not trigger the validators.
        loadLayouts();
        setupCollapsingToolbar();
        textListener();

        edt_signup_firstname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's Next action the field is validated so that its error shows.
                // Returning false keeps the default focus move.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isValidateFirstName()) {
                    }
                }
                return false;
            }
        });


        edt_signup_lastname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same Next-action check as above, for the last-name field.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isValidateLastName()) {
                    }
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.from_date_rl:
                callDatePickerDialog();
                break;
            case R.id.edt_signup_mobileNo:
                isValidateMobileNumber();
                break;
            case R.id.sign_up_button:
                // Read up front for the ten-character check in the India branch below.
                String MobileNo = edt_signup_mobileNo.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure: first name, last
                // name, date of birth, email, country, state, mobile number, then the terms box.
                // Each failure either sets an error on its input layout or shows a toast.
                if (isValidateFirstName()) {
                    if (isValidateLastName()) {
                        if (TextUtils.isEmpty(date_picker_txt.getText().toString().trim())) {
                            ToastUtil.showToast(getString(R.string.signup_dob_Error));
                        } else {
                            if (isValidateEmailID()) {
                                // This is null only before a list has loaded. The placeholder at
                                // index 0 is no choice either.
                                if (signup_spinner_country_list.getSelectedItem() == null || signup_spinner_country_list.getSelectedItem().toString().equalsIgnoreCase("Country *")) {
                                    ToastUtil.showToast(getString(R.string.signup_country_Error));

                                } else {

                                    if (signup_spinner_state_list.getSelectedItem() == null || signup_spinner_state_list.getSelectedItem().toString().equalsIgnoreCase("State *")) {
                                        ToastUtil.showToast(getString(R.string.signup_state_Error));

                                    } else {

                                        if (isValidateMobileNumber()) {

                                            if (!checkbox_signup_term.isChecked()) {

                                                ToastUtil.showToast(getString(R.string.signup_terms_Error));

                                            } else {

                                                // With unverified values, the two server checks run
                                                // first and end in SignUp on success. Once
                                                // verification is true, SignUp is called directly,
                                                // and for India only when the mobile number has
                                                // exactly ten characters.
                                                if (!verification) {

                                                    CheckValidationEmail(edt_signup_email.getText().toString());

                                                } else if (signup_spinner_country_list.getSelectedItem().toString().equalsIgnoreCase("India")) {

                                                    if (MobileNo.length() != 10) {

                                                        input_layout_mobileNo.setError(getString(R.string.signup_mobileNo_Error));
                                                        requestFocus(edt_signup_mobileNo);

                                                    } else {

                                                        SignUp();

                                                    }
                                                } else {

                                                    SignUp();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * This is the first of two chained server checks. Success starts CheckValidationphone; a
     * refusal shows the server text and focuses the email field. A null body only closes the
     * dialog, a network failure also says so; both leave verification false, so the next tap
     * repeats the checks.
     */
    private void CheckValidationEmail(String check) {

        progress.setMessage("Loading.....");
        progress.show();

        // A new ApiInterface proxy is created from the shared ApiClient for each request.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<LoginResponse> call = apiService.CheckMail(check);


        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progress.cancel();

                if (response.body() != null) {
                    if (response.body().getIsSuccess()) {
                        CheckValidationphone(edt_signup_mobileNo.getText().toString());
                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());
                        requestFocus(edt_signup_email);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.cancel();
                ToastUtil.showToast("Something went wrong please try again later");
                Log.e("GG", t.toString());
            }
        });


    }

    /**
     * Second server check, started only from a successful email check. Success sets verification
     * and calls SignUp at once. A refusal shows the server text and focuses the mobile field. A
     * null body only closes the dialog, and a network failure shows a generic toast.
     */
    private void CheckValidationphone(String check) {
        progress.setMessage("Loading.....");
        progress.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<LoginResponse> call = apiService.CheckMobileNumber(check);

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progress.cancel();

                if (response.body() != null) {
                    if (response.body().getIsSuccess()) {
                        verification = true;
                        SignUp();
                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());
                        requestFocus(edt_signup_mobileNo);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.cancel();
                ToastUtil.showToast("Something went wrong please try again later");
                Log.e("GG", t.toString());

            }
        });
    }


    /**
     * Loads countries once, from onCreate. The adapter is set only when the body is non-null. On
     * failure the error is only logged and the country spinner has no adapter, so submit shows the
     * country error.
     */
    private void FetchCountryList() {
        progress.setMessage("Loading.....");
        // Nothing in this class resets this, and the same dialog object is reused, so every later
        // loading dialog here also ignores the back key.
        progress.setCancelable(false);
        progress.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetCountryListResponse> call = apiService.GetCountryList();

        call.enqueue(new Callback<GetCountryListResponse>() {
            @Override
            public void onResponse(Call<GetCountryListResponse> call, Response<GetCountryListResponse> response) {
                progress.cancel();

                if (response.body() != null) {
                    Log.d("GGG", "GGGGGkk" + response.body().getCountryList().size());

                    getCountryListResponse = response.body();
                    AllList = new ArrayList<CountryList>();

                    // A null slot is added and then replaced by the 'Country *' entry, so the
                    // placeholder sits at index 0 and the server's countries start at 1. For
                    // example, with 3 countries the list holds 4 entries, and spinner position 2
                    // is the second country.
                    AllList.add(null);

                    CountryList countryList = new CountryList();
                    countryList.setName("Country *");

                    AllList.set(0, countryList);
                    AllList.addAll(getCountryListResponse.getCountryList());


                    ArrayAdapter<CountryList> dataAdapter = new ArrayAdapter<CountryList>(SetSignUpActivity.this,
                            R.layout.spinner_item, AllList);

                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    signup_spinner_country_list.setAdapter(dataAdapter);

                }
            }

            @Override
            public void onFailure(Call<GetCountryListResponse> call, Throwable t) {
                progress.cancel();

                Log.e("GG", t.toString());

            }
        });
    }


    /**
     * Called by the country listener for each real selection. A fresh list is built the same way
     * as the country list, with 'State *' at index 0, and a new adapter replaces the old one. If
     * the call fails, the earlier state adapter stays in place.
     */
    private void FetchStateList(String countryId) {
        progress.setMessage("Loading.....");
        progress.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetStateListResponse> call = apiService.GetStateList(countryId);

        call.enqueue(new Callback<GetStateListResponse>() {
            @Override
            public void onResponse(Call<GetStateListResponse> call, Response<GetStateListResponse> response) {
                progress.cancel();

                if (response.body() != null) {
                    Log.d("GGG", "GGGGGkk" + response.body().getStateList().size());

                    GetStateListResponse getstateListResponse = response.body();
                    AllstateList = new ArrayList<StateList>();
                    AllstateList.clear();

                    AllstateList.add(null);

                    StateList stateList = new StateList();
                    stateList.setName("State *");
                    AllstateList.set(0, stateList);

                    AllstateList.addAll(getstateListResponse.getStateList());


                    ArrayAdapter<StateList> dataAdapter = new ArrayAdapter<StateList>(SetSignUpActivity.this,
                            R.layout.spinner_item, AllstateList);

                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    signup_spinner_state_list.setAdapter(dataAdapter);

                }
            }

            @Override
            public void onFailure(Call<GetStateListResponse> call, Throwable t) {
                progress.cancel();

                Log.e("GG", t.toString());
            }
        });
    }


    /**
     * The fragment is a static class, so the framework can re-create it; it writes the chosen date
     * back into the activity that shows it.
     */
    void callDatePickerDialog() {
        DialogFragment picker = new DatePickerFragment();
        picker.show(getFragmentManager(), DATE_PICKER);
    }

    /**
     * Empty, so a failed Google connection reported through enableAutoManage has no effect on this
     * screen.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Builds the request from the trimmed fields and the API date. Both spinner positions are
     * mapped to ids through AllList and AllstateList, and the request is stored in the
     * UserController singleton before the branch.
     */
    private void SignUp() {
        UserSignUpRequest userSignUpRequest = new UserSignUpRequest();
        userSignUpRequest.setFirst_name(edt_signup_firstname.getText().toString().trim());
        userSignUpRequest.setLast_name(edt_signup_lastname.getText().toString().trim());
        // Only DatePickerFragment sets apiDateText, in the same step that fills the on-screen
        // date, which submit has already required.
        userSignUpRequest.setDob(apiDateText.toString().trim());
        userSignUpRequest.setEmail(edt_signup_email.getText().toString().trim());
        userSignUpRequest.setMobile_number(edt_signup_mobileNo.getText().toString().trim());


        int pos = signup_spinner_country_list.getSelectedItemPosition();
        String countryId = AllList.get(pos).getCountryId();
        userSignUpRequest.setCountry_id(countryId);


        int statePos = signup_spinner_state_list.getSelectedItemPosition();
        String stateId = AllstateList.get(statePos).getStateId();
        userSignUpRequest.setState_id(stateId);

        UserController.getInstance().setUserSignUpRequest(userSignUpRequest);

        // India is matched by the displayed country text, ignoring case. That branch hands the
        // request on through UserController with a 'setsignup' extra instead of uploading it here.
        if (signup_spinner_country_list.getSelectedItem().toString().equalsIgnoreCase("India")) {
            Intent intent = new Intent(SetSignUpActivity.this, UhidNoScanActivity.class);
            intent.putExtra("message", "setsignup");
            startActivity(intent);
        } else {

            UploadUserDetails(userSignUpRequest);
        }
    }


    /**
     * Holds the date in year-month-day order for the server. DatePickerFragment writes it, and it
     * stays empty until a date is chosen.
     */
    public String apiDateText = "";

    /**
     * Prefills the form from a stored Facebook or Google profile, and Facebook wins when both
     * exist. The source is recorded in gmailfb for onBackPressed.
     */
    public void loadLayouts() {

        FacebookDetails facebookDetails = UserController.getInstance().getFacebookDetails();
        GooglePlusDetail googlePlusDetail = UserController.getInstance().getGooglePlusDetail();

        if (facebookDetails != null) {

            // The name is split on single spaces. Only a result of exactly two parts fills both
            // name fields, so a one- or three-word name goes whole into the first-name field and
            // the last name stays empty.
            String[] split_name = facebookDetails.getFacebook_username().split(" ");

            if (split_name.length == 2) {
                edt_signup_firstname.setText(split_name[0]);
                edt_signup_lastname.setText(split_name[1]);
            } else {
                edt_signup_firstname.setText(facebookDetails.getFacebook_username());
            }
            edt_signup_email.setText(facebookDetails.getFacebook_mail());

            gmailfb = "fb";

            // The email field stays editable only when Facebook gave no address. A Google address
            // always locks the field.
            if (edt_signup_email.getText().toString().equalsIgnoreCase("")) {
                edt_signup_email.setEnabled(true);
            } else {
                edt_signup_email.setEnabled(false);
            }


        } else if (googlePlusDetail != null) {

            String[] split_name = googlePlusDetail.getGoogle_username().split(" ");

            if (split_name.length == 2) {
                edt_signup_firstname.setText(split_name[0]);
                edt_signup_lastname.setText(split_name[1]);
            } else {

                edt_signup_firstname.setText(googlePlusDetail.getGoogle_username());
            }
            edt_signup_email.setText(googlePlusDetail.getMail_id());
            edt_signup_email.setEnabled(false);

            gmailfb = "gmail";
        }

    }

    private void setupCollapsingToolbar() {
        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbar.setTitle("Setup Your UHID");
        // With a transparent expanded title, the title is seen only once the toolbar collapses.
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Being static, the class keeps no reference to the activity. It reaches the activity through
     * getActivity, which must be a SetSignUpActivity.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * These are filled with today's date each time the dialog is built.
         */
        int year, month, day;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // If building the dialog throws, this null is what gets returned.
            DatePickerDialog datePicker = null;
            try {
                // Use the current date as the default date in the picker
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                // Create a new instance of DatePickerDialog and return it
                datePicker = new DatePickerDialog(getActivity(), this, year, month, day);

                // Capping the picker at the current time keeps a date of birth out of the future.
                datePicker.getDatePicker().setMaxDate(c.getTimeInMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return datePicker;
        }

        /**
         * DatePicker months are zero-based, hence the +1. Months 0 to 8 get a leading zero; on
         * screen days never do. For example, 5 March 1990 arrives as (1990, 2, 5) and gives the
         * display text "5-03-1990" and apiDateText "1990-03-05", while November gives "1990-11-05". The on-screen
         * field is set last, so if anything above throws, the visible date stays unchanged.
         */
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            try {
                String mSelectedDateText;
                if (selectedMonth <= 8) {
                    mSelectedDateText = selectedDay + "-" + "0" + (selectedMonth + 1) + "-" + selectedYear;
                    ((SetSignUpActivity) getActivity()).apiDateText = selectedYear + "-" + "0" + (selectedMonth + 1) + "-" + (selectedDay < 10 ? "0" : "") + selectedDay;


                } else {
                    mSelectedDateText = selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear;
                    ((SetSignUpActivity) getActivity()).apiDateText = selectedYear + "-" + (selectedMonth + 1) + "-" + (selectedDay < 10 ? "0" : "") + selectedDay;
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String mCurrentDate = df.format(Calendar.getInstance().getTime());
                df.parse(mSelectedDateText);
                df.parse(mCurrentDate);

                ((SetSignUpActivity) getActivity()).date_picker_txt.setText(mSelectedDateText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the request for non-India sign-ups. The 'CHECK' value in the UHID preferences,
     * compared ignoring case, picks the endpoint. 'FB' and 'Gmail' add the social id and username
     * from UserController and pass an empty string where the plain call passes the password. Any
     * other value, including empty, uses the plain call. Every call also sends the stored refresh
     * token and the device name.
     */
    private void UploadUserDetails(final UserSignUpRequest userSignUpRequest) {
        progress.setMessage("Loading.....");
        progress.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SignupResponse> call;

        SharedPreferences prefs = UhidApp.getInstance().getSharedPreference("UHID");

        String loginType = prefs.getString("CHECK", "");
        String tokenRefresh = prefs.getString("TokenRefresh", "");


        if (loginType.equalsIgnoreCase("FB")) {

            FacebookDetails facebookDetails = UserController.getInstance().getFacebookDetails();


            call = apiService.UploadUserFB(userSignUpRequest.getFirst_name(), userSignUpRequest.getLast_name(), userSignUpRequest.getEmail(), userSignUpRequest.getMobile_number(),
                    userSignUpRequest.getDob(), "", "Chennai", userSignUpRequest.getState_id(), userSignUpRequest.getCountry_id(),
                    tokenRefresh, UhidApp.getDeviceName(), userSignUpRequest.getAdhar_no(), facebookDetails.getFacebook_id(), facebookDetails.getFacebook_username());


        } else if (loginType.equalsIgnoreCase("Gmail")) {

            GooglePlusDetail googlePlusDetail = UserController.getInstance().getGooglePlusDetail();


            call = apiService.UploadUserGmail(userSignUpRequest.getFirst_name(), userSignUpRequest.getLast_name(), userSignUpRequest.getEmail(), userSignUpRequest.getMobile_number(),
                    userSignUpRequest.getDob(), "", "Chennai", userSignUpRequest.getState_id(), userSignUpRequest.getCountry_id(),
                    tokenRefresh, UhidApp.getDeviceName(), userSignUpRequest.getAdhar_no(), googlePlusDetail.getGoogle_id(), googlePlusDetail.getGoogle_username());

        } else {

            call = apiService.UploadUser(userSignUpRequest.getFirst_name(), userSignUpRequest.getLast_name(), userSignUpRequest.getEmail(), userSignUpRequest.getMobile_number(),
                    userSignUpRequest.getDob(), userSignUpRequest.getPassword(), "Chennai", userSignUpRequest.getState_id(), userSignUpRequest.getCountry_id(),
                    tokenRefresh, UhidApp.getDeviceName(), userSignUpRequest.getAdhar_no());

        }


        call.enqueue(new Callback<SignupResponse>() {
            @Override
            public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                progress.cancel();

                if (response.body() != null) {

                    // The body is stored as JSON, with the email, mobile number and user type,
                    // whether or not the server reports success. Only success moves on to
                    // UhidNoActivity; a refusal just shows the server message.
                    signupResponse = response.body();
                    SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                    Gson gson = new Gson();

                    String json = gson.toJson(response.body());
                    editor.putString("UserObj", json);
                    editor.putString("Emailid", userSignUpRequest.getEmail());
                    editor.putString("Mobileno", userSignUpRequest.getMobile_number());
                    editor.putString("gmailwithlogin", "gmailfb");
                    editor.putString("user_type", response.body().getUser_type());
                    // commit writes synchronously, so the values are in place before
                    // UhidNoActivity starts.
                    editor.commit();
                    if (response.body().getIsSuccess()) {

                        ToastUtil.showToast(response.body().getResponseObject());
                        Intent intent = new Intent(SetSignUpActivity.this, UhidNoActivity.class);
                        startActivity(intent);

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


    //Text watcher

    private void textListener() {

        // Each field gets its own watcher that remembers the field, so onTextChanged can pick the
        // matching validator.
        edt_signup_firstname.addTextChangedListener(new MyTextWatcher(edt_signup_firstname));
        edt_signup_lastname.addTextChangedListener(new MyTextWatcher(edt_signup_lastname));
        edt_signup_email.addTextChangedListener(new MyTextWatcher(edt_signup_email));
        edt_signup_mobileNo.addTextChangedListener(new MyTextWatcher(edt_signup_mobileNo));

    }

    /**
     * Revalidates on every keystroke. Changes to the email or mobile field also clear
     * verification, so the server checks run again.
     */
    private class MyTextWatcher implements TextWatcher {
        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.edt_signup_firstname:
                    isValidateFirstName();
                    break;
                case R.id.edt_signup_lastname:
                    isValidateLastName();
                    break;
                case R.id.edt_signup_email:
                    verification = false;
                    isValidateEmailID();
                    break;
                case R.id.edt_signup_mobileNo:
                    verification = false;
                    isValidateMobileNumber();
                    break;
            }
        }

        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Shared by the watcher, the Next action and submit. An empty or whitespace-only name sets the
     * layout error and pulls focus back to the field; otherwise the error is cleared. Returns
     * whether the name can be used.
     */
    private boolean isValidateFirstName() {

        if (edt_signup_firstname.getText().toString().trim().isEmpty()) {

            input_layout_firstname.setError(getString(R.string.signup_first_name_Error));
            requestFocus(edt_signup_firstname);
            return false;

        } else {

            input_layout_firstname.setError(null);
        }
        return true;
    }


    /**
     * Same rule as isValidateFirstName, applied to the last-name field.
     */
    private boolean isValidateLastName() {

        if (edt_signup_lastname.getText().toString().trim().isEmpty()) {

            input_layout_lastname.setError(getString(R.string.signup_last_name_Error));
            requestFocus(edt_signup_lastname);
            return false;

        } else {

            input_layout_lastname.setError(null);
        }
        return true;
    }


    /**
     * After trimming, only exactly ten digits pass, since the length checks agree with the
     * pattern. For example '9876543210' passes, while '98765 43210' and '+919876543210' fail.
     * Empty and malformed input share the same message.
     */
    private boolean isValidateMobileNumber() {

        final String isValidateMobileNumberOrNot = "\\d{10}";
        String MobileNumber = edt_signup_mobileNo.getText().toString().trim();

        if (MobileNumber.isEmpty()) {

            input_layout_mobileNo.setError(getString(R.string.signup_mobileNo_Error));
            requestFocus(edt_signup_mobileNo);
            return false;

        } else if (MobileNumber.matches(isValidateMobileNumberOrNot) && MobileNumber.length() <= 10
                && (MobileNumber.length() >= 10)) {

            input_layout_mobileNo.setError(null);

        } else {
            input_layout_mobileNo.setError(getString(R.string.signup_mobileNo_Error));
            requestFocus(edt_signup_mobileNo);
            return false;
        }
        return true;
    }


    private boolean isValidateEmailID() {

        String mEmailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
        String mGetEmailID = edt_signup_email.getText().toString().trim();

        if (mGetEmailID.isEmpty()) {

            input_layout_email.setError(getString(R.string.signup_email_Error));
            requestFocus(edt_signup_email);
            return false;

        } else if (!mGetEmailID.matches(mEmailPattern)) {

            input_layout_email.setError(getString(R.string.signup_email_Error));
            requestFocus(edt_signup_email);
            return false;

        } else {
            input_layout_email.setError(null);
        }
        return true;
    }

    /**
     * The soft keyboard is forced visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Requests an ID token and the email. enableAutoManage ties the client's connect and
     * disconnect to this activity's lifecycle.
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

    /**
     * Only logs the result, and nothing waits for it.
     */
    private void GooglesignOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {

                        Log.d("staus", status.toString());
                    }
                });
    }

    /**
     * Set by loadLayouts to 'fb' or 'gmail' and read by onBackPressed, ignoring case. It stays
     * empty when neither profile exists.
     */
    public String gmailfb = "";

    /**
     * super runs first. For a social login, both Firebase and Facebook are then signed out and
     * 'CHECK' is cleared, with a Google sign-out added for Gmail. Every path then opens
     * LoginActivity and finishes. An exception here is printed, and the remaining steps are
     * skipped.
     */
    public void onBackPressed() {
        super.onBackPressed();
        try {

            if (gmailfb.equalsIgnoreCase("FB")) {
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();

                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putString("CHECK", "");
                editor.commit();

            } else if (gmailfb.equalsIgnoreCase("Gmail")) {
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();

                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putString("CHECK", "");
                editor.commit();
                GooglesignOut();


            }

            Intent intent = new Intent(SetSignUpActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
