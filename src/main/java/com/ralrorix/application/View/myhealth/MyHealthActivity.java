/*
 * Shows the signed-in user's health records in a two-column grid and lets the user narrow them by
 * search text or by a filter panel of name, relative profile and date range. onCreate binds the
 * views and builds an empty grid. It then starts requests for the full record list and for the
 * relatives list. Each record callback replaces myHealthRecordsInnerList, copies it into
 * UserController and refreshes the grid. DatePickerFragment writes the chosen dates back into the
 * activity's fields. A three-page walkthrough pager turns its own pages until the user drags it,
 * and it stays hidden once a stored flag says it was seen.
 */
package com.ralrorix.application.View.myhealth;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralrorix.application.View.upload.UploadActivity;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.Invite.FriendAceeptedListResponse;
import com.ralrorix.application.model.response.Invite.FriendListResponse;
import com.ralrorix.application.model.response.Invite.MyFamilyList;
import com.ralrorix.application.model.response.Invite.MyRelativeObject;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.myhealthrecords.MyHealthRecordsInner;
import com.ralrorix.application.model.response.myhealthrecords.MyHealthRecordsResponse;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks on its own views in onClick, dispatching by view id.
 */
public class MyHealthActivity extends AppCompatActivity implements View.OnClickListener {
    String   UHIDNO="",     MobileNo="",searchStr="";
    /**
     * User id of the relative picked in the spinner. It is sent as the profile criterion only
     * while checkbox_user_profile is checked.
     */
    public   String profile_id="";
    /**
     * Records currently shown. Each response replaces this reference, so initializeRecyclerView or
     * myHealthAdapter.updateList must follow for the grid to show the new list.
     */
    private List<MyHealthRecordsInner> myHealthRecordsInnerList=new ArrayList<>();
    @Bind(R.id.recycler_view) RecyclerView recycler_view;
    /**
     * Spinner entries: a placeholder at index 0 followed by the relatives from
     * GetAcceptedFriendsList. Because of this, spinner positions index straight into this list.
     */
    List<MyRelativeObject> myRelativeObjectsList=new ArrayList<>();
    MyHealthAdapter myHealthAdapter;
    @Bind(R.id.rl_updated) RelativeLayout rl_updated;
    @Bind(R.id.linerlayout_frame_filter) LinearLayout linerlayout_frame_filter;
    @Bind(R.id.empty_space) RelativeLayout empty_space;
    @Bind(R.id.img_close) ImageView img_close;
    @Bind(R.id.rl_close) RelativeLayout rl_close;
    @Bind(R.id.main_rl) RelativeLayout main_rl;
    @Bind(R.id.rl_name)
    RelativeLayout rl_name;
    @Bind(R.id.rl_spinner)
    RelativeLayout rl_spinner;
    @Bind(R.id.from_date_rl)
    RelativeLayout from_date_rl;
    @Bind(R.id.checkbox_name) CheckBox checkbox_name;
    @Bind(R.id.checkbox_user_profile) CheckBox checkbox_user_profile;
    @Bind(R.id.checkbox_date) CheckBox checkbox_date;
    @Bind(R.id.submit_button) Button submit_button;
    @Bind(R.id.myhealth_spinner) Spinner myhealth_spinner;
    @Bind(R.id.date_picker_txt)
    com.ralrorix.application.View.basicview.TextView date_picker_txt;
    @Bind(R.id.to_date_picker_txt) com.ralrorix.application.View.basicview.TextView to_date_picker_txt;
    @Bind(R.id.edt_name) EditText edt_name;
    @Bind(R.id.checkbox_clear) CheckBox checkbox_clear;
    @Bind(R.id.to_date_rl) RelativeLayout to_date_rl;
    @Bind(R.id.filter) ImageView filter;
    @Bind(R.id.toolbar) RelativeLayout toolbar;
    @Bind(R.id.add) ImageView add;
    @Bind(R.id.search) ImageView search;
    @Bind(R.id.back) ImageView back;
    @Bind(R.id.edit_toolbar) RelativeLayout edited_toolbar;
    @Bind(R.id.edt_close) ImageView edt_close;
    @Bind(R.id.ed_search) EditText edt_search;
    private static final String DATE_PICKER = "Date Picker";
    @Bind(R.id.txt_alert)
    com.ralrorix.application.View.basicview.TextView txt_alert;
    @Bind(R.id.howtoworkpager) ViewPager viewPager;
    HowitworkAdapter adapter;
    int[] Screen;
    /**
     * Zero-based month of the chosen from-date. The to-date picker opens on this month.
     */
    public int selectdatemonth;
    @Bind(R.id.rl_howitwork) RelativeLayout rl_howitwork;
    @Bind(R.id.btn_skip) TextView btn_skip;
    @Bind(R.id.cpageindicator)
    CirclePageIndicator pager_indicator;
    /**
     * Parsed from-date. The to-date picker uses it as its earliest selectable day, so it must be
     * set before that picker opens.
     */
    Date selectfromDate;
    /**
     * The pattern matches the text onDateSet builds, so the same string can be shown and parsed
     * back.
     */
    SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Milliseconds between automatic walkthrough page turns.
     */
    private static final long ANIM_VIEWPAGER_DELAY = 3000;
    private boolean pagerMoved = false;
    private Handler handler = new Handler();
    /**
     * Page count of the walkthrough. While it is 0, animateViewPager does nothing and does not
     * reschedule itself.
     */
    private int viewPagerItemSize = 0;
    /**
     * checkdate is "from" or "to" and decides the picker's limits and which text field onDateSet
     * fills. isFromdate says the same.
     */
    String checkdate; boolean isFromdate;
    @Override
    protected void onDestroy() {
        // Removes the pending page-turn callback so it does not run against the pager after the
        // activity is destroyed.
        handler.removeCallbacks(animateViewPager);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        invalidateOptionsMenu();
    }

    /**
     * One dialog is shared by all requests, and each callback cancels it whichever request it
     * answers.
     */
    ProgressDialog progress;
    FriendListResponse friendListResponse;
    FriendAceeptedListResponse friendAceeptedListResponse;
    InviteAdapter mAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health);
        // Views are bound right after the layout is set, since every later line uses the bound
        // fields.
        ButterKnife.bind(this);
        progress = new ProgressDialog(this);
        friendListResponse = new FriendListResponse();
        // Creates the adapter over the still-empty list up front, so search responses that call
        // myHealthAdapter.updateList always find an adapter.
        initializeRecyclerView();
        // Without a network, the record request is skipped and only the message is shown. The
        // relatives request further down is sent either way.
        if(UhidApp.getInstance().isNetworkAvailable()){
            GetMyrecords();
        }
        else{
            txt_alert.setVisibility(View.VISIBLE);
            txt_alert.setText(getString(R.string.netconnection));
        }
        img_close.setOnClickListener(this);
        rl_close.setOnClickListener(this);
        from_date_rl.setOnClickListener(this);
        submit_button.setOnClickListener(this);
        to_date_rl.setOnClickListener(this);
        back.setOnClickListener(this);
        add.setOnClickListener(this);
        search.setOnClickListener(this);
        edt_close.setOnClickListener(this);
        add.setOnClickListener(this);
        filter.setOnClickListener(this);
        empty_space.setOnClickListener(this);
        // Loaded here for onClick: slideLeft plays when the filter panel opens and slideRight when
        // it closes.
        slideRight = AnimationUtils.loadAnimation(this, R.anim.anim_listing_slide_down);
        slideLeft = AnimationUtils.loadAnimation(this, R.anim.anim_push_up_from_bottom);
        // Each criterion checkbox shows or hides its input row. The checked states also decide
        // which values GetMyFilterrecords sends.
        checkbox_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean ischecked) {
                if (ischecked) {
                    rl_name.setVisibility(View.VISIBLE);
                } else {
                   rl_name.setVisibility(View.GONE);
                }
            }
        });

        checkbox_user_profile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean ischecked) {
                if (ischecked) {
                    rl_spinner.setVisibility(View.VISIBLE);
                } else {
                    rl_spinner.setVisibility(View.GONE);
                }
            }
        });

        checkbox_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean ischecked) {
                if (ischecked) {
                    from_date_rl.setVisibility(View.VISIBLE);
                    to_date_rl.setVisibility(View.VISIBLE);
                } else {
                    from_date_rl.setVisibility(View.GONE);
                    to_date_rl.setVisibility(View.GONE);
                }
            }
        });
        // Checking clear unchecks the three criteria, which hides their rows through the listeners
        // above, and empties their inputs; spinner position 0 is the placeholder. Unchecking clear
        // changes nothing.
        checkbox_clear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean ischecked) {
                if (ischecked) {
                    checkbox_name.setChecked(false);
                    checkbox_user_profile.setChecked(false);
                    checkbox_date.setChecked(false);
                    edt_name.setText("");
                    date_picker_txt.setText("");
                    to_date_picker_txt.setText("");
                    myhealth_spinner.setSelection(0);

                }
            }
        });

        // Fills the profile spinner. It shares the progress dialog with GetMyrecords, so whichever
        // answer arrives first dismisses it.
        GetAcceptedFriendsList();

        myhealth_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes myRelativeObjectsList directly. This holds because the
                // spinner's adapter is built on that same list.
                int j=myhealth_spinner.getSelectedItemPosition();
                profile_id=myRelativeObjectsList.get(j).getUserId();
            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        //Implementing the data change listener on search EditText field.
        edt_search.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Every change to the text, including clearing it, sends a new search request.
                // Older answers are dropped in the callback by comparing texts.
                SearchMyFilterrecords(cs.toString());
            }
            public void beforeTextChanged(CharSequence arg0, int arg1,  int arg2,  int arg3) { }
            public void afterTextChanged(Editable arg0) { }
        });
        // The walkthrough shows until the flag is stored as true, either by the skip button or by
        // leaving with back.
        Boolean flag= UhidApp.getInstance().getSharedPreference("UHID").getBoolean("Myhealthhowdoscreen",false);
        if(!flag){
            rl_howitwork.setVisibility(View.VISIBLE);
        }
        else{
            rl_howitwork.setVisibility(View.GONE);
        }
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_howitwork.setVisibility(View.GONE);
                // commit writes the flag synchronously before the click handler returns.
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putBoolean("Myhealthhowdoscreen",true);
                editor.commit();
            }
        });
        // Three pages. viewPagerItemSize is taken from this array so that automatic turning stops
        // on the last page.
        Screen = new int[]{R.drawable.myhealth1, R.drawable.myhealth2, R.drawable.myhealth3};
        adapter = new HowitworkAdapter(MyHealthActivity.this,Screen);
        viewPager.setAdapter(adapter);
        viewPagerItemSize  = Screen.length;
        pager_indicator.setViewPager(viewPager);
        pager_indicator.setFillColor(Color.WHITE);
        viewPager.setCurrentItem(0);
        // Page turns take 2000 ms while automatic. The first turn is scheduled
        // ANIM_VIEWPAGER_DELAY ms later.
        viewPagerAnimation(2000);
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        pager_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING. Once the user drags, automatic
                // turning is cancelled and later scrolls take 500 ms. Nothing in this class
                // schedules it again.
                if(i == 1) {
                    handler.removeCallbacks(animateViewPager);
                    viewPagerAnimation(500);
                }
            }
        });
    }
    /**
     * Moves one page forward and reschedules itself every ANIM_VIEWPAGER_DELAY ms. With 3 pages it
     * turns at about 3 s and 6 s. On the last page it keeps rescheduling without moving, until
     * onDestroy or a drag removes it.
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
    /**
     * Hides the filter panel when the animation it is attached to finishes.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            linerlayout_frame_filter.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) { }

        @Override
        public void onAnimationStart(Animation animation) { }
    };
    /**
     * A Scroller that ignores the duration ViewPager asks for and always uses mScrollDuration.
     * With the interpolator constructor, mScrollDuration stays 0, so each scroll is given a
     * duration of 0.
     */
    public class ViewPagerScroller extends Scroller {
        private int mScrollDuration;

        public ViewPagerScroller(Context context, int duration) {
            super(context);
            mScrollDuration = duration;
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
     * Replaces ViewPager's private mScroller field, by reflection, with a ViewPagerScroller of the
     * given duration. Each call installs a new scroller in place of the last one. If the field
     * cannot be found or set, the stack trace is printed and the pager keeps the scroller it had.
     */
    private void viewPagerAnimation(int duration) {
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), duration);
            mScroller.set(viewPager, scroller);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }
    /**
     * Only a search intent is handled, and its query is just logged.
     */
    private void handleIntent(Intent intent) {
        if(Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            Log.d("FFF","query"+query);
        }
    }
    /**
     * The stored user JSON supplies the auth key and user id. An empty default makes Gson return
     * null, so without a saved user no request is sent and no dialog shows.
     */
    private void GetMyrecords() {

        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupObj = gson.fromJson(json, SignupResponse.class);
        if (signupObj != null) {
            progress.setMessage("Loading.....");
            progress.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MyHealthRecordsResponse> call = apiService.MyHealthRecords(signupObj.getAuthKey(),
                    signupObj.getUserId());

            call.enqueue(new Callback<MyHealthRecordsResponse>() {
                @Override
                public void onResponse(Call<MyHealthRecordsResponse> call, Response<MyHealthRecordsResponse> response) {
                    progress.cancel();
                    Log.d("Response","VVV"+response.body());
                    // A null body, as with an HTTP error, only closes the dialog and leaves the
                    // grid as it was.
                    if (response.body() != null ) {
                        if(response.body().getIsSuccess()){
                            txt_alert.setVisibility(View.GONE);
                            myHealthRecordsInnerList=response.body().getResponseObject();
                            UserController.getInstance().setMyHealthRecordsInnerList(myHealthRecordsInnerList);
                            // The grid gets a new adapter over the returned list instead of being
                            // updated in place.
                            initializeRecyclerView();
                        }
                        else {
                            txt_alert.setVisibility(View.VISIBLE);
                            txt_alert.setText("No health records found");
                        }


                    }

                }
                @Override
                public void onFailure(Call<MyHealthRecordsResponse> call, Throwable t) {
                    progress.cancel();
                    // After a failed load, the search icon is disabled, so the search toolbar
                    // cannot be opened from it.
                    search.setEnabled(false);
                    txt_alert.setVisibility(View.VISIBLE);
                    txt_alert.setText("No health records found");

                }
            });
        }
    }



    /**
     * Sends only the checked criteria; an unchecked one goes as an empty string. So checking clear
     * alone sends all four as empty. The dates are sent as the text shown in the date fields.
     */
    private void GetMyFilterrecords() {
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupObj = gson.fromJson(json, SignupResponse.class);
        if (signupObj != null) {
            progress.setMessage("Loding.....");
            progress.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MyHealthRecordsResponse> call = apiService.FilterMyHealthRecords(signupObj.getAuthKey(),
                    signupObj.getUserId(),
                    checkbox_name.isChecked() ? edt_name.getText().toString() : "",
                    checkbox_date.isChecked() ? date_picker_txt.getText().toString() : "",
                    checkbox_date.isChecked() ? to_date_picker_txt.getText().toString() : "",
                    checkbox_user_profile.isChecked() ? profile_id : "");
            call.enqueue(new Callback<MyHealthRecordsResponse>() {
                @Override
                public void onResponse(Call<MyHealthRecordsResponse> call, Response<MyHealthRecordsResponse> response) {
                    progress.cancel();
                    if (response.body() != null ) {
                        if(response.body().getIsSuccess()){
                            // The old list object is emptied before the reference is replaced.
                            // UserController then receives the new list.
                            myHealthRecordsInnerList.clear();
                            myHealthRecordsInnerList=response.body().getResponseObject();
                            UserController.getInstance().setMyHealthRecordsInnerList(myHealthRecordsInnerList);
                            initializeRecyclerView();
                            txt_alert.setVisibility(View.GONE);
                            linerlayout_frame_filter.setVisibility(View.GONE);

                        }
                        else {
                            // An unsuccessful answer shows its error both as a toast and in
                            // txt_alert. It still rebuilds the grid, using an empty list when the
                            // response carries none.
                            ToastUtil.showToast(response.body().getErrorObject());
                            txt_alert.setVisibility(View.VISIBLE);
                            txt_alert.setText(response.body().getErrorObject());
                            myHealthRecordsInnerList.clear();
                            myHealthRecordsInnerList=response.body().getResponseObject() == null ? new ArrayList<MyHealthRecordsInner>() : response.body().getResponseObject();
                            UserController.getInstance().setMyHealthRecordsInnerList(myHealthRecordsInnerList);
                            initializeRecyclerView();
                            linerlayout_frame_filter.setVisibility(View.GONE);

                        }


                    }

                }
                @Override
                public void onFailure(Call<MyHealthRecordsResponse> call, Throwable t) {
                    // Log error here since request failed
                    progress.cancel();
                    // On failure, the panel stays open and the grid is unchanged; only the dialog
                    // closes.
                    Log.e("GG","" + t.toString());
                }
            });
        }
    }

    /**
     * txt is final so the callback can compare it with the search text at the time the answer
     * arrives.
     */
    private void SearchMyFilterrecords(final String txt) {
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupObj = gson.fromJson(json, SignupResponse.class);
        if (signupObj != null) {
            progress.setMessage("Loading.....");
            progress.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MyHealthRecordsResponse> call = apiService.SearchMyHealthRecords(signupObj.getAuthKey(),
                    signupObj.getUserId(),
                    txt);
            call.enqueue(new Callback<MyHealthRecordsResponse>() {
                @Override
                public void onResponse(Call<MyHealthRecordsResponse> call, Response<MyHealthRecordsResponse> response) {
                    progress.cancel();
                    // An answer to a search text that has changed since is stale and dropped.
                    if (response.body() != null && txt.equals(edt_search.getText().toString())) {
                        if(response.body().getIsSuccess()){
                            myHealthRecordsInnerList.clear();
                            myHealthRecordsInnerList=response.body().getResponseObject();
                            UserController.getInstance().setMyHealthRecordsInnerList(myHealthRecordsInnerList);
                            // Unlike the other loaders, search keeps the existing adapter and
                            // hands it the new list.
                            myHealthAdapter.updateList(myHealthRecordsInnerList);
                            txt_alert.setVisibility(View.GONE);
                            linerlayout_frame_filter.setVisibility(View.GONE);
                        }
                        else {
                            ToastUtil.showToast(response.body().getErrorObject());
                            myHealthRecordsInnerList.clear();
                            myHealthRecordsInnerList=response.body().getResponseObject() == null ? new ArrayList<MyHealthRecordsInner>() : response.body().getResponseObject();
                            UserController.getInstance().setMyHealthRecordsInnerList(myHealthRecordsInnerList);
                            myHealthAdapter.updateList(myHealthRecordsInnerList);
                            linerlayout_frame_filter.setVisibility(View.GONE);
                        }
                    }
                }
                @Override
                public void onFailure(Call<MyHealthRecordsResponse> call, Throwable t) {
                    // A failed search empties the grid and shows the no-records message. No
                    // staleness check is made here.
                    myHealthRecordsInnerList.clear();
                    UserController.getInstance().setMyHealthRecordsInnerList(myHealthRecordsInnerList);
                    myHealthAdapter.updateList(myHealthRecordsInnerList);
                    linerlayout_frame_filter.setVisibility(View.GONE);
                    txt_alert.setVisibility(View.VISIBLE);
                    txt_alert.setText("No health records found");
                    progress.cancel();
                    Log.e("GG", "" + t.toString());
                }
            });
        }
    }


    /**
     * Builds a fresh adapter over the current list on each call, and sets a new two-column layout
     * manager and item animator each time.
     */
    private void initializeRecyclerView() {
        myHealthAdapter = new MyHealthAdapter(this,myHealthRecordsInnerList);
        final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        // The offset decoration is added only once. Adding it on every rebuild would stack the
        // spacing.
        if (recycler_view.getItemDecorationCount() == 0) {
            recycler_view.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.item_offset));
        }
        recycler_view.setAdapter(myHealthAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filter:
                // main_rl is enabled while the filter panel is open; img_close disables it again.
                main_rl.setEnabled(true);
                Log.d("filter click", ">>>>>>yes");
                linerlayout_frame_filter.setVisibility(View.VISIBLE);
                linerlayout_frame_filter.startAnimation(slideLeft);
                break;
            case R.id.add:
                Intent intent = new Intent(this, UploadActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            // Swaps the normal toolbar for the search toolbar; typing there drives the search
            // watcher.
            case R.id.search:
                edt_search.requestFocus();
                toolbar.setVisibility(View.INVISIBLE);
                edited_toolbar.setVisibility(View.VISIBLE);
                break;
            case R.id.edt_close:
                // Clearing the text fires the watcher, which sends a search with an empty string.
                edt_search.setText("");
                if (getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager)
                                    getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                toolbar.setVisibility(View.VISIBLE);
                edited_toolbar.setVisibility(View.INVISIBLE);
                break;
            case R.id.empty_space:
                // Tapping outside the panel closes it the same way as rl_close.
                linerlayout_frame_filter.startAnimation(slideRight);
                linerlayout_frame_filter.setVisibility(View.GONE);
                break;
            case R.id.rl_close:
                linerlayout_frame_filter.startAnimation(slideRight);
                linerlayout_frame_filter.setVisibility(View.GONE);
                break;
            case R.id.img_close:
                // Here the panel is hidden before the closing animation starts, unlike the two
                // cases above.
                linerlayout_frame_filter.setVisibility(View.GONE);
                linerlayout_frame_filter.startAnimation(slideRight);
                main_rl.setEnabled(false);
                break;
            case R.id.from_date_rl:
                // checkdate must be set before the picker is built, since the fragment copies it
                // into its arguments when constructed.
                checkdate="from";
                callDatePickerDialog();
                isFromdate=true;
                break;
            case R.id.to_date_rl:
                // The to-date picker needs selectfromDate for its lower limit. So it opens only
                // once the from-date text is filled.
                if (date_picker_txt.getText().toString().equalsIgnoreCase("")){
                    ToastUtil.showToast(getString(R.string.selectfromdate));
                }
                else{
                    checkdate="to";
                    callDatePickerDialog();
                    isFromdate=false;
                }

                break;
            case R.id.submit_button:
                hideSoftKeyboard();
                try{

                    // At least one checkbox must be checked. The checked criteria are then
                    // validated in the order name, profile, dates; the first missing value gets a
                    // toast and no request is sent.
                    if(checkbox_name.isChecked() || checkbox_user_profile.isChecked() || checkbox_date.isChecked() || checkbox_clear.isChecked())
                    {
                        if(checkbox_name.isChecked()&& edt_name.getText().toString().equalsIgnoreCase("")){
                            ToastUtil.showToast( "Please enter name");
                        }
                        else if( checkbox_user_profile.isChecked()&& myhealth_spinner.getSelectedItem().toString().equalsIgnoreCase("Select profile")){
                            ToastUtil.showToast( "Please select profile");
                        }
                        else if(checkbox_date.isChecked() && (date_picker_txt.getText().toString().equalsIgnoreCase("") || to_date_picker_txt.getText().toString().equalsIgnoreCase(""))){
                            ToastUtil.showToast( "Please select date");
                        }
                        else {
                            GetMyFilterrecords();
                        }
                    }
                    else{
                        ToastUtil.showToast(getString(R.string.Filteralert));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }

    }

    private Animation slideLeft;
    private Animation slideRight;
    /**
     * Hands the current checkdate to a new picker fragment, shown under the DATE_PICKER tag.
     */
    void callDatePickerDialog() {
        DialogFragment picker = new DatePickerFragment(checkdate);
        picker.show(getFragmentManager(), DATE_PICKER);
    }

    /**
     * A static fragment, so the framework can re-create it; checkdate travels in its arguments. It
     * reads the activity's selectfromDate, selectdatemonth and text views.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * Today's date, filled in by onCreateDialog as the picker's starting point.
         */
        int year, month, day;
        public   String checkdate;

        /**
         * The framework uses this constructor when it re-creates the fragment; the mode then comes
         * from the saved arguments.
         */
        public DatePickerFragment() {
        }

        public DatePickerFragment(String checkdate) {
            this.checkdate=checkdate;
            Bundle arguments = new Bundle();
            arguments.putString("checkdate", checkdate);
            setArguments(arguments);
        }
        /**
         * In "from" mode the picker starts at today and its latest day is now. In "to" mode it
         * opens with today's year and day, the from-date's month, and selectfromDate as its
         * earliest day. Any exception is printed, and whatever dialog was built so far is
         * returned.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DatePickerDialog datePicker=null;
            MyHealthActivity screen = (MyHealthActivity) getActivity();
            // Read from the arguments rather than the field, so a re-created fragment still knows
            // its mode.
            checkdate = getArguments().getString("checkdate");
            try {
                Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                datePicker = new DatePickerDialog(getActivity(), this, year, month, day);
                Log.d("checkdate",checkdate);
                if ("from".equals(checkdate)) {
                    datePicker.updateDate(year, month, day);
                    datePicker.getDatePicker().setMaxDate(c.getTimeInMillis());
                } else {
                    datePicker.updateDate(year, screen.selectdatemonth, day);
                    datePicker.getDatePicker().setMinDate(screen.selectfromDate.getTime());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return datePicker;
        }
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            MyHealthActivity screen = (MyHealthActivity) getActivity();
            try {
                String mSelectedDateText="";
                if (selectedMonth<=8){
                    mSelectedDateText = selectedYear + "-0" + (selectedMonth + 1) + "-"+ selectedDay;
                }
                else {
                    mSelectedDateText=selectedYear + "-" + (selectedMonth + 1) + "-" +selectedDay;
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String mCurrentDate = df.format(Calendar.getInstance().getTime());
                // A text that fails to parse throws into the outer catch, so neither date field is
                // changed.
                df.parse(mSelectedDateText);
                df.parse(mCurrentDate);
                // checkdate names the field this dialog was opened for.
                if("from".equals(checkdate)){
                    try {
                        // The from branch also records the month and the parsed date that the
                        // to-picker reads for its limits.
                        screen.selectdatemonth=selectedMonth;
                        screen.selectfromDate=screen.dateFormat.parse(mSelectedDateText);
                        screen.date_picker_txt.setText(mSelectedDateText);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    // A to-date only fills its text field. Its lower bound comes from the minimum
                    // set on the picker.
                    screen.to_date_picker_txt.setText(mSelectedDateText);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the user's relatives for the profile spinner. It makes the shared progress dialog
     * non-cancelable, which also holds for requests shown after it.
     */
    private void GetAcceptedFriendsList() {
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupObj = gson.fromJson(json, SignupResponse.class);
        if (signupObj != null) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<MyFamilyList> call = apiService.MyFamilyList(
                    signupObj.getAuthKey(), signupObj.getUserId());

            call.enqueue(new Callback<MyFamilyList>() {
                @Override
                public void onResponse(Call<MyFamilyList> call, Response<MyFamilyList> response) {
                    progress.cancel();
                    MyFamilyList friendAceeptedListResponse = response.body();
                    Log.d("Response", "VVV" + response.body());
                    if (response.body() != null ) {
                        if (friendAceeptedListResponse.getIsSuccess()) {
                            // Index 0 holds a placeholder named "Select profile", so relatives
                            // start at position 1 in both the list and the spinner.
                            myRelativeObjectsList.add(null);
                            MyRelativeObject selectProfile=new MyRelativeObject();
                            selectProfile.setFirstName("Select profile");
                            myRelativeObjectsList.set(0, selectProfile);

                            myRelativeObjectsList.addAll(friendAceeptedListResponse.getResponseObject());

                            // The adapter wraps myRelativeObjectsList itself, which the spinner
                            // listener indexes by position.
                            ArrayAdapter<MyRelativeObject> dataAdapter = new ArrayAdapter<MyRelativeObject>(MyHealthActivity.this, R.layout.spinner_item, myRelativeObjectsList);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            myhealth_spinner.setAdapter(dataAdapter);
                        }


                    }

                }
                @Override
                public void onFailure(Call<MyFamilyList> call, Throwable t) {
                    // Log error here since request failed
                    progress.cancel();
                    Log.e("GG","" + t.toString());
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving with back also marks the walkthrough as seen, the same as the skip button.
        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        editor.putBoolean("Myhealthhowdoscreen",true);
        editor.commit();

        finish();
    }

    /**
     * Hides the keyboard through the focused view's window token. With no focused view it does
     * nothing.
     */
    public void hideSoftKeyboard() {
        Log.d("keyboardcall","keyboardcall");
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }
    /**
     * Name of the preferences file that the skip button and onBackPressed write the walkthrough
     * flag to.
     */
    String MY_PREFS_NAME="UHID";

}
