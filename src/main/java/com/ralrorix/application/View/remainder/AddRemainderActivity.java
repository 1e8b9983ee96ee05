/*
 * Screen for creating a reminder, or for editing an entry from the cached reminder list, and
 * sending it to the server with Retrofit. onCreate binds the views and fills the repeat spinner.
 * When a Position extra is present, it copies that list entry into the form through UpdateRecords.
 * The date fragment writes the chosen date into apiDateText and the date label, and the 24-hour
 * time dialog writes a formatted time label. On save, onClick validates the form and then calls
 * UpdateRemainder or CreateRemainder according to the Update extra. Each of these joins date and
 * time into one string, adds the device's UTC offset, and closes the screen when the server
 * reports success.
 */
package com.ralrorix.application.View.remainder;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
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
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TimePicker;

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
import com.ralrorix.application.model.response.remainder.MyRemainderListResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

public class AddRemainderActivity extends AppCompatActivity implements View.OnTouchListener,
        View.OnClickListener {

    @Bind(R.id.txt_save)
    TextView txt_save;
    @Bind(R.id.txt_cancel)
    TextView txt_cancel;
    @Bind(R.id.edt_title)
    EditText edt_title;
    @Bind(R.id.edt_description)
    EditText edt_description;
    @Bind(R.id.from_date_rl)
    RelativeLayout from_date_rl;
    @Bind(R.id.from_time_rl)
    RelativeLayout from_time_rl;
    @Bind(R.id.input_layout_title)
    TextInputLayout input_layout_title;
    @Bind(R.id.input_layout_description)
    TextInputLayout input_layout_description;
    @Bind(R.id.date_picker_txt)
    TextView date_picker_txt;
    @Bind(R.id.time_picker_txt)
    TextView time_picker_txt;
    @Bind(R.id.spinner_Remainder)
    Spinner spinner_Remainder;
    @Bind(R.id.tv_titleaddreminder)
    TextView titleaddreminder;


    /**
     * Holds the stored reminder's full date_time once UpdateRecords has run.
     */
    String DateTime = "";
    String Position = "";
    String Update = "";
    /**
     * The order matters. UpdateRecords selects rows by index 0–5, and the save methods map the
     * selected label to DAY, WEEK, MONTH, YEAR or ONCE, with Occurrence giving an empty code.
     */
    String[] Remainterlist = {"Occurrence", "Daily", "Weekly", "Monthly", "Yearly", "Once"};
    String repeat = "";
    List<String> RepeatedList = new ArrayList<>();
    Toolbar toolbar;
    /**
     * Date from the picker fragment as year-month-day without zero padding; for example, year Y,
     * month index 2 and day 5 give "Y-3-5". It stays empty until a date is picked on this screen.
     */
    String apiDateText = "";
    ProgressDialog progress;
    String Dateapi = "";
    String Timeapi = "";
    String dateTime = "";
    String ampm = "";
    /**
     * First space-separated part of the stored reminder's date_time. UpdateRemainder uses it when
     * apiDateText is empty.
     */
    String perviousdateapi = "";
    private final static String DATE_PICKER = "Date Picker";
    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
    String spinnervalue;
    /**
     * Server id of the reminder being edited, set only by UpdateRecords.
     */
    String RemainderId;
    boolean isSun, isMon, isTue, isWed, isThu, isFri, isSat;
    String time_zone;


    @Override
    protected void onResume() {
        super.onResume();
        // Makes the framework call onCreateOptionsMenu again each time the screen returns to the
        // foreground.
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remainder);
        // Must follow setContentView, because the binder looks the views up in that layout. Every
        // @Bind field is null before this line.
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        toolbar.getContentInsetStart();
        setSupportActionBar(toolbar);


        txt_save.setOnClickListener(this);
        txt_cancel.setOnClickListener(this);
        from_time_rl.setOnClickListener(this);
        from_date_rl.setOnClickListener(this);
        progress = new ProgressDialog(AddRemainderActivity.this);

        // The spinner is filled before UpdateRecords runs, so the setSelection calls there have
        // rows to select.
        loadSpinners();
        textListener();


        // Either extra may be absent. A null or empty Position skips edit mode.
        Position = getIntent().getStringExtra("Position");
        Update = getIntent().getStringExtra("Update");

        // A non-empty Position means edit mode. Its value is parsed as an index into the cached
        // reminder list.
        if (Position != null && !Position.equalsIgnoreCase("")) {
            titleaddreminder.setText("Edit Reminder");
            if (UhidApp.getInstance().isNetworkAvailable()) {
                UpdateRecords();
            } else {
                ToastUtil.showToast(AddRemainderActivity.this.getString(R.string.netconnection));
            }


        }

        edt_title.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                // On the keyboard's Next action, validation only shows or clears the field error.
                // Returning false lets the default focus move still happen.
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
        // The toolbar back arrow closes the screen without saving anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                finish();
            }
        });
    }

    private void loadSpinners() {
        ArrayAdapter<String> dataAdapter_spinner_Gender;
        // The closed spinner uses the app's item layout, and the open dropdown uses the platform's
        // dropdown row layout.
        dataAdapter_spinner_Gender = new ArrayAdapter<String>(this, R.layout.spinner_item, Remainterlist);
        dataAdapter_spinner_Gender.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Remainder.setAdapter(dataAdapter_spinner_Gender);
        spinner_Remainder.setSelection(0);
    }


    /**
     * Copies the list entry at Position into the form. getDate_time1 must split into at least
     * three parts; for example, "D T PM" gives date D, time T and marker PM, and the time label
     * shows "T PM", the same shape updateTime writes. A non-numeric Position throws
     * NumberFormatException on each parse.
     */
    private void UpdateRecords() {
        txt_save.setText("Update");
        MyRemainderListResponse myRemainderListResponse = UserController.getInstance().getMyRemainderListResponse();
        String[] separated = myRemainderListResponse.getResponseObject().get(Integer.parseInt(Position)).getDate_time1().split(" ");
        Dateapi = separated[0];
        Timeapi = separated[1];
        ampm = separated[2];
        Log.d("Dateapi", "" + Dateapi);
        Log.d("Timeapi", "" + Timeapi);
        edt_title.setText(myRemainderListResponse.getResponseObject().get(Integer.parseInt(Position)).getTitle());
        edt_description.setText(myRemainderListResponse.getResponseObject().get(Integer.parseInt(Position)).getDescription());
        date_picker_txt.setText(Dateapi);
        time_picker_txt.setText(Timeapi + " " + ampm);
        Log.d("Repeatespinner", "" + myRemainderListResponse.getResponseObject().get(Integer.parseInt(Position)).getRepeat_count());
        // The stored repeat code is matched case-insensitively back to spinner rows 1–5. Any other
        // value, including an empty code, selects row 0, Occurrence.
        if (myRemainderListResponse.getResponseObject().get(Integer.parseInt(Position)).getRepeat_count()
                .equalsIgnoreCase("DAY")) {
            spinner_Remainder.setSelection(1);
        } else if (myRemainderListResponse.getResponseObject().get(Integer.parseInt(Position)).getRepeat_count()
                .equalsIgnoreCase("WEEK")) {
            spinner_Remainder.setSelection(2);
        } else if (myRemainderListResponse.getResponseObject().get(Integer.parseInt(Position)).getRepeat_count()
                .equalsIgnoreCase("MONTH")) {
            spinner_Remainder.setSelection(3);
        } else if (myRemainderListResponse.getResponseObject().get(Integer.parseInt(Position)).getRepeat_count().
                equalsIgnoreCase("YEAR")) {
            spinner_Remainder.setSelection(4);
        } else if (myRemainderListResponse.getResponseObject().get(Integer.parseInt(Position)).getRepeat_count().
                equalsIgnoreCase("ONCE")) {
            spinner_Remainder.setSelection(5);
        } else {
            spinner_Remainder.setSelection(0);
        }
        RemainderId = myRemainderListResponse.getResponseObject().get(Integer.parseInt(Position)).getReminder_id();

        DateTime = myRemainderListResponse.getResponseObject().get(Integer.parseInt(Position)).getDate_time();
        // Only the date part of date_time is kept, so a later update with no newly picked date can
        // reuse it.
        String[] separated1 = myRemainderListResponse.getResponseObject().get(Integer.parseInt(Position)).getDate_time().split(" ");
        perviousdateapi = separated1[0];
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_insurance, menu);
        // Returning false means the inflated menu is not shown.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_save:
                // Checks run in this order: network, title, description, date label, time label.
                // Only the first failure shows a toast, and a request is sent only when all of
                // them pass.
                if (UhidApp.getInstance().isNetworkAvailable()) {
                    if (!isValidateTitle()) {
                        ToastUtil.showToast(AddRemainderActivity.this.getString(R.string.Entertitle));
                    } else if (!isValidateDescription()) {
                        ToastUtil.showToast(AddRemainderActivity.this.getString(R.string.Enterdecription));
                    } else if (date_picker_txt.getText().toString().equalsIgnoreCase("")) {
                        ToastUtil.showToast(AddRemainderActivity.this.getString(R.string.Selectdate));
                    } else if (time_picker_txt.getText().toString().equalsIgnoreCase("")) {
                        ToastUtil.showToast(AddRemainderActivity.this.getString(R.string.Selecttime));
                    } else {
                        // The Update extra, not Position, decides between editing and creating.
                        if (Update.equalsIgnoreCase("Update")) {
                            UpdateRemainder();
                        } else {
                            CreateRemainder();
                        }
                    }
                } else {
                    ToastUtil.showToast(AddRemainderActivity.this.getString(R.string.netconnection));
                }
                break;
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.from_date_rl:
                callDatePickerDialog();
                break;
            case R.id.from_time_rl:
                // The time picker opens only once a date label exists, because the saved value
                // joins a date with this time text.
                if (date_picker_txt.getText().toString().equalsIgnoreCase("")) {
                    ToastUtil.showToast(AddRemainderActivity.this.getString(R.string.Selectdate));
                } else {
                    showTimePickerDialog();
                }
                break;
            case R.id.edt_title:
                isValidateTitle();
                break;
            case R.id.edt_description:
                isValidateDescription();
                break;
        }


    }


    private void textListener() {

        // Each watcher keeps its own field, so one class can validate either input on every
        // change.
        edt_title.addTextChangedListener(new MyTextWatcher(edt_title));
        edt_description.addTextChangedListener(new MyTextWatcher(edt_description));

    }

    private void CreateRemainder() {
        // Maps the spinner label to the server's repeat code. Occurrence, at row 0, sends an empty
        // code.
        if (spinner_Remainder.getSelectedItem().toString().equalsIgnoreCase("Daily")) {
            spinnervalue = "DAY";
        } else if (spinner_Remainder.getSelectedItem().toString().equalsIgnoreCase("Weekly")) {
            spinnervalue = "WEEK";
        } else if (spinner_Remainder.getSelectedItem().toString().equalsIgnoreCase("Monthly")) {
            spinnervalue = "MONTH";
        } else if (spinner_Remainder.getSelectedItem().toString().equalsIgnoreCase("Yearly")) {
            spinnervalue = "YEAR";
        } else if (spinner_Remainder.getSelectedItem().toString().equalsIgnoreCase("Once")) {
            spinnervalue = "ONCE";
        } else {
            spinnervalue = "";
        }

        // getOffset gives milliseconds at the current moment, including daylight saving; UTC+5:30,
        // for example, gives 19800000. The value is sent as a string.
        TimeZone tz = TimeZone.getDefault();
        Date now = new Date();
        int offsetFromUtc = tz.getOffset(now.getTime());
        Log.d("time_zone", "time_zone" + offsetFromUtc);
        Gson gson = new Gson();
        // The stored user JSON supplies the auth key and user id. When Gson yields null, no
        // request is sent and no message is shown.
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        if (signupResponse != null) {
            // The dialog is not cancelable, so the form stays blocked until a callback cancels it.
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Joins the picked date and the time label; for example, "Y-3-5" and "1:05 PM" give
            // "Y-3-5 1:05 PM".
            dateTime = apiDateText.toString() + " " + time_picker_txt.getText().toString();
            Call<LoginResponse> call = apiService.CreateReminder(signupResponse.getAuthKey(),
                    edt_title.getText().toString(), edt_description.getText().toString(), dateTime, signupResponse.getUserId(), spinnervalue, String.valueOf(offsetFromUtc));
            // On Android, Retrofit delivers these callbacks on the main thread, so they can update
            // views and call finish.
            call.enqueue(new retrofit2.Callback<LoginResponse>() {

                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    progress.cancel();
                    // A null body, as Retrofit gives for an unsuccessful status, only closes the
                    // progress dialog, with no message.
                    if (response.body() != null) {
                        Log.d("Response", "VVV" + response.body().toString());
                        // On success the server's message is shown and the screen closes.
                        // Otherwise the message is shown and the form stays open for another try.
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
                    // Network or conversion failures show a fixed message and keep the form as it
                    // is.
                    progress.cancel();
                    ToastUtil.showToast("Something went wrong please try again later");
                }
            });

        }

    }

    private void UpdateRemainder() {

        // Same label-to-code mapping as CreateRemainder, kept in the field repeat instead.
        if (spinner_Remainder.getSelectedItem().toString().equalsIgnoreCase("Daily")) {
            repeat = "DAY";
        } else if (spinner_Remainder.getSelectedItem().toString().equalsIgnoreCase("Weekly")) {
            repeat = "WEEK";
        } else if (spinner_Remainder.getSelectedItem().toString().equalsIgnoreCase("Monthly")) {
            repeat = "MONTH";
        } else if (spinner_Remainder.getSelectedItem().toString().equalsIgnoreCase("Yearly")) {
            repeat = "YEAR";
        } else if (spinner_Remainder.getSelectedItem().toString().equalsIgnoreCase("Once")) {
            repeat = "ONCE";
        } else {
            repeat = "";
        }

        TimeZone tz = TimeZone.getDefault();
        Date now = new Date();
        int offsetFromUtc = tz.getOffset(now.getTime());

        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        if (signupResponse != null) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Keep the stored date when no new date was picked
            if (!apiDateText.equalsIgnoreCase("")) {
                dateTime = apiDateText.toString() + " " + time_picker_txt.getText().toString();
            } else {
                dateTime = perviousdateapi + " " + time_picker_txt.getText().toString();
            }
            // Sends RemainderId where CreateRemainder sends the user id. The repeat code and
            // offset are built the same way.
            Call<LoginResponse> call = apiService.UpdateReminder(signupResponse.getAuthKey(),
                    edt_title.getText().toString(), edt_description.getText().toString(), dateTime, RemainderId, repeat, String.valueOf(offsetFromUtc));
            call.enqueue(new retrofit2.Callback<LoginResponse>() {

                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    progress.cancel();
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

    public void showTimePickerDialog() {
        // Opens a 24-hour picker at the current time. The chosen values are formatted by
        // updateTime.
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(AddRemainderActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                updateTime(selectedHour, selectedMinute);
            }
        }, hour, minute, true);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    // Formats a 24-hour time as "h:mm AM/PM"
    private void updateTime(int hours, int mins) {
        // Worked cases: 0:07 becomes "12:07 AM", 12:30 becomes "12:30 PM" and 13:05 becomes "1:05
        // PM". Hours are not padded, while minutes below 10 get a leading zero.
        String timeSet = "";
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12) {
            timeSet = "PM";
        } else {
            timeSet = "AM";
        }

        String minutes = "";
        if (mins < 10) {
            minutes = "0" + mins;
        } else {
            minutes = String.valueOf(mins);
        }

        String aTime = hours + ":" + minutes + " " + timeSet;
        time_picker_txt.setText(aTime);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false in every branch, so touch events continue to normal handling.
        switch (view.getId()) {
            case R.id.edt_title:
                break;
            case R.id.edt_description:
                break;
            case R.id.date_picker_txt:
                break;
        }
        return false;
    }


    private class MyTextWatcher implements TextWatcher {
        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke, so the field errors appear and clear as the user types.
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
        public void afterTextChanged(Editable editable) {
        }

    }

    private boolean isValidateTitle() {
        // Whitespace-only input counts as empty. On failure the error goes on the surrounding
        // layout and focus moves to the field.
        if (edt_title.getText().toString().trim().isEmpty()) {
            input_layout_title.setError(getString(R.string.Entertitle));
            requestFocus(edt_title);
            return false;
        } else {
            // Clearing the error removes the message shown by an earlier failed check.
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


    private void requestFocus(View view) {
        // The keyboard is forced visible only when the field actually takes focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    void callDatePickerDialog() {
        // DATE_PICKER is the tag under which the fragment manager holds the dialog.
        DialogFragment picker = new DatePickerFragment();
        picker.show(getFragmentManager(), DATE_PICKER);
    }


    /**
     * A public static fragment with a no-arg constructor, so the framework can re-create it. It
     * writes the dates of the activity that shows it.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        /**
         * Today's date, used as the picker's starting value.
         */
        int year, month, day;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            DatePickerDialog.OnDateSetListener dateListener = null;
            DatePickerDialog datePicker = null;

            try {
                // The fragment is its own listener, so the chosen date comes back to onDateSet.
                dateListener = this;

                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                // Create a new instance of DatePickerDialog and return it
                datePicker = new DatePickerDialog(getActivity(), dateListener, year, month, day);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return datePicker;
        }

        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            String mSelectedDateText;
            try {
                // selectedMonth is zero-based, so indexes 0–8 are months 1–9 and get a leading
                // zero in the display text. The day is never padded, and both branches write the
                // same unpadded apiDateText. For example, day 5, index 2 and year Y give display
                // "5-03-Y" and apiDateText "Y-3-5". The cast requires the fragment to be shown
                // from AddRemainderActivity.
                if (selectedMonth <= 8) {
                    mSelectedDateText = selectedDay + "-" + "0" + (selectedMonth + 1) + "-" + selectedYear;
                    ((AddRemainderActivity) getActivity()).apiDateText = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;

                } else {
                    mSelectedDateText = selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear;
                    ((AddRemainderActivity) getActivity()).apiDateText = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
                }

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String mCurrentDate = df.format(Calendar.getInstance().getTime());
                Date mSelectedDate = df.parse(mSelectedDateText);
                Date mSystemDate = df.parse(mCurrentDate);
                ((AddRemainderActivity) getActivity()).date_picker_txt.setText(mSelectedDateText);
            } catch (Exception e) {
                // Exceptions are only printed. Fields already written before the exception keep
                // their new values.
                e.printStackTrace();
            }

        }
    }
}
