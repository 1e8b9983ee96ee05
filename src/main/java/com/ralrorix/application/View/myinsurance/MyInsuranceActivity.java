/*
 * Shows the signed-in user's insurance records in a two-column grid and reloads them from the
 * server each time the screen resumes. It also offers a delayed text search, a filter panel, and a
 * two-page intro pager that stays visible until it is dismissed. Every server call reads the
 * stored user JSON ("UserObj" in the "UHID" preferences) for the auth key and user id, and shows
 * the shared progress dialog. The callbacks then replace myInsuranceInnersList, publish it to
 * UserController, and push it into myInsuranceAdapter. onCreate must bind the views and build the
 * adapter before onResume starts a load, because the callbacks use both. A Handler runnable moves
 * the intro forward every three seconds, and dragging the pager stops it.
 */
package com.ralrorix.application.View.myinsurance;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ItemOffsetDecoration;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.invite.HowitworkAdapter;
import com.ralrorix.application.View.invite.InviteAdapter;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.Invite.FriendAceeptedListResponse;
import com.ralrorix.application.model.response.Invite.FriendListResponse;
import com.ralrorix.application.model.response.Invite.MyRelativeObject;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.myhealthrecords.MyHealthRecordsResponse;
import com.ralrorix.application.model.response.myinsurance.MyInsuranceInner;
import com.ralrorix.application.model.response.myinsurance.MyInsuranceResponse;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInsuranceActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    InviteAdapter mAdapter;
    @Bind(R.id.rl_updated)
    RelativeLayout rl_updated;
    @Bind(R.id.frame_filter)
    FrameLayout frame_filter;
    @Bind(R.id.img_close)
    ImageView img_close;
    @Bind(R.id.rl_close)
    RelativeLayout rl_close;
    @Bind(R.id.edt_name)
    EditText edt_name;
    @Bind(R.id.checkbox_clear)
    CheckBox checkbox_clear;

    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.add)
    ImageView add;
    @Bind(R.id.search)
    ImageView search;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.edit_toolbar)
    RelativeLayout edited_toolbar;
    @Bind(R.id.edt_close)
    ImageView edt_close;
    @Bind(R.id.ed_search)
    EditText edt_search;
    @Bind(R.id.rl_name)
    RelativeLayout rl_name;
    @Bind(R.id.rl_spinner)
    RelativeLayout rl_spinner;
    @Bind(R.id.from_date_rl)
    RelativeLayout from_date_rl;
    @Bind(R.id.checkbox_name)
    CheckBox checkbox_name;
    @Bind(R.id.checkbox_user_profile)
    CheckBox checkbox_user_profile;
    @Bind(R.id.checkbox_date)
    CheckBox checkbox_date;
    @Bind(R.id.submit_button)
    Button submit_button;
    @Bind(R.id.myhealth_spinner)
    Spinner myhealth_spinner;
    @Bind(R.id.date_picker_txt)
    com.ralrorix.application.View.basicview.TextView date_picker_txt;
    /**
     * A single dialog is shared by all three loads; each of them shows it as non-cancelable, and
     * their callbacks cancel it.
     */
    ProgressDialog progress;
    @Bind(R.id.main_rl)
    RelativeLayout main_rl;
    @Bind(R.id.txt_alert)
    com.ralrorix.application.View.basicview.TextView txt_alert;
    FriendListResponse friendListResponse;
    FriendAceeptedListResponse friendAceeptedListResponse;
    @Bind(R.id.rl_howitwork)
    RelativeLayout rl_howitwork;
    @Bind(R.id.howtoworkpager)
    ViewPager viewPager;
    HowitworkAdapter adapter;
    /**
     * Drawable ids of the intro pages; the array's length becomes viewPagerItemSize, which bounds
     * the automatic advance.
     */
    int Screen[];
    @Bind(R.id.btn_skip)
    TextView btn_skip;
    @Bind(R.id.cpageindicator)
    CirclePageIndicator pager_indicator;

    String UHIDNO = "";
    String MobileNo = "";
    String searchStr = "";
    /**
     * Sent as the last argument of the filter request.
     */
    public String profile_id = "";
    /**
     * The adapter is built around this list object, but the load callbacks reassign the field to
     * the server's list. So each callback also calls updateList, or rebuilds the adapter, to keep
     * the grid in step.
     */
    private List<MyInsuranceInner> myInsuranceInnersList = new ArrayList<>();
    List<MyRelativeObject> myRelativeObjectsList = new ArrayList<>();
    private static final String DATE_PICKER = "Date Picker";
    private Animation slideLeft;
    private Animation slideRight;
    /**
     * Milliseconds between automatic intro page advances, and also the delay before the first one.
     */
    private static final long ANIM_VIEWPAGER_DELAY = 3000;
    /**
     * While this is false, animateViewPager keeps rescheduling itself.
     */
    private boolean pagerMoved = false;
    /**
     * Created during construction on the main thread, so the runnables it posts run on the UI
     * thread and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Stays 0 until onCreate sets it from Screen; at 0, animateViewPager neither advances nor
     * reschedules.
     */
    private int viewPagerItemSize = 0;
    MyInsuranceAdapter myInsuranceAdapter;
    /**
     * Name of the preference file that the skip button and back press write the intro-seen flag
     * into.
     */
    String MY_PREFS_NAME = "UHID";

    @Override
    protected void onResume() {
        super.onResume();
        if (UhidApp.getInstance().isNetworkAvailable()) {
            GetMyrecords();
        } else {
            txt_alert.setVisibility(View.VISIBLE);
            txt_alert.setText(getString(R.string.netconnection));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhealth);
        // Must follow setContentView, since binding looks the views up in the layout that was just
        // set.
        ButterKnife.bind(this);

        this.progress = new ProgressDialog(this);
        friendListResponse = new FriendListResponse();


        // Builds myInsuranceAdapter before onResume starts a load, because the load callbacks call
        // updateList on it.
        initializeRecyclerView();
        edt_search.setHint("Search your insurance record");
        img_close.setOnClickListener(this);
        rl_close.setOnClickListener(this);
        from_date_rl.setOnClickListener(this);
        submit_button.setOnClickListener(this);
        back.setOnClickListener(this);
        add.setOnClickListener(this);
        search.setOnClickListener(this);
        edt_close.setOnClickListener(this);
        add.setOnClickListener(this);
        // slideRight (the slide-down animation) is played when the filter panel is closed;
        // slideLeft's listener hides the panel when that animation ends.
        slideRight = AnimationUtils.loadAnimation(MyInsuranceActivity.this,
                R.anim.anim_listing_slide_down);

        slideLeft = AnimationUtils.loadAnimation(MyInsuranceActivity.this,
                R.anim.anim_push_up_from_bottom);
        slideLeft.setAnimationListener(animationListener);
        // Each filter checkbox shows its input row while checked and removes it from the layout
        // (GONE) while unchecked.
        checkbox_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                if (ischecked) {
                    rl_name.setVisibility(View.VISIBLE);
                } else {
                    rl_name.setVisibility(View.GONE);
                }
            }
        });
        checkbox_user_profile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                if (ischecked) {
                    rl_spinner.setVisibility(View.VISIBLE);
                } else {
                    rl_spinner.setVisibility(View.GONE);
                }
            }
        });
        checkbox_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                if (ischecked) {
                    from_date_rl.setVisibility(View.VISIBLE);
                } else {
                    from_date_rl.setVisibility(View.GONE);
                }
            }
        });
        checkbox_clear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                // Acts only when checked; unchecking does nothing. Unchecking the three filter
                // boxes also fires their own listeners, which hide the name, spinner and date
                // rows, and the name, date and spinner values are reset to empty or the first
                // entry.
                if (ischecked) {
                    checkbox_name.setChecked(false);
                    checkbox_user_profile.setChecked(false);
                    checkbox_date.setChecked(false);
                    edt_name.setText("");
                    date_picker_txt.setText("");
                    myhealth_spinner.setSelection(0);
                }
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();

            @Override
            public void onTextChanged(final CharSequence cs, int arg1, int arg2, int arg3) {
                // A search needs at least three characters. Text of two characters or fewer
                // neither schedules a search nor cancels one that is already pending.
                if (cs.toString().length() > 2) {
                    // debounce: only search once typing pauses for 300 ms
                    timer.cancel();
                    // A Timer cannot schedule again once cancelled, so each keystroke cancels the
                    // old timer and starts a new one. Only the last keystroke's task survives the
                    // 300 ms wait.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's background thread, so the search
                            // moves to the UI thread, where it touches the dialog and views.
                            // isFinishing stops a late task once the activity is closing.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if (!isFinishing()) {
                                        SearchMyFilterrecords(cs.toString());
                                    }
                                }
                            });
                        }
                    }, 300);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(final Editable arg0) {
            }
        });


        // The intro overlay stays visible until the flag is true; the skip button below and
        // onBackPressed both set it.
        Boolean flags = UhidApp.getInstance().getSharedPreference("UHID").getBoolean("Myinsurancehowsoscreen", false);
        if (!flags){
            rl_howitwork.setVisibility(View.VISIBLE);}
        else {
            rl_howitwork.setVisibility(View.GONE);
        }
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_howitwork.setVisibility(View.GONE);
                SharedPreferences.Editor editor = MyInsuranceActivity.this.getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putBoolean("Myinsurancehowsoscreen", true);
                // commit writes the flag synchronously before the handler returns.
                editor.commit();
            }
        });

        Screen = new int[]{
                R.drawable.insurance1,
                R.drawable.insurance2};
        // The intro adapter is given the activity and the page drawables; the indicator is then
        // attached to the pager so its dots follow the current page.
        adapter = new HowitworkAdapter(MyInsuranceActivity.this, Screen);
        viewPager.setAdapter(adapter);
        viewPagerItemSize = Screen.length;
        pager_indicator.setViewPager(viewPager);
        pager_indicator.setFillColor(0xFFFFFFFF);
        viewPager.setCurrentItem(0);

        // Automatic page changes scroll over 2000 ms, and the first one is posted
        // ANIM_VIEWPAGER_DELAY (3000 ms) after creation.
        viewPagerAnimation(2000);
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);

        // The listener is set on the indicator, which passes the pager's events on to it.
        pager_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

                // When the user starts dragging, the pending auto-advance is removed and is not
                // posted again here. Later page changes scroll over 500 ms instead of 2000.
                if (i == ViewPager.SCROLL_STATE_DRAGGING) {

                    handler.removeCallbacks(animateViewPager);
                    viewPagerAnimation(500);
                }
            }
        });
    }

    // replaces the ViewPager's private scroller so page changes use the given duration
    private void viewPagerAnimation(int duration) {
        // Uses reflection on ViewPager's private field "mScroller". If the field cannot be found
        // or set, the exception is printed and the pager keeps its current scroller. Each call
        // installs a new scroller with the given duration.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), duration);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Scroller that ignores the duration each caller asks for. Both startScroll overloads pass
     * mScrollDuration instead, so the duration given to viewPagerAnimation governs every page
     * change.
     */
    public class ViewPagerScroller extends Scroller {

        private int mScrollDuration;

        public ViewPagerScroller(Context context, int duration) {
            super(context);
            this.mScrollDuration = duration;
        }

        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }

    /**
     * Each run moves one page forward unless the pager is already on the last page, then posts
     * itself again. With two pages, page 0 moves to 1 at 3 s and then stays there while the
     * runnable keeps re-posting every 3 s. It stops only when it is removed by a drag or
     * onDestroy, or when viewPagerItemSize is 0.
     */
    private Runnable animateViewPager = new Runnable() {
        public void run() {
            if (!pagerMoved && viewPagerItemSize != 0) {
                if (viewPager.getCurrentItem() != viewPagerItemSize - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }

                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            }
        }
    };
    @Override
    protected void onDestroy() {
        // Removes the self-re-posting runnable so it no longer runs against a destroyed activity's
        // pager.
        handler.removeCallbacks(animateViewPager);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    /**
     * A search intent only has its query logged; other actions are ignored.
     */
    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            Log.d("FFF", "query" + query);
        }
    }

    private void GetMyrecords() {
        // Gson returns null for the empty default string, so with no stored user no request is
        // made and no dialog is shown.
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        if (signupResponse != null) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // Asks for the whole insurance list of the user, identified by the stored auth key and
            // user id.
            Call<MyInsuranceResponse> call = apiService.Insurance_ListRecords(signupResponse.getAuthKey(),signupResponse.getUserId());
             call.enqueue(new Callback<MyInsuranceResponse>() {
                 @Override
                 public void onResponse(Call<MyInsuranceResponse> call, Response<MyInsuranceResponse> response) {
                     progress.cancel();
                     Log.d("Response", "VVV" + response.body());
                     // An error response has a null body, which leaves the list, alert and search
                     // icon unchanged apart from dismissing the dialog.
                     if (response.body() != null) {
                         if (response.body().getIsSuccess()) {
                             // On success, the server's list replaces the field, is published to
                             // UserController, and is pushed into the existing adapter. The alert
                             // is then hidden and the search icon is enabled.
                             myInsuranceInnersList = response.body().getResponseObject();
                             UserController.getInstance().setMyInsuranceInnersList(myInsuranceInnersList);
                             myInsuranceAdapter.updateList(myInsuranceInnersList);
                             txt_alert.setVisibility(View.GONE);
                             search.setEnabled(true);
                         } else {
                             // An unsuccessful result shows the alert but keeps whatever the grid
                             // already holds.
                             txt_alert.setVisibility(View.VISIBLE);
                             txt_alert.setText("There are no insurance records to show");
                         }
                     }
                 }

                 @Override
                 public void onFailure(Call<MyInsuranceResponse> call, Throwable t) {
                     progress.cancel();
                     // A failed load also disables the search icon, until a load succeeds.
                     search.setEnabled(false);
                     txt_alert.setVisibility(View.VISIBLE);
                     txt_alert.setText("There are no insurance records to show");
                 }


             });
        }
    }
    private void GetMyFilterrecords() {
        // Same stored-user check as GetMyrecords; nothing is sent when no user is stored.
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        if (signupResponse != null) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // Sends the name text, the picked date text in two consecutive arguments, and
            // profile_id, all read from the filter panel at the moment of the call.
            Call<MyHealthRecordsResponse> call = apiService.FilterMyHealthRecords(signupResponse.getAuthKey(),signupResponse.getUserId(), edt_name.getText().toString(), date_picker_txt.getText().toString(), date_picker_txt.getText().toString(),
                    profile_id);
            call.enqueue(new Callback<MyHealthRecordsResponse>() {
                @Override
                public void onResponse(Call<MyHealthRecordsResponse> call, Response<MyHealthRecordsResponse> response) {
                    progress.cancel();
                    Log.d("Response", "VVV" + response.body());
                    if (response.body() != null) {
                        // Both outcomes clear the list and publish the empty list, rebuild the
                        // adapter around it, and close the filter panel. The unsuccessful branch
                        // also toasts the server's error object, and the response's records are
                        // not put into the grid.
                        if (response.body().getIsSuccess()) {
                            myInsuranceInnersList.clear();
                            UserController.getInstance().setMyInsuranceInnersList(myInsuranceInnersList);
                            initializeRecyclerView();
                            frame_filter.setVisibility(View.GONE);
                        } else {
                            ToastUtil.showToast(response.body().getErrorObject());
                            myInsuranceInnersList.clear();
                            UserController.getInstance().setMyInsuranceInnersList(myInsuranceInnersList);
                            initializeRecyclerView();
                            frame_filter.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyHealthRecordsResponse> call, Throwable t) {
                    // A failed request only dismisses the dialog and logs; the panel stays open
                    // and the list is untouched.
                    progress.cancel();
                    Log.e("GG", t.toString());
                }


            });
        }
    }
    private void SearchMyFilterrecords(String txt) {
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        if (signupResponse != null) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // Sends the typed text with the user's auth key and id; it is called from the search
            // box only after the 300 ms pause.
            Call<MyInsuranceResponse> call = apiService.SearchInsuranceRecords(signupResponse.getAuthKey(),signupResponse.getUserId(), txt);
            call.enqueue(new Callback<MyInsuranceResponse>() {
                @Override
                public void onResponse(Call<MyInsuranceResponse> call, Response<MyInsuranceResponse> response) {
                    progress.cancel();
                    Log.d("Response", "VVV" + response.body());
                    if (response.body() != null) {
                        // On success the server's list becomes the field's list, is published, and
                        // is shown, and the filter panel is closed.
                        if (response.body().getIsSuccess()) {
                            txt_alert.setVisibility(View.GONE);
                            myInsuranceInnersList = response.body().getResponseObject();
                            UserController.getInstance().setMyInsuranceInnersList(myInsuranceInnersList);
                            myInsuranceAdapter.updateList(myInsuranceInnersList);
                            frame_filter.setVisibility(View.GONE);

                        } else {
                            // On an unsuccessful result the field's list is cleared and published.
                            // The adapter, however, receives the response's own responseObject,
                            // and the alert is left as it was.
                            myInsuranceInnersList.clear();
                            UserController.getInstance().setMyInsuranceInnersList(myInsuranceInnersList);
                            myInsuranceAdapter.updateList(response.body().getResponseObject());
                            frame_filter.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyInsuranceResponse> call, Throwable t) {
                    // A failed search empties and publishes the list, updates the grid, closes the
                    // panel and shows the no-records alert.
                    myInsuranceInnersList.clear();
                    UserController.getInstance().setMyInsuranceInnersList(myInsuranceInnersList);
                    myInsuranceAdapter.updateList(myInsuranceInnersList);
                    frame_filter.setVisibility(View.GONE);
                    txt_alert.setVisibility(View.VISIBLE);
                    txt_alert.setText("There are no insurance records to show");
                    progress.cancel();
                    Log.e("GG", t.toString());
                }


            });
        }
    }
    private void initializeRecyclerView() {

        myInsuranceAdapter = new MyInsuranceAdapter(MyInsuranceActivity.this, myInsuranceInnersList);
        // Two columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration itemDecoration = new ItemOffsetDecoration(MyInsuranceActivity.this, R.dimen.item_offset);
        // The count check keeps repeated calls from stacking another offset decoration each time,
        // which would widen the gaps between items.
        if (recycler_view.getItemDecorationCount() == 0) {
            recycler_view.addItemDecoration(itemDecoration);
        }
        recycler_view.setAdapter(myInsuranceAdapter);

    }
    @Override
    public void onClick(View view) {
        // One listener serves every view registered in onCreate, and the view id selects the
        // action.
        switch (view.getId()) {

            case R.id.from_date_rl:
                callDatePickerDialog();
                break;
            case R.id.back:
                MyInsuranceActivity.this.finish();

                break;
            case R.id.add:
                Intent mIntent = new Intent(MyInsuranceActivity.this, AddInsuranceActivity.class);
                // EDIT 0 is the extra passed when adding a new record.
                mIntent.putExtra("EDIT", 0);
                startActivity(mIntent);


                break;
            case R.id.search:
                // Opens the search toolbar. INVISIBLE keeps the normal toolbar's space in the
                // layout.
                edt_search.requestFocus();
                toolbar.setVisibility(View.INVISIBLE);
                edited_toolbar.setVisibility(View.VISIBLE);
                break;
            case R.id.edt_close:
                // Emptying the text has length 0, so the watcher schedules no search. The keyboard
                // is hidden only when some view has focus, because its window token is needed.
                edt_search.setText("");
                if (null != this.getCurrentFocus()) {
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                }
                toolbar.setVisibility(View.VISIBLE);
                edited_toolbar.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_close:
                frame_filter.startAnimation(slideRight);
                frame_filter.setVisibility(View.GONE);
                break;
            // Closes the filter panel like rl_close, and also disables main_rl.
            case R.id.img_close:
                frame_filter.startAnimation(slideRight);
                frame_filter.setVisibility(View.GONE);
                main_rl.setEnabled(false);
                break;
            case R.id.checkbox_clear:
                GetMyFilterrecords();
                break;
            case R.id.submit_button:
                GetMyFilterrecords();
                break;
        }

    }

    /**
     * The dialog is shown under the DATE_PICKER tag through the platform fragment manager.
     */
    void callDatePickerDialog() {
        DialogFragment dialogFragment = new DatePickerFragment();
        dialogFragment.show(getFragmentManager(), DATE_PICKER);
    }

    /**
     * Static, so the framework can re-create it; it writes the date_picker_txt of the activity
     * that shows it.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * Set to today's date each time the dialog is created.
         */
        int year, month, day;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // If anything fails while building the dialog, null is returned.
            DatePickerDialog picker = null;
            try {

                Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                picker = new DatePickerDialog(getActivity(), this, year, month, day);
                picker.updateDate(year, month, day);
                // Today is the latest date that can be picked, so future dates are impossible.
                picker.getDatePicker().setMaxDate(c.getTimeInMillis());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return picker;
        }

        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                final String mSelectedDateText = selectedYear + (selectedMonth + 1 < 10 ? "-0" : "-") + (selectedMonth + 1) + "-" + selectedDay;
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String mCurrentDate = df.format(Calendar.getInstance().getTime());
                df.parse(mSelectedDateText);
                df.parse(mCurrentDate);
                ((MyInsuranceActivity) getActivity()).date_picker_txt.setText(mSelectedDateText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The intro-seen flag is written on every back press, whether or not the intro was
        // skipped, so it is not shown on the next visit.
        super.onBackPressed();
        SharedPreferences.Editor editor = MyInsuranceActivity.this.getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        editor.putBoolean("Myinsurancehowsoscreen", true);
        editor.commit();
        MyInsuranceActivity.this.finish();
    }
    /**
     * Attached to slideLeft in onCreate; it removes the filter panel from view once that animation
     * ends.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            frame_filter.setVisibility(View.GONE);

        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
}
