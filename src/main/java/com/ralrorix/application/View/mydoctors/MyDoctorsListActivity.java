/*
 * Lists the signed-in user's doctors and lets them be added, edited, previewed or deleted.
 * onCreate binds views and creates MyDoctorsAdapter over this screen's list. It also shows a "how
 * it works" overlay until skip or back stores a preference flag, and starts an auto-advancing
 * ViewPager driven by a Handler runnable. Each onResume with a network connection calls
 * GetMyrecords. That method reads the stored user JSON, requests the doctor list, stores it in
 * UserController and hands it to the adapter. The adapter calls GetMyrecords again after a delete.
 */
package com.ralrorix.application.View.mydoctors;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrorix.application.R;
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
import com.ralrorix.application.model.response.mydoctors.MyDoctorsListInner;
import com.ralrorix.application.model.response.mydoctors.MyDoctorsListResponse;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDoctorsListActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;

    @Bind(R.id.rl_updated)
    RelativeLayout rl_updated;

    @Bind(R.id.txt_alert)
    com.ralrorix.application.View.basicview.TextView txt_alert;


    Toolbar toolbar;

    /**
     * Starts empty and is handed to the adapter in initializeRecyclerView. GetMyrecords later
     * replaces or clears it.
     */
    private List<MyDoctorsListInner> myDoctorsListInners = new ArrayList<>();
    List<MyRelativeObject> myRelativeObjectsList = new ArrayList<>();
    private Animation slideLeft, slideRight;

    private static final String DATE_PICKER = "Date Picker";

    FriendListResponse friendListResponse;
    FriendAceeptedListResponse friendAceeptedListResponse;
    MyDoctorsAdapter myDoctorsAdapter;
    InviteAdapter mAdapter;
    private boolean pagerMoved = false;
    @Bind(R.id.howtoworkpager)
    ViewPager viewPager;

    @Bind(R.id.rl_howitwork)
    RelativeLayout rl_howitwork;

    /**
     * "UHID" names the preferences file. It holds the overlay flag "MyDoctorhowdoscreen" and the
     * stored user JSON.
     */
    String MY_PREFS_NAME = "UHID", UHIDNO = "", MobileNo = "", searchStr = "";

    @Bind(R.id.btn_skip)
    TextView btn_skip;


    @Bind(R.id.cpageindicator)
    CirclePageIndicator pager_indicator;


    HowitworkAdapter adapter;
    ProgressDialog progress;

    /**
     * Drawable ids for the pager pages, one image per page.
     */
    int[] Screen;

    /**
     * Milliseconds between auto-advance attempts.
     */
    private static final long ANIM_VIEWPAGER_DELAY = 3000;

    private Handler handler = new Handler();

    /**
     * Page count used by the runnable. A value of 0 stops it from reposting.
     */
    private int viewPagerItemSize = 0;


    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops it from reposting itself against a destroyed screen.
        handler.removeCallbacks(animateViewPager);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again on every resume, including returns from other screens. When
        // offline, the existing rows stay and an alert text is shown.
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
        setContentView(R.layout.mydoctotlistlayout);
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progress = new ProgressDialog(MyDoctorsListActivity.this);
        friendListResponse = new FriendListResponse();
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);

        toolbar.getContentInsetStart();
        setSupportActionBar(toolbar);
        initializeRecyclerView();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                finish();
            }
        });

        // The default of false means the overlay shows on every visit until skip or back has
        // stored true.
        Boolean flags = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME).getBoolean("MyDoctorhowdoscreen", false);

        if (!flags) {

            rl_howitwork.setVisibility(View.VISIBLE);
        } else {
            rl_howitwork.setVisibility(View.GONE);
        }

        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_howitwork.setVisibility(View.GONE);
                // commit writes synchronously, so the next onCreate reads true and hides the
                // overlay.
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putBoolean("MyDoctorhowdoscreen", true);
                editor.commit();
            }
        });


        // With one image, viewPagerItemSize is 1. The runnable sees current item 0 equal to 1 - 1,
        // so it never moves the page but still reposts every 3000 ms.
        Screen = new int[]{R.drawable.docotor1};

        adapter = new HowitworkAdapter(MyDoctorsListActivity.this, Screen);
        viewPager.setAdapter(adapter);
        viewPagerItemSize = Screen.length;
        pager_indicator.setViewPager(viewPager);
        pager_indicator.setFillColor(Color.WHITE);


        viewPager.setCurrentItem(0);
        // Page changes slide over 2000 ms instead of the default scroll duration.
        viewPagerAnimation(2000);
        // The first advance attempt comes 3000 ms after creation.
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);


        // CirclePageIndicator installs itself as the pager's page-change listener in setViewPager
        // and forwards events. That is why this listener is set on the indicator.
        pager_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // When the user starts dragging, auto-advance stops and scrolls shorten to 500
                    // ms. Nothing restarts the runnable afterwards.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        handler.removeCallbacks(animateViewPager);
                        viewPagerAnimation(500);
                        break;
                }
            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my_doctors, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success;
        int id = item.getItemId();

        // Add opens AddDoctorActivity with an int "Update" of 0 and finishes this screen. The list
        // is fetched again when this screen is created and resumed anew.
        if (id == R.id.add) {
            Intent intent = new Intent(MyDoctorsListActivity.this, AddDoctorActivity.class);
            intent.putExtra("Update", 0);
            startActivity(intent);
            finish();

            success = true;
        } else {
            success = super.onOptionsItemSelected(item);
        }

        return success;
    }


    /**
     * While pagerMoved is false and there are pages, it advances one page unless already on the
     * last, then reposts itself. With three pages it moves 0→1 at 3 s, 1→2 at 6 s, and then keeps
     * reposting without moving.
     */
    private Runnable animateViewPager = new Runnable() {
        public void run() {
            if (!pagerMoved && viewPagerItemSize != 0) {
                if (viewPager.getCurrentItem() != viewPagerItemSize - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
                // Re run this to keep the animation going
                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            }
        }
    };


    /**
     * Uses reflection to replace ViewPager's private mScroller with a ViewPagerScroller, so every
     * page scroll uses the given duration. If the field cannot be found or set, the exception is
     * printed and the existing scroller stays.
     */
    private void viewPagerAnimation(int scroller_duration) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), scroller_duration);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ignores whatever duration ViewPager asks for and always scrolls over mScrollDuration
     * milliseconds.
     */
    public class ViewPagerScroller extends Scroller {
        private int mScrollDuration;

        public ViewPagerScroller(Context context, int mScrollDuration) {
            super(context);
            this.mScrollDuration = mScrollDuration;
        }

        public ViewPagerScroller(Context context, Interpolator interpolator) {

            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration argument is discarded in favour of the fixed duration.
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }


    /**
     * Public so MyDoctorsAdapter can trigger a reload after a successful delete.
     */
    public void GetMyrecords() {
        Gson gson = new Gson();
        // The signed-in user is stored as Gson JSON under "UserObj". If it parses to no object, no
        // request is made and the current rows stay.
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        if (signupResponse != null) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // The request is authorised with the stored auth key and scoped to the stored user id.
            Call<MyDoctorsListResponse> call = apiService.GetMyDoctorsList(signupResponse.getAuthKey(), signupResponse.getUserId());
            call.enqueue(new Callback<MyDoctorsListResponse>() {
                @Override
                public void onResponse(Call<MyDoctorsListResponse> call, Response<MyDoctorsListResponse> response) {
                    // The dialog is closed before any branch, so every outcome dismisses it.
                    progress.cancel();
                    if (response.body() != null) {
                        Log.d("Response", "VVV" + response.body().toString());
                        if (response.body().getIsSuccess()) {
                            // On success the response list becomes this screen's list. It is
                            // published to UserController and then given to the adapter.
                            myDoctorsListInners = response.body().getResponseObject();
                            UserController.getInstance().setMyDoctorsListInners(myDoctorsListInners);
                            myDoctorsAdapter.UpdateList(myDoctorsListInners);
                            txt_alert.setVisibility(View.GONE);
                        } else {
                            // An unsuccessful answer empties the rows and replaces the alert with
                            // the no-doctors text.
                            myDoctorsListInners.clear();
                            myDoctorsAdapter.UpdateList(myDoctorsListInners);
                            txt_alert.setText("There are no doctors added");
                            txt_alert.setVisibility(View.VISIBLE);


                        }

                    } else {
                        // A null body, for example from a non-2xx status, goes through the same
                        // failure handling. A 500 response, for instance, becomes
                        // IOException("HTTP 500").
                        onFailure(call, new IOException("HTTP " + response.code()));
                    }

                }

                @Override
                public void onFailure(Call<MyDoctorsListResponse> call, Throwable t) {

                    progress.cancel();
                    // A network failure empties the rows and says so; the list that UserController
                    // shares with the other doctor screens stays as it was.
                    myDoctorsListInners = new ArrayList<>();
                    myDoctorsAdapter.UpdateList(myDoctorsListInners);
                    txt_alert.setText("Something went wrong please try again later");
                    txt_alert.setVisibility(View.VISIBLE);

                }
            });
        }
    }

    private void initializeRecyclerView() {
        // Fixed size tells RecyclerView that changes to the adapter's contents do not change its
        // own size, so it can skip relayouts of itself.
        recycler_view.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);
        // The adapter gets this activity as its context because it casts the context to Activity
        // and to MyDoctorsListActivity. This runs in onCreate, before onResume's GetMyrecords uses
        // myDoctorsAdapter.
        myDoctorsAdapter = new MyDoctorsAdapter(this, myDoctorsListInners);
        recycler_view.setAdapter(myDoctorsAdapter);
    }

    @Override
    public void onClick(View view) {
        view.getId();


    }


    @Override
    public void onBackPressed() {
        // Leaving with back also marks the overlay as seen, so it does not return even if skip was
        // never pressed.
        super.onBackPressed();

            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            editor.putBoolean("MyDoctorhowdoscreen", true);
            editor.commit();

    }


}
