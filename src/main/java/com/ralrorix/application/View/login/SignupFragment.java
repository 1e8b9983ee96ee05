/*
 * Runs a sign-up form: it loads country and state lists from the server into two spinners, checks
 * each field as the user types, and on submit has the server check the e-mail and mobile number
 * before building a UserSignUpRequest. Field checks share state through fragment fields:
 * isValidatePassword refreshes checkPassword, which isValidateRetypePassword reads, and
 * emailAndMobileVerified decides whether a submit first runs the CheckValidationEmail then
 * CheckValidationphone chain or goes straight to SignUp. SignUp stores the request in
 * UserController; for India it opens the scan screen, and for other countries it posts the details
 * through UploadUserDetails. The date of birth comes from the nested DatePickerFragment, which
 * finds this fragment by tag and writes apiDateText and date_picker_txt.
 */
package com.ralrorix.application.View.login;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
 * Signup and UHID number created
 */
public class SignupFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = SignupFragment.class.getSimpleName();
    /**
     * Holds the last country-list body, set in FetchCountryList's onResponse.
     */
    GetCountryListResponse getCountryListResponse;
    /**
     * Holds the last body returned by the upload call in UploadUserDetails.
     */
    SignupResponse signupResponse;
    /**
     * One dialog shared by every request method: each one sets a message and shows it, and each
     * callback cancels it. It is created in onCreateView, and every request method calls it
     * directly.
     */
    ProgressDialog progress;
    @Bind(R.id.confirmpassword_rl)
    RelativeLayout confirmpassword_rl;

    @Bind(R.id.password_rl)
    RelativeLayout password_rl;

    Button btn_submit;
    /**
     * ButterKnife.bind fills these fields in onCreateView. Each one also gets a MyTextWatcher in
     * textListener that reruns its check on every change.
     */
    @Bind(R.id.edt_signup_firstname) EditText edt_signup_firstname;
    @Bind(R.id.edt_signup_lastname) EditText edt_signup_lastname;
    @Bind(R.id.edt_signup_email) EditText edt_signup_email;
    @Bind(R.id.edt_signup_mobileNo) EditText edt_signup_mobileNo;
    @Bind(R.id.edt_signup_password) EditText edt_signup_password;
    @Bind(R.id.edt_signup_confirm) EditText edt_signup_confirm;

    /**
     * Each layout shows the error text for its EditText. The validators set that text on failure
     * and clear it with null on success.
     */
    @Bind(R.id.input_layout_firstname) TextInputLayout input_layout_firstname;
    @Bind(R.id.input_layout_lastname) TextInputLayout input_layout_lastname;
    @Bind(R.id.input_layout_email) TextInputLayout input_layout_email;
    @Bind(R.id.input_layout_mobileNo) TextInputLayout input_layout_mobileNo;
    @Bind(R.id.input_layout_password) TextInputLayout input_layout_password;
    @Bind(R.id.input_layout_confirm) TextInputLayout input_layout_confirm;

    public String compareValue = "India";
    int valuepos1 = 0;
    int value1 = 1;
    @Bind(R.id.from_date_rl)RelativeLayout from_date_rl;
    /**
     * In each spinner the first adapter entry is a placeholder, "Country *" or "State *". The
     * submit path treats that placeholder as no choice.
     */
    @Bind(R.id.spinner_state) SearchableSpinner signup_spinner_state_list;
    @Bind(R.id.spinner_country) SearchableSpinner signup_spinner_country_list;
    /**
     * Becomes true the first time setUserVisibleHint sees the page visible, so later visibility
     * changes do not fetch countries again.
     */
    boolean areCountriesLoaded = false;
    /**
     * Refers to the full-screen dialog that OpenAlertDialognote builds and its close button
     * dismisses.
     */
    Dialog dialog;
    /**
     * Lists countries in spinner order. Index 0 is a placeholder that holds only a name, so a
     * spinner position indexes this list directly.
     */
    List<CountryList> AllList = new ArrayList<>();
    /**
     * Lists states in the same layout as AllList, with the "State *" placeholder at index 0. It is
     * rebuilt on each state response.
     */
    List<StateList> AllstateList = new ArrayList<>();

    @Bind(R.id.sign_up_button) Button sign_up_button;
    @Bind(R.id.checkbox_signup_term) CheckBox checkbox_signup_term;
    @Bind(R.id.date_picker_txt) TextView date_picker_txt;
    @Bind(R.id.main_l) LinearLayout main_l;

    /**
     * Holds the trimmed password as last read by isValidatePassword. isValidateRetypePassword
     * compares against this copy, not against the live field.
     */
    private String checkPassword = "";
    /**
     * Set to true by a successful "Mail" check in CheckValidation. While it is true, the password
     * field's focus listener stops checking the e-mail against the server again.
     */
    boolean ismailverified = false;
    boolean isMobileVerified = false;

    static final int DATE_PICKER_ID = 1111;
    /**
     * Names the preferences file that SignUp and the UploadUserDetails callback write to.
     */
    String MY_PREFS_NAME = "UHID";
    private int year;
    private int month;
    private int day;
    /**
     * Holds the date of birth in year-month-day form, written by DatePickerFragment.onDateSet and
     * sent as dob by SignUp. It stays null until a date is picked; submit refuses an empty
     * date_picker_txt.
     */
    String apiDateText;
    /**
     * Becomes true only when CheckValidationphone's server check succeeds; the next submit then
     * skips the server checks. Editing the e-mail or mobile field sets it back to false, and so
     * does each SignUp.
     */
    Boolean emailAndMobileVerified = false;
    /**
     * Serves two roles: the argument key that carries this fragment's tag to the picker, and the
     * tag the picker dialog is shown under.
     */
    private static final String DATE_PICKER = "Date Picker";

    public SignupFragment() {
        // Required empty public constructor
    }

    /**
     * When attached with a network, it starts the country fetch at once; without a network it only
     * shows a toast.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (UhidApp.getInstance().isNetworkAvailable()) {
            // A NullPointerException while starting the request is caught and printed, so the
            // attach still completes.
            try {
                FetchCountryList();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast(getString(R.string.netconnection));
        }
    }

    /**
     * Inflates the form, binds the views, then wires the listeners. bind has to come first because
     * every later step reads a bound field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        ButterKnife.bind(this, view);
        // clearField runs before textListener adds the watchers, so resetting the texts here does
        // not trigger any validation errors.
        clearField();
        input_layout_firstname.setTypeface(FontsUtil.getInputFontType());
        input_layout_lastname.setTypeface(FontsUtil.getInputFontType());
        input_layout_email.setTypeface(FontsUtil.getInputFontType());
        input_layout_mobileNo.setTypeface(FontsUtil.getInputFontType());
        input_layout_password.setTypeface(FontsUtil.getInputFontType());
        input_layout_confirm.setTypeface(FontsUtil.getInputFontType());

        edt_signup_firstname.setTypeface(FontsUtil.getInputFontType());
        edt_signup_lastname.setTypeface(FontsUtil.getInputFontType());
        edt_signup_email.setTypeface(FontsUtil.getInputFontType());
        edt_signup_mobileNo.setTypeface(FontsUtil.getInputFontType());
        edt_signup_confirm.setTypeface(FontsUtil.getInputFontType());
        edt_signup_password.setTypeface(FontsUtil.getInputFontType());

        com.ralrorix.application.View.basicview.TextView HyperLink = (com.ralrorix.application.View.basicview.TextView) view.findViewById(R.id.txt_hyper);
        Html.fromHtml("<U>I have read and agree with the Terms and Conditions</u>");
        // The HTML gives the terms phrase a colour and an underline. The whole TextView opens
        // TermsAndConditions when tapped, not just that phrase.
        HyperLink.setText(Html.fromHtml("I have read and agree with the <font color=\"#60C1D7\"><U>Terms and Conditions</u></font>"));
        HyperLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TermsAndConditions.class);
                startActivity(intent);
            }
        });
        // The dialog is created here, after the activity exists, because it needs the activity as
        // its context.
        progress = new ProgressDialog(getActivity());

        // Both views route into this fragment's onClick, which tells them apart by view id.
        from_date_rl.setOnClickListener(this);
        sign_up_button.setOnClickListener(this);
        textListener();

        // Any choice except the placeholder does four things: it takes the country id from AllList
        // at the same position, hides the soft keyboard, loads that country's states and enables
        // the mobile field. For example, position 3 reads AllList.get(3), the third country the
        // server sent. Choosing the placeholder disables the mobile field.
        signup_spinner_country_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                String item = signup_spinner_country_list.getSelectedItem().toString();
                if (item.equalsIgnoreCase("Country *") == false) {
                    int pos = signup_spinner_country_list.getSelectedItemPosition();
                    countryId = AllList.get(pos).getCountryId();
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    FetchStateList(countryId);
                    edt_signup_mobileNo.setEnabled(true);

                } else {
                    edt_signup_mobileNo.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Pressing Next only shows or clears the first-name error. Returning false lets the
        // keyboard action go on, so focus still moves to the next field.
        edt_signup_firstname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isValidateLastName()) {

                    }
                }
                return false;
            }
        });


        // When the e-mail field gains focus without a date of birth, a reminder toast appears. It
        // does not block input.
        edt_signup_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if(TextUtils.isEmpty(date_picker_txt.getText().toString().trim())) {
                        ToastUtil.showToast(getString(R.string.signup_dob_Error));
                    }
                }
            }
        });


        // Next on the e-mail field runs the local format check, and only a well-formed address
        // goes to the server "Mail" check.
        edt_signup_email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isValidateEmailID()) {
                        CheckValidation(edt_signup_email.getText().toString(), "Mail");
                    }
                }
                return false;
            }
        });


        // Next on the mobile field checks for exactly ten digits before asking the server whether
        // the number is taken.
        edt_signup_mobileNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isValidateMobileNumber()) {
                        CheckValidation(edt_signup_mobileNo.getText().toString(), "Mobile");

                    }
                }
                return false;
            }
        });

        // On focus, the mobile field is disabled while no real country is chosen. This listener
        // compares the spinner's own selectedItem field, while the submit path uses
        // getSelectedItem().
        edt_signup_mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.e(TAG, "onFocusChange hasFocus " + hasFocus);
                if (hasFocus) {
                    if (signup_spinner_country_list.getSelectedItem() != null && signup_spinner_country_list != null) {
                        Log.d("Login", "Spinner choosed");
                        if (signup_spinner_country_list.selectedItem.equalsIgnoreCase("Country *")) {
                            ToastUtil.showToast(getString(R.string.signup_country_Error));
                            edt_signup_mobileNo.setEnabled(false);
                        } else {
                            edt_signup_mobileNo.setEnabled(true);
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.signup_country_Error));
                        edt_signup_mobileNo.setEnabled(false);
                    }
                }
            }
        });

        // If the e-mail has not passed the server check yet, giving the password field focus
        // checks it again, provided the field is non-empty and well formed. On success
        // CheckValidation moves focus back to this password field.
        edt_signup_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (!ismailverified) {
                        if (!edt_signup_email.getText().toString().equalsIgnoreCase("")) {
                            if (isValidateEmailID()) {
                                CheckValidation(edt_signup_email.getText().toString(), "Mail");
                            }
                        }
                    }
                }
            }
        });

        // Next on the password field only refreshes checkPassword and the length error; focus
        // still moves on.
        edt_signup_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isValidatePassword()) {

                    }
                }
                return false;
            }
        });

        // Next on the confirmation field shows either the empty error or the mismatch error, or
        // clears it.
        edt_signup_confirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isValidateRetypePassword()) {

                    }
                }
                return false;
            }
        });


        // Focusing the confirmation field revalidates the password first, so checkPassword holds
        // the current password before any confirmation text is compared with it.
        edt_signup_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                    if(isValidatePassword()){
                    }
                }
            }
        });


        return view;
    }

    private void OpenAlertDialognote(String des) {
        // Initialising a message dialog
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.teamandcondition);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width and height
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        ImageView dialogButtonCancel = (ImageView) dialog.findViewById(R.id.iv_close);
        com.ralrorix.application.View.basicview.TextView txt_des = (com.ralrorix.application.View.basicview.TextView) dialog.findViewById(R.id.txt_des);

        txt_des.setText(des);

        // Setting the dialog listeners
        dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Display the dialog
        dialog.show();
    }


    /**
     * The submit branch checks in a fixed order and stops at the first failure: network, first
     * name, last name, date of birth, e-mail format, password, confirmation, country, state. Once
     * all of these pass, it either starts the server chain or, if that chain has already
     * succeeded, checks the mobile number and the terms box and calls SignUp.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.from_date_rl:
                callDatePickerDialog();
                break;
            case R.id.sign_up_button:
                // The number is read before any check so the India length test below can use the
                // trimmed text.
                String MobileNo = edt_signup_mobileNo.getText().toString().trim();
                if (!UhidApp.getInstance().isNetworkAvailable()) {
                    ToastUtil.showToast(getString(R.string.netconnection));
                    return;
                }
                if (!isValidateFirstName()) {
                    return;
                } else if (!isValidateLastName()) {
                    return;
                } else if(TextUtils.isEmpty(date_picker_txt.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.signup_dob_Error));
                    return;
                }else if (!isValidateEmailID()) {
                    return;
                } else if (!isValidatePassword()) {
                    return;
                } else if (isValidateRetypePassword()) {
                    if (signup_spinner_country_list.getSelectedItem() != null) {
                        if (!signup_spinner_country_list.getSelectedItem().toString().equalsIgnoreCase("Country *")) {
                            if (signup_spinner_state_list.getSelectedItem() != null) {
                                if (!signup_spinner_state_list.getSelectedItem().toString().equalsIgnoreCase("State *")) {
                                    // If the server checks have not passed yet, the e-mail and
                                    // mobile server checks start here. SignUp then runs from
                                    // CheckValidationphone's callback, not from this method.
                                    if (emailAndMobileVerified == false) {
                                        CheckValidationEmail(edt_signup_email.getText().toString());
                                    } else {
                                        if (isValidateMobileNumber()) {
                                            // For India the trimmed number must also be exactly 10
                                            // characters long.
                                            if (signup_spinner_country_list.getSelectedItem().toString().equalsIgnoreCase("India")) {
                                                if (MobileNo.length() != 10) {
                                                    input_layout_mobileNo.setError(getString(R.string.signup_mobileNo_Error));
                                                    requestFocus(edt_signup_mobileNo);
                                                    return;
                                                }
                                            }
                                            if (checkbox_signup_term.isChecked() == true) {
                                                SignUp();
                                            } else {
                                                ToastUtil.showToast(getString(R.string.signup_terms_Error));
                                                return;
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(getString(R.string.signup_state_Error));
                                    return;
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.signup_state_Error));
                                return;
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.signup_country_Error));
                            return;
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.signup_country_Error));
                        return;
                    }
                } else {
                    // The confirmation failed. The empty case keeps the signup_confirm_Error text,
                    // while a mismatch replaces the message isValidateRetypePassword set with
                    // signup_confirm_Error1.
                    String mRetypePassword = edt_signup_confirm.getText().toString().trim();
                    if (mRetypePassword.isEmpty()) {
                        input_layout_confirm.setError(getString(R.string.signup_confirm_Error));
                        requestFocus(edt_signup_confirm);
                        return;
                    } else {
                        input_layout_confirm.setError(getString(R.string.signup_confirm_Error1));
                        requestFocus(edt_signup_confirm);
                        return;
                    }
                }
                break;
        }
    }

    /**
     * Uses the activity's framework FragmentManager because DatePickerFragment extends
     * android.app.DialogFragment, not the support class. The picker gets this fragment's tag, by
     * which it finds the sign-up page again, also after the activity is re-created.
     */
    void callDatePickerDialog() {
        DialogFragment picker = new DatePickerFragment();
        Bundle arguments = new Bundle();
        arguments.putString(DATE_PICKER, getTag());
        picker.setArguments(arguments);
        picker.show(getActivity().getFragmentManager(), DATE_PICKER);
    }

    /**
     * Static, so the framework can re-create it; onDateSet writes apiDateText and date_picker_txt
     * of the sign-up page whose tag it was given.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        /**
         * Filled with today's date in onCreateDialog and used as the picker's starting date.
         */
        int year;
        int month;
        int day;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // If building the dialog throws, the exception is printed and null is returned.
            DatePickerDialog datePicker = null;
            try {
                // Use the current date as the default date in the picker
                final Calendar c = Calendar.getInstance();
                 year = c.get(Calendar.YEAR);
                 month = c.get(Calendar.MONTH);
                 day = c.get(Calendar.DAY_OF_MONTH);

                // Create a new instance of DatePickerDialog and return it
                datePicker = new DatePickerDialog(getActivity(), this, year, month, day);
                // Capping the picker at the current moment rules out a birth date in the future.
                datePicker.getDatePicker().setMaxDate(c.getTimeInMillis());
            } catch (Exception e){
                e.printStackTrace();
            }
            return datePicker;
        }

        /**
         * monthOfYear is zero-based, and months before October get a leading zero, as do days
         * before the 10th for the server. Day 15,
         * monthOfYear 2, year 1990 gives "15-03-1990" on screen and "1990-03-15" for the server.
         * monthOfYear 10 gives "15-11-1990" and "1990-11-15".
         */
        @Override
        public void onDateSet(DatePicker view, int year1, int monthOfYear, int dayOfMonth) {
            // Any exception is caught and printed. That includes the case where no SignupFragment
            // has the stored tag, which makes the first write to signup throw and leaves the form
            // unchanged.
            try {
                SignupFragment signup = (SignupFragment) ((FragmentActivity) getActivity()).getSupportFragmentManager()
                        .findFragmentByTag(getArguments().getString(DATE_PICKER));
                String mSelectedDateText;
                if (monthOfYear <= 8) {
                    mSelectedDateText = dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year1;
                    signup.apiDateText = year1 + "-" + "0" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
                } else {
                    mSelectedDateText = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year1;
                    signup.apiDateText = year1 + "-" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String mCurrentDate = df.format(Calendar.getInstance().getTime());
                df.parse(mSelectedDateText);
                df.parse(mCurrentDate);
                signup.date_picker_txt.setText(mSelectedDateText);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The country id of the last real country chosen in the spinner, which is passed to
     * FetchStateList.
     */
    String countryId;

    /**
     * GetCountryList Fetch API call
     */
    private void FetchCountryList(){
        try {
            progress.setMessage("Loading.....");
            progress.show();
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GetCountryListResponse> call = apiService.GetCountryList();
            call.enqueue(new Callback<GetCountryListResponse>() {
                @Override
                public void onResponse(Call<GetCountryListResponse> call, Response<GetCountryListResponse> response) {
                    progress.cancel();
                    // A response without a body leaves the spinner and AllList as they were; only
                    // the progress dialog closes.
                    if (response.body() != null) {
                        getCountryListResponse = response.body();
                        // The list is rebuilt on each response: a CountryList named "Country *"
                        // sits at index 0 and the server list follows. So 50 countries give 51
                        // entries, and spinner position n maps to AllList.get(n).
                        AllList = new ArrayList<>();
                        AllList.add(null);
                        CountryList countryList = new CountryList();
                        countryList.setName("Country *");
                        AllList.set(0, countryList);
                        AllList.addAll(getCountryListResponse.getCountryList());
                        // country list added
                        ArrayAdapter<CountryList> dataAdapter = new ArrayAdapter<CountryList>(getActivity(), R.layout.spinner_item, AllList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        signup_spinner_country_list.setAdapter(dataAdapter);
                    }
                }

                @Override
                public void onFailure(Call<GetCountryListResponse> call, Throwable t) {
                    // A failed request only logs and closes the dialog; the spinner keeps its
                    // previous adapter.
                    progress.cancel();
                    Log.e("GG",t.toString());
                }
            });

        } catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Check Email or Mobile Value is exist or not
     * @param check - Mobile No or Email ID
     * @param Tofrom - Mobile or Mail
     */
    private void CheckValidation(String check, final String Tofrom){
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<LoginResponse> call;
        // Any Tofrom other than "Mail", ignoring case, checks the mobile number.
        if (Tofrom.equalsIgnoreCase("Mail")) {
            call = apiService.CheckMail(check);
        } else {
            call = apiService.CheckMobileNumber(check);
        }
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    // On success, a mail check marks ismailverified and moves focus to the
                    // password field. A mobile check marks isMobileVerified and puts the password
                    // hint text into the password layout's error slot.
                    if(response.body().getIsSuccess()){
                        if(Tofrom.equalsIgnoreCase("Mail")){
                            ismailverified = true;
                            requestFocus(edt_signup_password);
                        } else {
                            isMobileVerified = true;
                            input_layout_password.setError("Password (6 or more characters)");
                        }
                    } else{
                        // A rejected value shows the server's message and puts focus back on the
                        // field that was checked. A body-less response only closes the dialog.
                        ToastUtil.showToast(response.body().getResponseObject());
                        if (Tofrom.equalsIgnoreCase("Mail")) {
                            input_layout_email.setError(getString(R.string.signup_email_Error));
                            requestFocus(edt_signup_email);
                        } else {
                            requestFocus(edt_signup_mobileNo);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.cancel();
                Log.e("GG",t.toString());
            }
        });
    }


    public int valuepos = 1;

    /**
     * Check Email Value is exist or not
     * @param check - Email ID
     */
    private void CheckValidationEmail(String check){
        progress.setMessage("Loading.....");
        progress.show();
        Call<LoginResponse> call = ApiClient.getClient().create(ApiInterface.class).CheckMail(check);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    if(response.body().getIsSuccess()){
                        CheckValidationphone(edt_signup_mobileNo.getText().toString());
                    } else{
                        ToastUtil.showToast(response.body().getResponseObject());
                        input_layout_email.setError(getString(R.string.signup_email_Error));
                        requestFocus(edt_signup_email);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.cancel();
                Log.e("GG",t.toString());
            }
        });
    }

    public int spinnervalue = 0;

    /**
     * Check Mobile Value is exist or not
     * @param check - MobileNo
     */
    private void CheckValidationphone(String check){
        // Second step of the submit chain. Success sets emailAndMobileVerified before the terms
        // check, so an unticked box leaves emailAndMobileVerified true for the next submit.
        progress.setMessage("Loading.....");
        progress.show();

        Call<LoginResponse> call = ApiClient.getClient().create(ApiInterface.class).CheckMobileNumber(check);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    if(response.body().getIsSuccess()){
                        emailAndMobileVerified = true;
                        if (checkbox_signup_term.isChecked() == false) {
                            ToastUtil.showToast(getString(R.string.signup_terms_Error));
                            return;
                        } else {
                            SignUp();
                        }
                    } else {
                        // When the number is rejected the chain stops with emailAndMobileVerified
                        // still false, so the next submit runs both server checks again.
                        ToastUtil.showToast(response.body().getResponseObject());
                        input_layout_mobileNo.setError(getString(R.string.signup_mobileNo_Error));
                        requestFocus(edt_signup_mobileNo);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.cancel();
                Log.e("GG",t.toString());
            }
        });
    }

    /**
     * GetStateList Fetch API call
     * @param countryId - Country Id
     */
    private void FetchStateList(String countryId){
        // Uses this fragment's own connectivity check rather than UhidApp's. Without a network
        // nothing happens, not even a toast.
        if (isNetworkAvailable()) {
            progress.setMessage("Loading.....");
            progress.show();
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GetStateListResponse> call = apiService.GetStateList(countryId);
            call.enqueue(new Callback<GetStateListResponse>() {
                @Override
                public void onResponse(Call<GetStateListResponse> call, Response<GetStateListResponse> response) {
                    progress.cancel();
                    if (response.body() != null) {
                        Log.d("GGG", "GGGGGkk" + response.body().getStateList().size());
                        GetStateListResponse getstateListResponse = response.body();
                        // Uses the same layout as AllList: "State *" at index 0 and the server
                        // states after it. SignUp relies on this to read the state id by spinner
                        // position.
                        AllstateList = new ArrayList<>();
                        AllstateList.clear();
                        AllstateList.add(null);
                        StateList stateList = new StateList();
                        stateList.setName("State *");
                        AllstateList.set(0, stateList);
                        AllstateList.addAll(getstateListResponse.getStateList());


                        ArrayAdapter<StateList> dataAdapter = new ArrayAdapter<StateList>(getActivity(), R.layout.spinner_item, AllstateList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        signup_spinner_state_list.setAdapter(dataAdapter);
                    } else {
                        // A response without a body keeps the old state list and only shows the
                        // connection toast.
                        ToastUtil.showToast(" Please check your internet connection");
                    }
                }

                @Override
                public void onFailure(Call<GetStateListResponse> call, Throwable t) {
                    progress.cancel();
                    Log.e("GG",t.toString());
                }
            });
        }
    }

    /**
     * Returns true only for an active network that reports itself as connected. It needs an
     * attached activity to reach the system service.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Each time the page becomes visible, the host activity's toolbar is set up, so the host must
     * be a LoginActivity. Only the first visible call fetches countries and gives the state
     * spinner an adapter. That adapter wraps the current AllstateList, which holds no entries
     * unless states were already loaded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            ((LoginActivity)getActivity()).setupCollapsingToolbar();
            // load the data
            if (!areCountriesLoaded) {
                FetchCountryList();
                areCountriesLoaded = true;

                ArrayAdapter<StateList> dataAdapter = new ArrayAdapter<StateList>(getActivity(), R.layout.spinner_item, AllstateList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                signup_spinner_state_list.setAdapter(dataAdapter);
            }
        }

    }

    /**
     * Sign Up: stores the request and either continues to the UHID scan or uploads the user details
     */
    private void SignUp(){
        // Builds the request from the trimmed fields and stores it in UserController before
        // branching. Country and state ids come from spinner positions, which line up with AllList
        // and AllstateList because both keep the placeholder at index 0. Clearing
        // emailAndMobileVerified makes the next submit run the server checks again.
        emailAndMobileVerified = false;
        // Writes an empty "CHECK" entry to the preferences file. commit writes it synchronously,
        // so the value is stored before this method goes on.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("CHECK", "");
        editor.commit();
        final UserSignUpRequest userSignUpRequest = new UserSignUpRequest();
        userSignUpRequest.setFirst_name(edt_signup_firstname.getText().toString().trim());
        userSignUpRequest.setLast_name(edt_signup_lastname.getText().toString().trim());
        // This value comes only from DatePickerFragment.onDateSet; submit has already required a
        // date in date_picker_txt.
        userSignUpRequest.setDob(apiDateText);
        userSignUpRequest.setEmail(edt_signup_email.getText().toString().trim());
        userSignUpRequest.setMobile_number(edt_signup_mobileNo.getText().toString().trim());
        userSignUpRequest.setPassword(edt_signup_password.getText().toString().trim());
        // The spinner position reads the id straight out of the lists, so the placeholder at index
        // 0 must stay in both lists for the positions to line up.
        int pos = signup_spinner_country_list.getSelectedItemPosition();
        String country_idValue = AllList.get(pos).getCountryId();
        userSignUpRequest.setCountry_id(country_idValue);
        int statePos = signup_spinner_state_list.getSelectedItemPosition();
        String state_idValue = AllstateList.get(statePos).getStateId();
        userSignUpRequest.setState_id(state_idValue);
        UserController.getInstance().setUserSignUpRequest(userSignUpRequest);

        // India clears the form and opens UhidNoScanActivity with "message" set to "signup". The
        // request stored in UserController carries the details from there. Any other country
        // uploads directly.
        if (signup_spinner_country_list.getSelectedItem().toString().equalsIgnoreCase("India")) {
            // Setting each field to empty fires its MyTextWatcher, so the validators run again on
            // the empty texts.
            edt_signup_firstname.setText("");
            edt_signup_lastname.setText("");
            edt_signup_email.setText("");
            edt_signup_mobileNo.setText("");
            edt_signup_confirm.setText("");
            edt_signup_password.setText("");
            date_picker_txt.setText("");
            signup_spinner_country_list.setSelection(0);
            signup_spinner_state_list.setSelection(0);
            checkbox_signup_term.setChecked(false);
            Intent intent = new Intent(getActivity(), UhidNoScanActivity.class);
            intent.putExtra("message", "signup");
            startActivity(intent);
        } else {
            UploadUserDetails(userSignUpRequest);
        }
    }

    /**
     * UploadUserDetails API response
     * @param userSignUpRequest SignUp Request Field
     */
    private void UploadUserDetails(final UserSignUpRequest userSignUpRequest){
        progress.setMessage("Loading.....");
        progress.show();
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);


        // Login type and token are read from the preferences object UhidApp returns for the same
        // name.
        final SharedPreferences prefs = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME);
        String loginType = prefs.getString("CHECK", "");
        String TokenRefresh = prefs.getString("TokenRefresh","");
        Call<SignupResponse> call;
        // The "CHECK" value, ignoring case, picks one of three calls. "FB" and "Gmail" send an
        // empty password along with the social id and name held in UserController. Any other
        // value, including an empty one, sends the typed password. All three send the fixed city
        // "Chennai", the stored TokenRefresh and the device name.
        if (loginType.equalsIgnoreCase("FB")){
            FacebookDetails facebookDetails = UserController.getInstance().getFacebookDetails();
            call = apiService.UploadUserFB(
                    userSignUpRequest.getFirst_name(),
                    userSignUpRequest.getLast_name(),
                    userSignUpRequest.getEmail(),
                    userSignUpRequest.getMobile_number(),
                    userSignUpRequest.getDob(),
                    "",
                    "Chennai",
                    userSignUpRequest.getState_id(),
                    userSignUpRequest.getCountry_id(),
                    TokenRefresh,
                    UhidApp.getDeviceName(),
                    userSignUpRequest.getAdhar_no(),
                    facebookDetails.getFacebook_id(),
                    facebookDetails.getFacebook_username()
            );
        } else if (loginType.equalsIgnoreCase("Gmail")){
            GooglePlusDetail googlePlusDetail = UserController.getInstance().getGooglePlusDetail();
            call = apiService.UploadUserGmail(
                    userSignUpRequest.getFirst_name(),
                    userSignUpRequest.getLast_name(),
                    userSignUpRequest.getEmail(),
                    userSignUpRequest.getMobile_number(),
                    userSignUpRequest.getDob(),
                    "",
                    "Chennai",
                    userSignUpRequest.getState_id(),
                    userSignUpRequest.getCountry_id(),
                    TokenRefresh,
                    UhidApp.getDeviceName(),
                    userSignUpRequest.getAdhar_no(),
                    googlePlusDetail.getGoogle_id(),
                    googlePlusDetail.getGoogle_username()
            );
        } else{
            call = apiService.UploadUser(
                    userSignUpRequest.getFirst_name(),
                    userSignUpRequest.getLast_name(),
                    userSignUpRequest.getEmail(),
                    userSignUpRequest.getMobile_number(),
                    userSignUpRequest.getDob(),
                    userSignUpRequest.getPassword(),
                    "Chennai",
                    userSignUpRequest.getState_id(),
                    userSignUpRequest.getCountry_id(),
                    TokenRefresh,
                    UhidApp.getDeviceName(),
                    userSignUpRequest.getAdhar_no()
            );
        }
        call.enqueue(new Callback<SignupResponse>() {
            @Override
            public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                progress.cancel();
                // Needs both a body and an attached activity, because success writes preferences
                // through getActivity() and starts an activity. Otherwise the response is dropped
                // after the dialog closes.
                if (response.body() != null && getActivity() != null) {
                    signupResponse = response.body();
                    if (response.body().getIsSuccess()) {
                        ToastUtil.showToast(response.body().getResponseObject());
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        // Stores the whole response as JSON under "UserObj", with the e-mail and
                        // mobile beside it, then clears the form and opens UhidNoActivity. A
                        // rejection only shows the server's message.
                        editor.putString("UserObj", json);
                        editor.putString("Emailid", userSignUpRequest.getEmail());
                        editor.putString("Mobileno", userSignUpRequest.getMobile_number());
                        editor.commit();
                        edt_signup_firstname.setText("");
                        edt_signup_lastname.setText("");
                        edt_signup_email.setText("");
                        edt_signup_mobileNo.setText("");
                        edt_signup_confirm.setText("");
                        edt_signup_password.setText("");
                        date_picker_txt.setText("");
                        signup_spinner_country_list.setSelection(0);
                        signup_spinner_state_list.setSelection(0);
                        checkbox_signup_term.setChecked(false);
                        Intent intent = new Intent(getActivity(), UhidNoActivity.class);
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
                // Network or parsing failures show a fixed retry toast; the form keeps its
                // contents.
                ToastUtil.showToast("Something went wrong please try again later");
            }
        });
    }

    /**
     * Resets every input and both spinners to their first entry. It is called before the watchers
     * are attached, so it raises no field errors.
     */
    private void clearField(){
        edt_signup_firstname.getText().clear();
        edt_signup_lastname.getText().clear();
        edt_signup_email.getText().clear();
        edt_signup_mobileNo.getText().clear();
        edt_signup_confirm.getText().clear();
        edt_signup_password.getText().clear();
        date_picker_txt.setText("");
        signup_spinner_country_list.setSelection(0);
        signup_spinner_state_list.setSelection(0);
        checkbox_signup_term.setChecked(false);
    }

    /**
     * Attaches one watcher per text field; the view each watcher holds picks which validator it
     * runs.
     */
    private void textListener(){
        edt_signup_firstname.addTextChangedListener(new MyTextWatcher(edt_signup_firstname));
        edt_signup_lastname.addTextChangedListener(new MyTextWatcher(edt_signup_lastname));
        edt_signup_email.addTextChangedListener(new MyTextWatcher(edt_signup_email));
        edt_signup_password.addTextChangedListener(new MyTextWatcher(edt_signup_password));
        edt_signup_confirm.addTextChangedListener(new MyTextWatcher(edt_signup_confirm));
        edt_signup_mobileNo.addTextChangedListener(new MyTextWatcher(edt_signup_mobileNo));
    }

    /**
     * Every isValidate method follows the same contract. On failure it sets the layout error,
     * focuses the field with the keyboard and returns false. On success it clears the error with
     * null and returns true. Text is trimmed first, so input that is only whitespace counts as
     * empty.
     */
    private boolean isValidateFirstName() {
        if (edt_signup_firstname.getText().toString().trim().isEmpty()) {
            input_layout_firstname.setError(getString(R.string.signup_first_name_Error));
            requestFocus(edt_signup_firstname);
            return false;
        } else {
            input_layout_firstname.setError(null);
            return true;
        }
    }

    private boolean isValidateLastName() {
        if (edt_signup_lastname.getText().toString().trim().isEmpty()) {
            input_layout_lastname.setError(getString(R.string.signup_last_name_Error));
            requestFocus(edt_signup_lastname);
            return false;
        } else {
            input_layout_lastname.setError(null);
            return true;
        }
    }

    private boolean isValidateEmailID() {
        // The pattern needs one or more letters, digits, dots, underscores or hyphens, then an @,
        // then labels separated by dots, ending in a part made only of letters. A value with no
        // dot after the @, or with a plus sign anywhere, fails.
        String mEmailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
        String mGetEmailID = edt_signup_email.getText().toString().trim();
        if (mGetEmailID.isEmpty()) {
            input_layout_email.setError(getString(R.string.signup_email_Error_empty));
            requestFocus(edt_signup_email);
            return false;
        } else if (!mGetEmailID.matches(mEmailPattern)) {
            input_layout_email.setError(getString(R.string.signup_email_Error));
            requestFocus(edt_signup_email);
            return false;
        } else {
            input_layout_email.setError(null);
            return true;
        }
    }

    private boolean isValidatePassword() {
        // checkPassword is updated before the checks, even when the password turns out invalid, so
        // the confirmation check always compares against the latest text.
        checkPassword = edt_signup_password.getText().toString().trim();
        Log.v("checkPassword","isValidatePassword");
        if (edt_signup_password.getText().toString().trim().isEmpty()) {
            Log.v("checkPassword","isValidatePassword");
            input_layout_password.setError(getString(R.string.signup_password_Error));
            requestFocus(edt_signup_password);
            return false;
        } else if (edt_signup_password.getText().toString().trim().length() < 6) {
            input_layout_password.setError(getString(R.string.signup_password_Error_length));
            requestFocus(edt_signup_password);
            return false;
        } else {
            input_layout_password.setError(null);
            return true;
        }
    }

    private boolean isValidateRetypePassword() {
        String mRetypePassword  = edt_signup_confirm.getText().toString().trim();
        Log.v("checkPassword","isValidateRetypePassword");
        Log.i("length",checkPassword.length()+"");
        Log.i("length",mRetypePassword.length()+"");
        if (mRetypePassword.isEmpty()) {
            Log.v("checkPassword","isValidateRetypePassword");
            input_layout_confirm.setError(getString(R.string.signup_confirm_Error));
            requestFocus(edt_signup_confirm);
            return false;
        } else if (!checkPassword.equals(mRetypePassword) || checkPassword.length() < mRetypePassword.length() || checkPassword.length() > mRetypePassword.length()) {
            Log.v("checkPassword","isValidateRetypePassword");
            input_layout_confirm.setError("Password does not match");
            requestFocus(edt_signup_confirm);
            return false;
        } else {
            input_layout_confirm.setError(null);
            return true;
        }
    }

    private boolean isValidateMobileNumber() {
        // Accepts exactly ten digits. "1234567890" passes, while "12345 67890" fails because of
        // the inner space, and so does a leading plus sign.
        String isValidateMobileNumberOrNot = "\\d{10}";
        String MobileNumber = edt_signup_mobileNo.getText().toString().trim();
        if (MobileNumber.isEmpty()) {
            input_layout_mobileNo.setError(getString(R.string.signup_mobileNo_Error));
            requestFocus(edt_signup_mobileNo);
            return false;
        } else if (!MobileNumber.matches(isValidateMobileNumberOrNot) || MobileNumber.length() > 10 || MobileNumber.length() < 10) {
            input_layout_mobileNo.setError(getString(R.string.signup_mobileNo_Error));
            requestFocus(edt_signup_mobileNo);
            return false;
        } else {
            input_layout_mobileNo.setError(null);
            return true;
        }
    }

    private class MyTextWatcher implements TextWatcher {
        /**
         * The field this watcher is attached to; its id picks the validator in onTextChanged.
         */
        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Validation runs on every change, so errors appear and clear as the user types. The
            // e-mail and mobile cases also reset emailAndMobileVerified, so a changed value goes
            // through the server checks on the next submit.
            switch (view.getId()) {
                case R.id.edt_signup_firstname:
                    isValidateFirstName();
                    break;

                case R.id.edt_signup_lastname:
                    isValidateLastName();
                    break;

                case R.id.edt_signup_email:
                    emailAndMobileVerified = false;
                    isValidateEmailID();
                    break;

                case R.id.edt_signup_mobileNo:
                    emailAndMobileVerified = false;
                    isValidateMobileNumber();
                    break;

                case R.id.edt_signup_password:
                    isValidatePassword();
                    break;
                case R.id.edt_signup_confirm:
                    isValidateRetypePassword();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Focuses the view and asks for the soft keyboard. SHOW_IMPLICIT is only a request, so the
     * keyboard may stay hidden. Needs an attached activity.
     */
    private void requestFocus(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
