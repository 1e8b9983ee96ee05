/*
 * Shows a form that creates a note or, when started in edit mode, changes an existing one, and
 * sends it to the server. onCreate binds the views, reads the EDIT and Position extras and
 * attaches live validation; for edits it fills the form from the note list held by UserController.
 * Saving checks the network, then the title, then the description, and only then calls AddNotes.
 * AddNotes posts an add or an edit request built from the stored user's key and id, and closes the
 * screen when the server reports success. A date picker dialog writes the chosen date into a label
 * on this screen.
 */
package com.ralrorix.application.View.mynotes;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.mynotes.MyNotesListInner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNotesActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    String DateTime = "";
    String Update = "";
    String repeat = "";
    Toolbar toolbar;
    /**
     * A value of 1 means edit mode; any other value, including the default 0, adds a new note.
     */
    int EDIT;
    /**
     * Index of the note being edited within myNotesListInnerList; it is only used when EDIT is 1.
     */
    int Position;
    String RemainderId;

    boolean isSun;
    boolean isMon;
    boolean isTue;
    boolean isWed;
    boolean isThu;
    boolean isFri;
    boolean isSat;
    List<String> RepeatedList = new ArrayList<>();

    @Bind(R.id.txt_save)
    TextView txt_save;
    @Bind(R.id.txt_cancel)
    TextView txt_cancel;
    @Bind(R.id.edt_title)
    EditText edt_title;
    @Bind(R.id.edt_description)
    EditText edt_description;

    @Bind(R.id.input_layout_title)
    TextInputLayout input_layout_title;
    @Bind(R.id.input_layout_description)
    TextInputLayout input_layout_description;
    @Bind(R.id.from_date_rl)
    RelativeLayout from_date_rl;
    @Bind(R.id.date_picker_txt)
    TextView date_picker_txt;
    @Bind(R.id.tv_titlenote)
    TextView tv_titlenote;

    /**
     * A single dialog is reused for every save request: it is shown before the call and cancelled
     * in both callback paths.
     */
    ProgressDialog progress;

    @Override
    protected void onResume() {
        super.onResume();
        // Makes the options menu rebuild through onCreateOptionsMenu each time the screen returns
        // to the front.
        AddNotesActivity.this.invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notes);

        // This must come before the listener setup below, because it fills the @Bind fields those
        // lines use.
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        toolbar.getContentInsetStart();
        setSupportActionBar(toolbar);
        txt_save.setOnClickListener(this);
        txt_cancel.setOnClickListener(this);
        from_date_rl.setOnClickListener(this);
        progress = new ProgressDialog(this);
        EDIT = getIntent().getIntExtra("EDIT", 0);
        Position = getIntent().getIntExtra("Position", 0);
        // The watchers validate on every keystroke, so an error appears as soon as a field is
        // emptied and clears once text is typed.
        textListener();
        if (EDIT == 1) {
            tv_titlenote.setText("Edit Note");
            // The fields are filled only here. Without a network they stay empty, and the note
            // list is the one the list screen cached.
            if (UhidApp.getInstance().isNetworkAvailable()) {
                UpdateRecords();
            } else {
                ToastUtil.showToast(getString(R.string.netconnection));
            }
        }
        edt_title.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {

                // Validation here only shows or clears the field error. Returning false leaves the
                // editor to do its default move to the next field either way.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isValidateTitle()) {

                    }
                }

                return false;
            }
        });
        edt_description.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isValidateDescription()) {

                    }
                }

                return false;
            }
        });

        // The toolbar's back arrow closes the screen without saving, the same as the cancel
        // button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("cek", "home selected");
                finish();
            }
        });
    }

    /**
     * Changes the save label to Update and re-reads the cached list before filling both fields
     * from the entry at Position. A Position outside that list throws here.
     */
    private void UpdateRecords() {
        txt_save.setText("Update");
        myNotesListInnerList = UserController.getInstance().getMyNotesListInnerList();
        edt_title.setText(myNotesListInnerList.get(Position).getTitle());
        edt_description.setText(myNotesListInnerList.get(Position).getDescription());
    }

    /**
     * This is read when the activity is constructed, so the field already refers to the list
     * before UpdateRecords runs.
     */
    List<MyNotesListInner> myNotesListInnerList = UserController.getInstance().getMyNotesListInnerList();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_insurance, menu);

        // Returning false keeps the inflated menu from being shown.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.from_date_rl:
                callDatePickerDialog();

                break;

            case R.id.txt_save:
                // The network is checked before validation, so offline the user sees the
                // connection message even with empty fields. The title is checked before the
                // description, so only the first empty field gets focus.
                if (UhidApp.getInstance().isNetworkAvailable()) {

                    if (isValidateTitle()) {

                        if (isValidateDescription()) {

                            AddNotes();
                        }
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.netconnection));
                }

                break;

            default:
                break;
        }
    }

    private void textListener() {
        edt_title.addTextChangedListener(new MyTextWatcher(edt_title));
        edt_description.addTextChangedListener(new MyTextWatcher(edt_description));
    }

    private void AddNotes() {

        Gson gson = new Gson();
        // The logged-in user is stored as JSON under UserObj in the UHID preferences. If nothing
        // parses from it, no request is sent and no progress dialog appears.
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);


        if (signupResponse != null) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LoginResponse> call;
            // Edit mode sends the note id of the cached entry at Position along with the new text;
            // the add call carries only the title and description.
            if (EDIT == 1) {
                call = apiService.EditNotes(signupResponse.getAuthKey(), signupResponse.getUserId(),
                        edt_title.getText().toString(), edt_description.getText().toString(), myNotesListInnerList.get(Position).getNote_id());

            } else {
                call = apiService.AddNotes(signupResponse.getAuthKey(), signupResponse.getUserId(),
                        edt_title.getText().toString(), edt_description.getText().toString());

            }
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    progress.cancel();
                    // A response without a body leaves the screen open with no message. On success
                    // the server's message is shown and the screen closes; otherwise the message
                    // is shown and the form stays open for another try.
                    if (response.body() != null) {
                        Log.d("Response", "VVV" + response.body().toString());
                        if (response.body().getIsSuccess()) {
                            ToastUtil.showToast(response.body().getResponseObject());
                            finish();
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
    }


    /**
     * Trimming means a title made only of spaces counts as empty. On failure the error goes on the
     * wrapping TextInputLayout and focus moves to the field; on success any earlier error is
     * cleared.
     */
    private boolean isValidateTitle() {
        if (edt_title.getText().toString().trim().isEmpty()) {
            input_layout_title.setError(getString(R.string.Entertitle));
            requestFocus(edt_title);
            return false;
        } else {
            input_layout_title.setError(null);
        }

        return true;
    }

    private boolean isValidateDescription() {
        if (edt_description.getText().toString().trim().isEmpty()) {
            input_layout_description.setError(getString(R.string.Enterdecription));
            requestFocus(edt_description);
            return false;
        } else {
            input_layout_description.setError(null);
        }

        return true;
    }


    /**
     * The keyboard mode changes only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    void callDatePickerDialog() {
        DialogFragment picker = new DatePickerFragment();
        // The tag names this fragment in the fragment manager.
        picker.show(getFragmentManager(), DATE_PICKER);
    }

    private static final String DATE_PICKER = "Date Picker";

    /** Static, so the framework can re-create it; it writes the date of the activity that shows it. */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * Today's date, used as the dialog's starting value.
         */
        int year, month, day;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DatePickerDialog datePicker = null;
            try {
                final Calendar c = Calendar.getInstance();

                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                datePicker = new DatePickerDialog(getActivity(), this, year, month, day);
                // Capping the picker at the current moment stops the user from choosing a future
                // day.
                datePicker.getDatePicker().setMaxDate(c.getTimeInMillis());

            } catch (Exception e) {
                // If building the dialog throws, null is returned.
                e.printStackTrace();
            }
            return datePicker;
        }

        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                // The label text is built by hand. For month index 2 and day 5 the end reads
                // -03-5, and for month index 10 it reads -11-5, because the day is never padded.
                String mSelectedDateText;
                // months are zero-based; pad single-digit months with a leading zero
                if (selectedMonth <= 8) {
                    mSelectedDateText = selectedYear + "-0" + (selectedMonth + 1) + "-" + selectedDay;
                } else {
                    mSelectedDateText = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
                }
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());


                Calendar calendar = Calendar.getInstance();

                String mCurrentDate = myFormat.format(calendar.getTime());

                Date selectedDate = myFormat.parse(mSelectedDateText);
                Date CurrentDate = myFormat.parse(mCurrentDate);
                ((AddNotesActivity) getActivity()).date_picker_txt.setText(mSelectedDateText);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (view.getId()) {


        }
        return false;

    }

    /**
     * Each watcher remembers which field it serves, so one class can route a change to the
     * matching validator.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This runs on every edit, including the setText calls in UpdateRecords, because the
            // watchers are attached first. Fields filled for an edit are therefore validated as
            // they load.
            switch (view.getId()) {
                case R.id.edt_title:
                    isValidateTitle();
                    break;

                case R.id.edt_description:
                    isValidateDescription();
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
