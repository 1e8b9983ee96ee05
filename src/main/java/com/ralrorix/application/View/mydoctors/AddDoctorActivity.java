/*
 * Lets the user add a new doctor or edit a stored one, with a photo, and sends the form to the
 * server. Countries are fetched first, and each spinner selection fetches the next level: a
 * country fetches its states, a state fetches its cities, and every successful city load reloads
 * the specialities. In edit mode (EDIT 1) the text fields are prefilled from the UserController
 * doctor at Position, and the same chain selects the stored country, state, city and speciality by
 * name, then loads the stored picture. Saving validates locally, asks the server about the email
 * and mobile number as needed, then posts an add or edit request.
 */
package com.ralrorix.application.View.mydoctors;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.Utility.Utility;
import com.ralrorix.application.Utility.crop.CropImage;
import com.ralrorix.application.Utility.crop.InternalStorageContentProvider;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.View.login.SearchableSpinner;
import com.ralrorix.application.View.myinsurance.LoadImageTask;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.request.AddMyDoctorsRequest;
import com.ralrorix.application.model.response.login.CountryList;
import com.ralrorix.application.model.response.login.GetCountryListResponse;
import com.ralrorix.application.model.response.login.GetStateListResponse;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.login.StateList;
import com.ralrorix.application.model.response.mydoctors.CityList;
import com.ralrorix.application.model.response.mydoctors.DoctorsInnerList;
import com.ralrorix.application.model.response.mydoctors.GetCityListResponse;
import com.ralrorix.application.model.response.mydoctors.MyDoctorsListInner;
import com.ralrorix.application.model.response.mydoctors.SpecialistInner;
import com.ralrorix.application.model.response.mydoctors.SpecialistResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the LoadImageTask listener, whose onImageLoaded and onError callbacks end the
 * picture load started by UpdateEdit.
 */
public class AddDoctorActivity extends AppCompatActivity implements View.OnClickListener, LoadImageTask.Listener {
    @Bind(R.id.edt_signup_firstname)
    EditText edt_signup_firstname;
    @Bind(R.id.edt_lastname)
    EditText edt_lastname;
    @Bind(R.id.signup_spinner_country_list)
    SearchableSpinner signup_spinner_country_list;
    @Bind(R.id.signup_spinner_state_list)
    SearchableSpinner signup_spinner_state_list;
    @Bind(R.id.spinner_city_list)
    SearchableSpinner spinner_city_list;
    @Bind(R.id.spinner_type_speciality)
    SearchableSpinner spinner_type_speciality;
    @Bind(R.id.edtPhoneNo)
    EditText edtPhoneNo;
    @Bind(R.id.edt_mobileNo)
    EditText edt_mobileNo;
    @Bind(R.id.edt_email)
    EditText edt_email;
    @Bind(R.id.edt_hospital)
    EditText edt_hospital;
    @Bind(R.id.edt_website)
    EditText edt_website;
    @Bind(R.id.input_layout_firstname)
    TextInputLayout input_layout_firstname;
    @Bind(R.id.input_layout_lastname)
    TextInputLayout input_layout_lastname;
    @Bind(R.id.input_layout_PhoneNo)
    TextInputLayout input_layout_PhoneNo;
    @Bind(R.id.input_layout_mobileNo)
    TextInputLayout input_layout_mobileNo;
    @Bind(R.id.input_layout_email)
    TextInputLayout input_layout_email;
    @Bind(R.id.input_layout_hospital)
    TextInputLayout input_layout_hospital;
    @Bind(R.id.input_layout_website)
    TextInputLayout input_layout_website;
    @Bind(R.id.txt_cancel)
    TextView txt_cancel;
    @Bind(R.id.txt_upload)
    TextView txt_upload;
    @Bind(R.id.image_profile)
    ImageView image_profile;
    @Bind(R.id.header_txt)
    TextView header_txt;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    List<DoctorsInnerList> doctorsInnerLists = new ArrayList<>();
    /**
     * Speciality spinner data. Index 0 is a "Speciality *" placeholder with no id, so spinner
     * position i maps to element i.
     */
    List<SpecialistInner> specialistInnerList = new ArrayList<>();
    /**
     * Index of the doctor being edited in UserController's doctor list; read from the intent and
     * used only when EDIT is 1.
     */
    int Position;
    GetCountryListResponse getCountryListResponse;
    /**
     * Remembers which dialog item was chosen, so onRequestPermissionsResult can start it once
     * permission is granted.
     */
    private String userChoosenTask;
    boolean isCropped;
    /**
     * Request codes for startActivityForResult; onActivityResult tells the camera result (0) and
     * the gallery result (1) apart by them.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1, GALLERY_KITKAT_INTENT_CALLED = 2;
    /**
     * Base64 image sent as userfile; it stays empty until a picture is captured, picked, or
     * reloaded in edit mode.
     */
    private String encoded = "";
    AddMyDoctorsRequest addMyDoctorsRequest;
    /**
     * 1 means edit mode, taken from the intent's EDIT extra; any other value, 0 by default, means
     * add mode.
     */
    int EDIT = 0;
    /** Set once editDoctor has filled the form, so later list reloads keep the user's changes. */
    boolean editLoaded = false;
    /**
     * One dialog shared by all network steps; each step shows it and its callback cancels or
     * dismisses it.
     */
    ProgressDialog progress;
    /**
     * Copy of UserController's doctor list, read in onCreate and read again when countries arrive
     * in edit mode.
     */
    private List<MyDoctorsListInner> myDoctorsListInners = new ArrayList<>();
    Boolean verification = false;
    int valuepos = 0;
    int value = 1;
    int valuepos1 = 0;
    int selectedPosition = 1;
    int citypos = 1;
    int valuecity = 0;
    int specialityPosition = 1;
    int valuepos3 = 0;
    public final static String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Single scratch file: the camera writes to it, a gallery pick is copied into it, and
     * CropImage reads it through the image-path extra.
     */
    private File mFileTemp;
    String stateid = "";
    /**
     * Country spinner data with a "Country *" placeholder at 0. Adapter positions index straight
     * into this list, so its order must match what the adapter shows.
     */
    List<CountryList> AllList = new ArrayList<>();
    /**
     * State spinner data. FetchStateList replaces both this list and the adapter together, which
     * keeps spinner positions and list indexes aligned.
     */
    List<StateList> AllstateList = new ArrayList<>();
    /**
     * City spinner data with a "City *" placeholder at 0; FetchCityList refills it in place and
     * sets a new adapter on it.
     */
    List<CityList> Morecitylist = new ArrayList<>();

    String[] schemes = {"http", "https"};

    /**
     * Tells the email check's callback whether a mobile check must run before saving.
     */
    Boolean phonenumbernotempty = false;
    File file1;
    public Uri originalUri1;
    public Uri picUri;
    /**
     * Request code for the crop screen; onActivityResult sends this result to
     * onCaptureImageResult.
     */
    final int CROP_PIC = 2;
    public String picturePath = "";

    /**
     * The setup order matters. ButterKnife.bind must run after setContentView so the fields exist.
     * textListener is attached before the edit prefill, so setting stored text runs the same
     * validators. loadSpinners gives the state and city spinners a placeholder before any server
     * list arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_doctor);
        ButterKnife.bind(this);
        // Both extras default to 0, so a plain launch means add mode with Position 0.
        EDIT = getIntent().getIntExtra("EDIT", 0);
        Position = getIntent().getIntExtra("Position", 0);
        progress = new ProgressDialog(this);
        txt_upload.setOnClickListener(this);
        txt_cancel.setOnClickListener(this);
        image_profile.setOnClickListener(this);
        // Without a network, only the text prefill below happens. No list is fetched, so the
        // country and speciality spinners stay empty and state and city show only their
        // placeholders.
        if (UhidApp.getInstance().isNetworkAvailable()) {
            FetchCountryList();
        } else {
            ToastUtil.showToast(getString(R.string.netconnection));
        }
        textListener();
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        loadSpinners();
        // Choosing a real country fetches its states; the spinner position indexes AllList
        // directly because the adapter is backed by it. Choosing the placeholder disables the
        // mobile field, which the focus listener also enforces.
        signup_spinner_country_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, final long id) {
                if (!signup_spinner_country_list.getSelectedItem().toString().equalsIgnoreCase("Country *")) {
                    int pos = (signup_spinner_country_list.getSelectedItemPosition());
                    String countryId = AllList.get(pos).getCountryId();
                    FetchStateList(countryId);
                    edt_mobileNo.setEnabled(true);

                } else {
                    edt_mobileNo.setEnabled(false);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Programmatic selections reach this listener too. In edit mode, the stored state chosen
        // by FetchStateList arrives here, and the chain continues by fetching its cities. Choosing
        // the placeholder does nothing.
        signup_spinner_state_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, final long id) {
                if (!signup_spinner_state_list.getSelectedItem().toString().equalsIgnoreCase("State *")) {
                    int pos = (signup_spinner_state_list.getSelectedItemPosition());
                    String StateId = AllstateList.get(pos).getStateId();
                    Log.d("StateId", StateId);
                    FetchCityList(StateId);
                    edt_mobileNo.setEnabled(true);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Blocks mobile entry until a real country is chosen: on focus, it shows a toast and
        // disables the field when the country is missing or still the placeholder.
        edt_mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (signup_spinner_country_list.getSelectedItem() == null || signup_spinner_country_list == null) {
                        ToastUtil.showToast(getString(R.string.selectcountry));
                        edt_mobileNo.setEnabled(false);
                    } else {
                        Log.d("Login", "Spinner choosed");
                        if (signup_spinner_country_list.getSelectedItem().toString().equalsIgnoreCase("Country *")) {
                            Log.d("Login", "Country choosed");
                            ToastUtil.showToast(getString(R.string.selectcountry));
                            edt_mobileNo.setEnabled(false);
                        } else {
                            Log.d("Login", "Country not choosed");
                            edt_mobileNo.setEnabled(true);

                        }

                    }

                }
            }
        });

        // Validates on the keyboard's Next action. Returning false leaves the action unconsumed,
        // so the system still handles it whatever the result.
        edt_signup_firstname.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isValidateFirstName()) {

                    }
                }
                return false;
            }
        });
        edt_lastname.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isValidateLastName()) {

                    }
                }
                return false;
            }
        });
        edt_hospital.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isValidateHospital()) {

                    }
                }
                return false;
            }
        });

        toolbar.getContentInsetStart();
        setSupportActionBar(toolbar);
        // The back arrow starts the doctor list activity and finishes this one, rather than only
        // closing this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                Intent intent = new Intent(AddDoctorActivity.this, MyDoctorsListActivity.class);
                startActivity(intent);
                finish();

            }
        });
        // The temp photo goes on external storage when it is mounted, otherwise in the app's
        // private files directory; takePicture checks the same state to choose a matching output
        // URI.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        // Edit mode fills the text fields at once from the stored doctor. The spinners are set
        // later, by name, because their lists are still loading: FetchCountryList, FetchStateList,
        // FetchCityList and editDoctor do this in turn.
        if (EDIT == 1) {
            myDoctorsListInners = UserController.getInstance().getMyDoctorsListInners();
            edt_signup_firstname.setText(myDoctorsListInners.get(Position).getFirst_name());
            edt_lastname.setText(myDoctorsListInners.get(Position).getLast_name());
            // A stored "0", "-" or single space stands for no phone and shows as an empty field,
            // which passes the optional check. Because the watchers are already attached, a stored
            // number that is not exactly 10 digits shows its error immediately.
            if (myDoctorsListInners.get(Position).getPhone_no().equalsIgnoreCase("0") || myDoctorsListInners.get(Position).getPhone_no().equalsIgnoreCase("-") || myDoctorsListInners.get(Position).getPhone_no().equalsIgnoreCase(" ")) {
                edtPhoneNo.setText("");
            } else {
                edtPhoneNo.setText(myDoctorsListInners.get(Position).getPhone_no());
            }
            // For the mobile number, the empty string rather than a space is the third value
            // treated as missing.
            if (myDoctorsListInners.get(Position).getMobile_no().equalsIgnoreCase("0") || myDoctorsListInners.get(Position).getMobile_no().equalsIgnoreCase("-") || myDoctorsListInners.get(Position).getMobile_no().equalsIgnoreCase("")) {
                edt_mobileNo.setText("");
            } else {
                edt_mobileNo.setText(myDoctorsListInners.get(Position).getMobile_no());
            }
            // Only "-" counts as a missing email; any other stored value is shown as is.
            if (myDoctorsListInners.get(Position).getEmail().equalsIgnoreCase("-")) {
                edt_email.setText("");
            } else {
                edt_email.setText(myDoctorsListInners.get(Position).getEmail());
            }

            edt_hospital.setText(myDoctorsListInners.get(Position).getHospital_name());
            edt_website.setText(myDoctorsListInners.get(Position).getWebsite());

        }
    }

    /**
     * Last step of the edit chain, run when the specialities first arrive. It starts loading the stored
     * picture and selects the stored speciality by name, ignoring case. It falls back to the
     * placeholder at 0 when no name matches.
     */
    private void editDoctor() {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        // UpdateEdit shows this same dialog again and starts the picture load. The dialog closes
        // only when LoadImageTask reports back through onImageLoaded or onError.
        UpdateEdit();
        specialityPosition = 0;
        for (int i = 0; i < specialistInnerList.size(); i++) {

            if (specialistInnerList.get(i).getSpeciality_name().equalsIgnoreCase(myDoctorsListInners.get(Position).getSpeciality_name())) {

                specialityPosition = i;
                break;
            }
        }

        Log.i("spinnerValue", "" + specialityPosition);

        spinner_type_speciality.setSelection(specialityPosition);
        // Hides any keyboard that requestFocus forced open while the prefilled fields were being
        // validated.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager      imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The trimmed text must be non-empty. On failure the error goes on the wrapping layout and
     * focus moves to the field; on success any earlier error is cleared. This runs both from the
     * text watcher and before saving.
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
     * Same required-field rule as the first name, applied to the last name.
     */
    private boolean isValidateLastName() {
        if (edt_lastname.getText().toString().trim().isEmpty()) {
            input_layout_lastname.setError(getString(R.string.signup_last_name_Error));
            requestFocus(edt_lastname);
            return false;
        } else {
            input_layout_lastname.setError(null);
        }
        return true;
    }

    /**
     * Hospital is required as well; when it fails, the save path also shows the same message as a
     * toast.
     */
    private boolean isValidateHospital() {
        if (edt_hospital.getText().toString().trim().isEmpty()) {
            input_layout_hospital.setError(getString(R.string.EnterHospital));
            requestFocus(edt_hospital);
            return false;
        } else {
            input_layout_hospital.setError(null);
        }
        return true;
    }

    private boolean isValidateWebsite() {
        Pattern regex = Pattern.compile("^[a-zA-Z0-9\\-\\.]+\\.(com|org|net|mil|edu|COM|ORG|NET|MIL|EDU)$");
        Matcher matcher = regex.matcher(edt_website.getText().toString().trim());
        if (edt_website.getText().toString().trim().isEmpty()) {
            input_layout_website.setError(null);
        } else {
            if (!matcher.matches()) {
                input_layout_website.setError(getString(R.string.vaildwebsite));
                requestFocus(edt_website);
                return false;
            } else {
                input_layout_website.setError(null);
            }
        }

        return true;
    }

    /**
     * Used together with isEmptyPhoneNumber to decide which server checks run before saving.
     */
    private boolean isEmptyEmail() {

        return edt_email.getText().toString().trim().toString().isEmpty();
    }

    /**
     * Checks the mobile field, not edtPhoneNo; an empty mobile means the server mobile check is
     * skipped.
     */
    private boolean isEmptyPhoneNumber() {

        return edt_mobileNo.getText().toString().trim().toString().isEmpty();
    }

    private boolean isValidateEmailID() {
        String mEmailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
        String mGetEmailID = edt_email.getText().toString().trim();

        if (mGetEmailID.isEmpty()) {
            input_layout_email.setError(null);
        } else {
            if (!mGetEmailID.matches(mEmailPattern)) {
                input_layout_email.setError(getString(R.string.signup_email_Error));
                requestFocus(edt_email);
                return false;
            }
        }


        // Reached both for an empty value and for a match, so both cases clear the error.
        input_layout_email.setError(null);
        return true;
    }

    /**
     * Hardware back behaves like the toolbar arrow: it starts the doctor list activity and
     * finishes this one.
     */
    @Override
    public void onBackPressed() {


        Intent intent = new Intent(AddDoctorActivity.this, MyDoctorsListActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Optional. A filled value must be exactly ten digits, and "\d{10}" already fixes the length.
     * For example, "9876543210" passes, while "98765 43210" and "+919876543210" fail. An empty
     * field returns true without changing any error already shown.
     */
    private boolean isValidateMobileNumber() {
        String isValidateMobileNumberOrNot = "\\d{10}";
        String MobileNumber = edt_mobileNo.getText().toString().trim();
        if (MobileNumber.isEmpty()) {

        } else {
            if (!MobileNumber.matches(isValidateMobileNumberOrNot) || MobileNumber.length() > 10 || MobileNumber.length() < 10) {
                input_layout_mobileNo.setError(getString(R.string.signup_mobileNo_Error));
                requestFocus(edt_mobileNo);
                return false;
            } else {
                input_layout_mobileNo.setError(null);
            }
        }


        return true;
    }

    /**
     * Same ten-digit rule, applied to the landline field edtPhoneNo with its own error text.
     */
    private boolean isValidatePhoneNumber() {
        String isValidateMobileNumberOrNot = "\\d{10}";
        String MobileNumber = edtPhoneNo.getText().toString().trim();
        if (MobileNumber.isEmpty()) {

        } else {
            if (!MobileNumber.matches(isValidateMobileNumberOrNot) || MobileNumber.length() > 10 || MobileNumber.length() < 10) {
                input_layout_PhoneNo.setError(getString(R.string.signup_phoneno_Error));
                requestFocus(edtPhoneNo);
                return false;
            } else {
                input_layout_PhoneNo.setError(null);
            }
        }


        return true;
    }

    /**
     * The soft keyboard is forced visible for the window only when the view actually takes focus;
     * this input mode stays set on the window afterwards.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Handles the picture, cancel and save views registered in onCreate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_profile:
                // On Android 6 and above, the camera permission is requested with code 101, but
                // the picker opens straight away without waiting. onRequestPermissionsResult has
                // no case for 101.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
                    }
                }
                selectImage();
                break;

            // Cancel only finishes this screen; back and the toolbar arrow reopen the list
            // instead.
            case R.id.txt_cancel:

                finish();
                break;


            case R.id.txt_upload:
                if (UhidApp.getInstance().isNetworkAvailable()) {
                    // Checks run in a fixed order and stop at the first failure. First the names,
                    // then the country, state, city and speciality selections, each rejected while
                    // on its placeholder. Then the phone, mobile, email, hospital and website
                    // formats.
                    if (isValidateFirstName() && isValidateLastName()) {
                        if (signup_spinner_country_list.getSelectedItem() != null && !signup_spinner_country_list.getSelectedItem().toString().equalsIgnoreCase("Country *")) {


                            if (signup_spinner_state_list.getSelectedItem() == null || signup_spinner_state_list.getSelectedItem().toString().equalsIgnoreCase("State *")) {
                                ToastUtil.showToast(getString(R.string.SelectState));
                            } else {
                                if (spinner_city_list.getSelectedItem() == null || spinner_city_list.getSelectedItem().toString().equalsIgnoreCase("City *")) {
                                    ToastUtil.showToast(getString(R.string.SelectCity));
                                } else {
                                    if (spinner_type_speciality.getSelectedItem() == null || spinner_type_speciality.getSelectedItem().toString().equalsIgnoreCase("Speciality *")) {
                                        ToastUtil.showToast(getString(R.string.EnterSpeciality));
                                    } else {
                                        if (!isValidatePhoneNumber()) {
                                            requestFocus(edtPhoneNo);
                                        } else if (!isValidateMobileNumber()) {
                                            requestFocus(edt_mobileNo);
                                        } else if (!isValidateEmailID()) {
                                            requestFocus(edt_email);
                                        } else if (!isValidateHospital()) {
                                            ToastUtil.showToast(getString(R.string.EnterHospital));
                                        } else if (!isValidateWebsite()) {
                                            ToastUtil.showToast(getString(R.string.vaildwebsite));
                                        } else if (!isEmptyEmail() && !isEmptyPhoneNumber()) {
                                            CheckValidationEmail(edt_email.getText().toString());
                                            phonenumbernotempty = true;


                                        } else if (isEmptyEmail() && isEmptyPhoneNumber()) {
                                            AddDoctors();
                                        } else if (!isEmptyEmail() && isEmptyPhoneNumber()) {
                                            phonenumbernotempty = false;
                                            CheckValidationEmail(edt_email.getText().toString());
                                        } else {
                                            CheckValidationphone(edt_mobileNo.getText().toString().trim());
                                        }

                                    }
                                }
                            }
                        }


                    }

                } else {
                    ToastUtil.showToast(getString(R.string.netconnection));
                }
                break;

        }
    }

    /**
     * Asks the server about the email. On success, phonenumbernotempty decides whether the mobile
     * check runs next or the doctor is saved directly. On a refusal, the server message is shown
     * and the email field is marked. A null body or a network failure only closes the dialog, so
     * the user must tap save again.
     */
    private void CheckValidationEmail(String check) {
        progress.setMessage("Loading.....");
        progress.show();
        Call<LoginResponse> call = ApiClient.getClient().create(ApiInterface.class).CheckMail(check);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progress.cancel();
                if (response.body() != null) {

                    if (response.body().getIsSuccess()) {
                        if (phonenumbernotempty) {
                            CheckValidationphone(edt_mobileNo.getText().toString().trim());
                        } else {
                            AddDoctors();
                        }

                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());

                        input_layout_email.setError(getString(R.string.signup_email_Error));
                        requestFocus(edt_email);
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.cancel();
                Log.e("GG", t.toString());
            }
        });

    }

    /**
     * Asks the server about the mobile number. On success the doctor is saved through AddDoctors.
     * On a refusal, the server message is shown and focus moves to the mobile field, with no error
     * set on its layout.
     */
    private void CheckValidationphone(String check) {
        progress.setMessage("Loading.....");
        progress.show();
        Call<LoginResponse> call = ApiClient.getClient().create(ApiInterface.class).CheckMobileNumber(check);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progress.cancel();
                if (response.body() != null) {

                    if (response.body().getIsSuccess()) {
                        AddDoctors();
                    } else {
                        ToastUtil.showToast(response.body().getResponseObject());
                        requestFocus(edt_mobileNo);
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.cancel();
                Log.e("GG", t.toString());
            }
        });

    }


    /**
     * Gives the state and city spinners one placeholder entry each before any data arrives. The
     * submit checks and selection listeners then see "State *" or "City *" rather than an empty
     * spinner. The null added first is replaced at once by set.
     */
    private void loadSpinners() {
        AllstateList.add(null);
        StateList stateList = new StateList();
        stateList.setName("State *");
        AllstateList.set(0, stateList);

        final ArrayAdapter<StateList> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, AllstateList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        signup_spinner_state_list.setAdapter(dataAdapter);
        Morecitylist.add(null);
        CityList cityList = new CityList();
        cityList.setName("City *");
        Morecitylist.set(0, cityList);

        final ArrayAdapter<CityList> cityAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, Morecitylist);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_city_list.setAdapter(cityAdapter);

    }


    /**
     * Loads the specialities behind a non-cancelable dialog and rebuilds the list as the
     * placeholder followed by the server entries, with a new adapter. An unsuccessful or empty
     * response leaves the old list and adapter in place.
     */
    private void GetSpecialistlList() {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SpecialistResponse> call = apiService.GetSpeciality();
        call.enqueue(new Callback<SpecialistResponse>() {
            @Override
            public void onResponse(Call<SpecialistResponse> call, Response<SpecialistResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        // Captures the current selection's text before the adapter changes, so a
                        // reload can pick the same name again. String.valueOf gives the text
                        // "null" instead of throwing when nothing is selected yet.
                        String chosen = String.valueOf(spinner_type_speciality.getSelectedItem());
                        specialistInnerList.clear();
                        specialistInnerList.add(null);
                        SpecialistInner specialistInner = new SpecialistInner();
                        specialistInner.setSpeciality_name("Speciality *");
                        specialistInnerList.set(0, specialistInner);
                        specialistInnerList.addAll(response.body().getRelationList());
                        final ArrayAdapter<SpecialistInner> dataAdapter = new ArrayAdapter<>(AddDoctorActivity.this, R.layout.spinner_item, specialistInnerList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_type_speciality.setAdapter(dataAdapter);
                        // A reload keeps the speciality already chosen; in edit mode the first
                        // load fills the form with the stored doctor instead.
                        if (EDIT == 1 && !editLoaded) {
                            editLoaded = true;
                            editDoctor();
                        } else {
                            // Starts at 1 to skip the placeholder. The comparison is on exact
                            // text, so a name that differs only in case is not reselected.
                            for (int i = 1; i < specialistInnerList.size(); i++) {
                                if (specialistInnerList.get(i).getSpeciality_name().equals(chosen)) {
                                    spinner_type_speciality.setSelection(i);
                                }
                            }
                        }


                    }
                }
            }

            @Override
            public void onFailure(Call<SpecialistResponse> call, Throwable t) {
                progress.cancel();
                Log.e("GG", t.toString());
            }
        });
    }


    /**
     * Builds the request from the form and from the user stored as JSON under "UserObj" in the
     * "UHID" preferences. It is sent with that user's auth key, as an edit when EDIT is 1 and as
     * an add otherwise. When nothing is stored, Gson returns null for the empty default, and
     * nothing is sent.
     */
    private void AddDoctors() {

        Gson gson = new Gson();
        SharedPreferences prefs = UhidApp.getInstance().getSharedPreference("UHID");
        String json = prefs.getString("UserObj", "");

        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        if (signupResponse != null) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Each spinner position indexes its backing list directly. The submit checks have
            // already ruled out the placeholders, which carry no ids.
            int specialityPos = spinner_type_speciality.getSelectedItemPosition();
            String speciality_id = specialistInnerList.get(specialityPos).getSpeciality_id();
            int countryPos = signup_spinner_country_list.getSelectedItemPosition();
            String countryId = AllList.get(countryPos).getCountryId();
            int statePos = signup_spinner_state_list.getSelectedItemPosition();
            String stateId = AllstateList.get(statePos).getStateId();
            int cityPos = spinner_city_list.getSelectedItemPosition();
            String cityId = Morecitylist.get(cityPos).getCityId();

            AddMyDoctorsRequest addMyDoctorsRequest = new AddMyDoctorsRequest();
            addMyDoctorsRequest.setUser_id(signupResponse.getUserId());
            addMyDoctorsRequest.setFirst_name(edt_signup_firstname.getText().toString());
            addMyDoctorsRequest.setLast_name(edt_lastname.getText().toString());
            addMyDoctorsRequest.setCountry_id(countryId);
            addMyDoctorsRequest.setState_id(stateId);
            addMyDoctorsRequest.setCity_id(cityId);
            addMyDoctorsRequest.setSpeciality_id(speciality_id);
            addMyDoctorsRequest.setPhone_number(edtPhoneNo.getText().toString());
            addMyDoctorsRequest.setMobile_number(edt_mobileNo.getText().toString());
            addMyDoctorsRequest.setEmail(edt_email.getText().toString());
            addMyDoctorsRequest.setHospital_name(edt_hospital.getText().toString());
            addMyDoctorsRequest.setWebsite(edt_website.getText().toString());
            // encoded is empty unless a picture was taken, picked or, in edit mode, reloaded from
            // the stored one.
            addMyDoctorsRequest.setUserfile(encoded);
            // Description, address and hospital type are not on this form, so fixed values are
            // sent for them.
            addMyDoctorsRequest.setDescription("");
            addMyDoctorsRequest.setAddress("0");
            addMyDoctorsRequest.setHospital_type_id("");
            Call<LoginResponse> call;
            // Editing sends the stored doctor's id so the server changes that record; adding sends
            // an empty id.
            if (EDIT == 1) {
                addMyDoctorsRequest.setDoctor_id(myDoctorsListInners.get(Position).getDoctor_id());
                call = apiService.EditDoctors(signupResponse.getAuthKey(), addMyDoctorsRequest);
            } else {
                addMyDoctorsRequest.setDoctor_id("");
                call = apiService.AddDoctors(signupResponse.getAuthKey(), addMyDoctorsRequest);
            }
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    progress.cancel();
                    if (response.body() != null) {
                        // On success the list screen is started again and this one finishes. On a
                        // server refusal the form stays filled so the user can correct it.
                        if (response.body().getIsSuccess()) {
                            ToastUtil.showToast(response.body().getResponseObject());
                            Intent intent = new Intent(AddDoctorActivity.this, MyDoctorsListActivity.class);
                            startActivity(intent);
                            finish();


                        } else {


                            ToastUtil.showToast(response.body().getResponseObject());
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    progress.cancel();
                    Log.e("GG", t.toString());
                }
            });
        }

    }


    /**
     * Handles only request code 123. When the first result is granted, it starts the choice saved
     * in userChoosenTask; a denial or any other code does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 123:

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals("Take from Photo")) {
                        takePicture();
                    } else if (userChoosenTask.equals("select from gallery")) {
                        galleryIntent();
                    }
                }
                break;

        }
    }

    /**
     * Shows a three-item picker. Choosing the camera or the gallery records the choice and starts
     * it only if Utility.checkPermission returns true; otherwise the choice waits for
     * onRequestPermissionsResult.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take from Photo", "select from gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utility.checkPermission(AddDoctorActivity.this);

                if (items[item].equals("Take from Photo")) {
                    userChoosenTask = "Take from Photo";
                    if (result)
                        takePicture();

                } else if (items[item].equals("select from gallery")) {
                    userChoosenTask = "select from gallery";
                    if (result)
                        galleryIntent();

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Asks a camera app to write the full image to the location that matches mFileTemp. If no
     * camera app can handle the intent, the exception is logged and nothing else happens.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                // no external storage: the camera writes through the app's internal content provider
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Log.d("AddPersonActivity", "cannot take picture", e);
        }
    }

    /**
     * Opens an image picker; the chosen image's URI comes back to onActivityResult under
     * SELECT_FILE.
     */
    private void galleryIntent() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, SELECT_FILE);
    }


    /**
     * Camera and gallery results both end up in mFileTemp before cropping: the camera wrote there
     * directly, and a gallery pick is copied there. The crop result then goes to
     * onCaptureImageResult. Results that are not RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {    // from camera
                startCropImage();
            } else if (requestCode == CROP_PIC) {    // back from crop image activity
                onCaptureImageResult(data);
            } else if (requestCode == SELECT_FILE) {    // from gallery
                try {
                    InputStream inputStream = getContentResolver().openInputStream(data.getData());
                    // Copies the picked content into the temp file so CropImage receives a plain
                    // file path. The streams are closed here because copyStream leaves them open.
                    // Any failure is logged and the crop is skipped.
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();
                    startCropImage();
                } catch (Exception e) {
                    Log.e("AddPersonActivity", "Error while creating temp file", e);
                }
            }
        }

    }

    /**
     * Opens CropImage on the temp file with scaling on and a 3:2 aspect ratio; its result returns
     * under CROP_PIC.
     */
    private void startCropImage() {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(mFileTemp.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = exif == null ? ExifInterface.ORIENTATION_UNDEFINED : exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        startActivityForResult(intent, CROP_PIC);
    }

    /**
     * Gets the cropped image from the result's data URI path when that decodes. Otherwise it uses
     * the "URI" extra, where it also reads the EXIF orientation and rotates. Either way the bitmap
     * is compressed to JPEG at quality 60, Base64-encoded into encoded, and shown in
     * image_profile.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap rotatedBitmap = null;
        Bitmap thumbnail = null;
        Uri photoUri = data.getData();

        if (photoUri != null) {
            // decodeFile takes a filesystem path and returns null when it cannot decode, so a URI
            // that is not a plain file path falls through to the extra below.
            thumbnail = BitmapFactory.decodeFile(photoUri.getPath());
        }

        if (thumbnail == null) {
            Bundle extra = data.getExtras();
            if (extra != null) {
                // The location can also come back as a URI string in the "URI" extra.
                String URI = extra.getString("URI");
                Uri imgUri = Uri.parse(URI);
                thumbnail = BitmapFactory.decodeFile(imgUri.getPath());

                ExifInterface exif = null;
                try {
                    exif = new ExifInterface(imgUri.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                int orientation = exif == null ? ExifInterface.ORIENTATION_UNDEFINED : exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                // 90, 180 and 270 turn it upright; every other orientation keeps the bitmap as
                // decoded.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_UNDEFINED:
                        rotatedBitmap = thumbnail;
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                        rotatedBitmap = thumbnail;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotatedBitmap = rotateImage(thumbnail, 180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotatedBitmap = rotateImage(thumbnail, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotatedBitmap = rotateImage(thumbnail, 270);
                        break;
                    default:
                        rotatedBitmap = thumbnail;
                        break;
                }

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
                // Base64.DEFAULT wraps the output with a line break every 76 characters; every
                // encoding in this class uses the same flag.
                encoded = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
            }
        } else {

            // The data-URI path skips the EXIF check, so that image is used exactly as decoded.
            rotatedBitmap = thumbnail;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
            encoded = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        }

        image_profile.setImageBitmap(rotatedBitmap);

    }

    /**
     * Returns a new bitmap turned clockwise by angle degrees, with filtering, and leaves the
     * source as it was. For 90 or 270 the width and height swap: for example, 400×300 becomes
     * 300×400.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


    /**
     * Attaches a MyTextWatcher to each of the seven text fields, so every keystroke, and every
     * setText, reruns that field's validator and updates its error.
     */
    private void textListener() {
        edt_signup_firstname.addTextChangedListener(new MyTextWatcher(edt_signup_firstname));
        edt_lastname.addTextChangedListener(new MyTextWatcher(edt_lastname));
        edt_mobileNo.addTextChangedListener(new MyTextWatcher(edt_mobileNo));
        edtPhoneNo.addTextChangedListener(new MyTextWatcher(edtPhoneNo));
        edt_email.addTextChangedListener(new MyTextWatcher(edt_email));
        edt_hospital.addTextChangedListener(new MyTextWatcher(edt_hospital));
        edt_website.addTextChangedListener(new MyTextWatcher(edt_website));
    }


    /**
     * Ends the edit-mode picture load: closes the dialog, shows the bitmap, and stores it as
     * Base64 PNG so saving without a new picture resends the stored one. PNG is lossless, so the
     * quality value 50 is ignored.
     */
    @Override
    public void onImageLoaded(Bitmap bitmap, String check) {
        progress.dismiss();
        image_profile.setImageBitmap(bitmap);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, bytes);
        encoded = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);

    }

    /**
     * A failed load only closes the dialog; encoded keeps whatever value it had.
     */
    @Override
    public void onError() {
        progress.dismiss();
    }

    /**
     * In edit mode, starts an async LoadImageTask for the stored profile picture with the tag
     * "front"; the dialog stays up until onImageLoaded or onError.
     */
    private void UpdateEdit() {

        if (EDIT == 1) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();

            new LoadImageTask(this, "front").execute(myDoctorsListInners.get(Position).getProfile_pic());
        }

    }

    /**
     * Loads the cities for a state and rebuilds Morecitylist in place as "City *" plus the server
     * list, with a new adapter. In edit mode it selects the stored city by name, ignoring case, or
     * the placeholder at 0 when none matches. Each successful response then reloads the
     * specialities, which is the step that completes the edit prefill.
     */
    private void FetchCityList(String stateId) {
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetCityListResponse> call = apiService.GetCityList(stateId);
        call.enqueue(new Callback<GetCityListResponse>() {
            @Override
            public void onResponse(Call<GetCityListResponse> call, Response<GetCityListResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    Morecitylist.clear();
                    CityList cityList = new CityList();
                    cityList.setName("City *");
                    Morecitylist.add(0, cityList);

                    GetCityListResponse getCityListResponse = response.body();

                    Morecitylist.addAll(getCityListResponse.getCityList());

                    final ArrayAdapter<CityList> cityAdapter = new ArrayAdapter<>(AddDoctorActivity.this, R.layout.spinner_item, Morecitylist);
                    cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_city_list.setAdapter(cityAdapter);

                    if (EDIT == 1) {
                        citypos = 0;
                        for (int i = 0; i < Morecitylist.size(); i++) {
                            if (Morecitylist.get(i).getName().equalsIgnoreCase(myDoctorsListInners.get(Position).getCity_name())) {
                                citypos = i;
                                break;
                            }
                        }
                        spinner_city_list.setSelection((citypos));
                    }
                    GetSpecialistlList();

                }
            }

            @Override
            public void onFailure(Call<GetCityListResponse> call, Throwable t) {
                progress.cancel();
                Log.e("GG", t.toString());
            }
        });
    }


    /**
     * Loads the countries, once, from onCreate, and appends them after a "Country *" placeholder.
     * Edit mode selects the stored country by name, ignoring case, or 0 when none matches; that
     * selection fires the country listener and so the state fetch. Add mode selects the entry
     * named "India", or the placeholder when it is absent, and loads the specialities directly.
     */
    private void FetchCountryList() {
        progress.setMessage("Loading.....");
        progress.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetCountryListResponse> call = apiService.GetCountryList();
        call.enqueue(new Callback<GetCountryListResponse>() {
            @Override
            public void onResponse(Call<GetCountryListResponse> call, Response<GetCountryListResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    getCountryListResponse = response.body();

                    AllList.add(null);
                    CountryList countryList = new CountryList();
                    countryList.setName("Country *");
                    AllList.set(0, countryList);

                    AllList.addAll(getCountryListResponse.getCountryList());
                    final ArrayAdapter<CountryList> dataAdapter = new ArrayAdapter<>(AddDoctorActivity.this, R.layout.spinner_item, AllList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    signup_spinner_country_list.setAdapter(dataAdapter);
                    // Any exception while matching is printed, and the selection is left as it
                    // was. In edit mode the chain may then stop here.
                    if (EDIT == 1) {
                        try {
                            header_txt.setText("Edit Doctor");
                            myDoctorsListInners = UserController.getInstance().getMyDoctorsListInners();
                            value = 0;
                            for (int i = 0; i < AllList.size(); i++) {

                                if (AllList.get(i).getName().equalsIgnoreCase(myDoctorsListInners.get(Position).getCountry_name())) {

                                    value = i;
                                    break;
                                }
                            }

                            signup_spinner_country_list.setSelection(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        header_txt.setText("Add Doctor");
                        try {
                            selectedPosition = 0;
                            for (int i = 0; i < AllList.size(); i++) {

                                if (AllList.get(i).getName().equalsIgnoreCase("India")) {

                                    selectedPosition = i;
                                    break;
                                }
                            }


                            signup_spinner_country_list.setSelection(selectedPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        GetSpecialistlList();
                    }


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
     * Loads the states for a country and swaps in a new AllstateList together with a new adapter.
     * The dialog is shown only in add mode, but the callback cancels it in both modes. In edit
     * mode the stored state is selected by name, ignoring case, or 0 when none matches, and that
     * selection fires the state listener. In add mode the placeholder stays selected for the user.
     */
    private void FetchStateList(String countryId) {
        if (EDIT == 0) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
        }
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetStateListResponse> call = apiService.GetStateList(countryId);
        call.enqueue(new Callback<GetStateListResponse>() {
            @Override
            public void onResponse(Call<GetStateListResponse> call, Response<GetStateListResponse> response) {
                progress.cancel();
                if (response.body() != null) {
                    AllstateList = new ArrayList<StateList>();
                    AllstateList.clear();
                    AllstateList.add(null);
                    StateList stateList = new StateList();
                    stateList.setName("State *");
                    AllstateList.set(0, stateList);
                    GetStateListResponse getstateListResponse = response.body();

                    AllstateList.addAll(getstateListResponse.getStateList());

                    final ArrayAdapter<StateList> dataAdapter = new ArrayAdapter<>(AddDoctorActivity.this, R.layout.spinner_item, AllstateList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    signup_spinner_state_list.setAdapter(dataAdapter);
                    if (EDIT == 1) {
                        selectedPosition = 0;
                        for (int i = 0; i < AllstateList.size(); i++) {


                            if (AllstateList.get(i).getName().equalsIgnoreCase(myDoctorsListInners.get(Position).getState_name())) {

                                selectedPosition = i;
                                break;
                            }
                        }
                    }
                    if (EDIT == 1) {
                        signup_spinner_state_list.setSelection(selectedPosition);
                    }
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
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read. It
     * neither flushes nor closes either stream; both are left to the caller.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }


    /**
     * Sends each text change to the validator of the field it was created for, chosen by view id.
     * Only onTextChanged does any work, so validation runs on every change, including programmatic
     * setText.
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
            // An id with no matching case is ignored.
            switch (view.getId()) {
                case R.id.edt_signup_firstname:
                    isValidateFirstName();
                    break;
                case R.id.edt_lastname:
                    isValidateLastName();
                    break;
                case R.id.edtPhoneNo:
                    isValidatePhoneNumber();
                    break;
                case R.id.edt_mobileNo:
                    isValidateMobileNumber();
                    break;
                case R.id.edt_email:
                    isValidateEmailID();
                    break;
                case R.id.edt_hospital:
                    isValidateHospital();
                    break;
                case R.id.edt_website:
                    isValidateWebsite();
                    break;


            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
