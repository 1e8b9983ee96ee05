/*
 * Shows the signed-in user's reminders in a list, loads them from the server on each resume and
 * reloads them through a server-side search as the user types. Both requests read the stored user
 * object for its auth key and id and show the shared progress dialog. On reply they replace
 * myremainderInnerList and push it to remainderAdapter, so the adapter must be built in onCreate
 * before onResume runs. A two-page intro pager covers the screen until its skip button or back
 * stores a seen flag. A Handler runnable steps the pager forward on a three-second timer, with the
 * scroll length forced through a replaced Scroller.
 */
package com.ralrorix.application.View.remainder;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ralrorix.application.model.response.remainder.MyRemainderListResponse;
import com.ralrorix.application.model.response.remainder.MyremainderInner;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemainderListActivity extends AppCompatActivity implements View.OnClickListener{

    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;

    @Bind(R.id.rl_updated)
    RelativeLayout rl_updated;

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

    @Bind(R.id.txt_alert)
    com.ralrorix.application.View.basicview.TextView txt_alert;

    @Bind(R.id.howtoworkpager)
    ViewPager viewPager;

    @Bind(R.id.rl_howitwork)
    RelativeLayout rl_howitwork;

    @Bind(R.id.btn_skip)
    TextView btn_skip;

    @Bind(R.id.cpageindicator)
    CirclePageIndicator pager_indicator;

    /**
     * Preference file name used when writing the intro seen flag.
     */
    String MY_PREFS_NAME = "UHID";

    String UHIDNO = "";
    String MobileNo = "";
    RemainderAdapter remainderAdapter;
    String searchStr = "";

    FriendListResponse friendListResponse;
    FriendAceeptedListResponse friendAceeptedListResponse;

    private List<MyremainderInner> myremainderInnerList = new ArrayList<>();

    List<MyRelativeObject> myRelativeObjectsList = new ArrayList<>();
    int[] Screen;
    InviteAdapter mAdapter;

    ProgressDialog progress;


    @Override
    protected void onDestroy() {
        // Cancels the pending auto-advance, so the runnable does not run against this activity's
        // pager after it is destroyed.
        handler.removeCallbacks(animateViewPager);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first start too, right after onCreate, and again each time the user returns, for
        // example from the add screen, so the list is fetched again.
        if(UhidApp.getInstance().isNetworkAvailable()) {

            GetMyrecords();
        }else{
            // When offline, the list keeps its current contents and only the alert text changes.
            txt_alert.setVisibility(View.VISIBLE);
            txt_alert.setText(getString(R.string.netconnection)); }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remainder);
        // Must follow setContentView so the bound ids exist in the layout; every field used below
        // depends on this call.
        ButterKnife.bind(this);

        progress = new ProgressDialog(RemainderListActivity.this);
        friendListResponse = new FriendListResponse();
        // Creates the adapter before onResume starts any request whose callback calls
        // remainderAdapter.
        initializeRecyclerView();

        edt_search.setHint("Search your reminder record");

        back.setOnClickListener(this);
        add.setOnClickListener(this);
        search.setOnClickListener(this);
        edt_close.setOnClickListener(this);

        //Enable Search Records..
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every change sends a new search request. This includes each typed character and the
            // clear done by the close button. Replies for older text are dropped when they arrive.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                SearchMyFilterrecords(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A false or missing flag means the intro has not been dismissed yet, so the overlay is
        // shown.
        Boolean flags = UhidApp.getInstance().getSharedPreference("UHID").getBoolean("Remindershowdoscreen",false);

        if(!flags){
            rl_howitwork.setVisibility(View.VISIBLE);
        }else {
            rl_howitwork.setVisibility(View.GONE);
        }

        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rl_howitwork.setVisibility(View.GONE);

                // Records the intro as seen; onBackPressed writes the same key.
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putBoolean("Remindershowdoscreen",true);
                editor.commit();
            }
        });

        // Two intro pages. viewPagerItemSize takes this length, so the runnable treats index 1 as
        // the last page.
        Screen = new int[]{R.drawable.reminder1, R.drawable.remainder2};

        adapter = new HowitworkAdapter(this, Screen);

        viewPager.setAdapter(adapter);
        viewPagerItemSize = Screen.length;
        pager_indicator.setViewPager(viewPager);
        pager_indicator.setFillColor(Color.WHITE);
        viewPager.setCurrentItem(0);

        // Sets programmatic and settling scrolls to 2000 ms, then schedules the first auto-advance
        // 3000 ms later.
        viewPagerAnimation(2000);
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);

        pager_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // State 1 means dragging. Once the user touches the pager, the timer is cancelled
                // and nothing here posts it again. Scrolls are then set to 500 ms.
                if (state == 1) {

                    handler.removeCallbacks(animateViewPager);
                    viewPagerAnimation(500);

                }

            }
        });

    }

    /**
     * Replaces ViewPager's private mScroller field by reflection with a ViewPagerScroller of the
     * given duration. If the field is missing or cannot be set, the exception is printed and the
     * pager keeps its previous scroller.
     */
    private void viewPagerAnimation(int value) {

        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), value);

            mScroller.set(viewPager, scroller);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        // Only logs the search query; this path does not filter the list.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            Log.d("FFF","query"+query);
        }
    }
    /**
     * Fetches the full reminder list for the stored user. If no stored user object parses, no
     * dialog opens and no request is sent. On success, the reply's list replaces
     * myremainderInnerList, is handed to UserController and the adapter, and search is enabled. On
     * a reply flagged unsuccessful, the list is cleared and the empty message is shown. On network
     * failure, the adapter gets the cleared list and search is disabled.
     */
    public void GetMyrecords(){

        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);

        if(signupResponse!=null) {

            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Log.d("valueU",""+signupResponse.getUserId());

            Call<MyRemainderListResponse> call = apiService.Remainder_ListRecords(signupResponse.getAuthKey(),
                    signupResponse.getUserId());

            call.enqueue(new Callback<MyRemainderListResponse>() {
                @Override
                public void onResponse(Call<MyRemainderListResponse> call, Response<MyRemainderListResponse> response) {
                    // Closed before the body is checked, so a null body still ends the spinner but
                    // leaves the screen unchanged.
                    progress.cancel();

                    if (response.body() != null) {

                        if (response.body().getIsSuccess()) {

                            // Points the field at the server's list rather than refilling the list
                            // the adapter was created with.
                            myremainderInnerList = response.body().getResponseObject();

                            UserController.getInstance().setMyRemainderListResponse(response.body());
                            remainderAdapter.UpdateList(myremainderInnerList);
                            txt_alert.setVisibility(View.GONE);
                            search.setEnabled(true);
                        } else {

                            myremainderInnerList.clear();
                            txt_alert.setText("There are no reminders to show");
                            txt_alert.setVisibility(View.VISIBLE);

                        }
                    }

                }

                @Override
                public void onFailure(Call<MyRemainderListResponse> call, Throwable t) {

                    myremainderInnerList.clear();
                    remainderAdapter.UpdateList(myremainderInnerList);

                    search.setEnabled(false);
                    txt_alert.setText("There are no reminders to show");
                    txt_alert.setVisibility(View.VISIBLE);
                    progress.cancel();
                }
            });
        }
    }

    /**
     * Uses the same setup as GetMyrecords but calls the search endpoint with txt as the term. txt
     * is final so the reply handler can compare it with the current box text.
     */
    private void SearchMyFilterrecords(final String txt){

            Gson gson = new Gson();
            String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
            SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);

            if (signupResponse != null) {

                progress.setMessage("Loading.....");
                progress.setCancelable(false);
                progress.show();

                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);

                Call<MyRemainderListResponse> call = apiService.SearchRemainderRecords(signupResponse.getAuthKey(),
                        signupResponse.getUserId(), txt);

                call.enqueue(new Callback<MyRemainderListResponse>() {
                    @Override
                    public void onResponse(Call<MyRemainderListResponse> call, Response<MyRemainderListResponse> response) {
                        progress.cancel();

                        Log.d("Response", "VVV" + response.body());

                        // An answer for a search text that has changed since is dropped.
                        if (response.body() != null && txt.equals(edt_search.getText().toString())) {

                            // An unsuccessful reply is still stored in UserController and its
                            // response object is passed to the adapter, while the alert keeps
                            // whatever state it already had.
                            if (response.body().getIsSuccess()) {

                                txt_alert.setVisibility(View.GONE);

                                myremainderInnerList = response.body().getResponseObject();
                                UserController.getInstance().setMyRemainderListResponse(response.body());
                                remainderAdapter.UpdateList(myremainderInnerList);

                            } else {

                                UserController.getInstance().setMyRemainderListResponse(response.body());
                                remainderAdapter.UpdateList(response.body().getResponseObject());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<MyRemainderListResponse> call, Throwable t) {
                        // This handler has no text check, so any failure, even one for outdated
                        // search text, empties the list and shows the empty message.
                        progress.cancel();

                        Log.e("GG", t.toString());

                        myremainderInnerList.clear();
                        remainderAdapter.UpdateList(myremainderInnerList);
                        txt_alert.setText("There are no reminders to show");
                        txt_alert.setVisibility(View.VISIBLE);

                    }
                });
            }
        }

    /**
     * Fixed size tells RecyclerView that item changes do not resize the view itself. The adapter
     * starts with the empty list created for the field.
     */
    private void initializeRecyclerView() {

        recycler_view.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);



        remainderAdapter = new RemainderAdapter(this, myremainderInnerList);
        recycler_view.setAdapter(remainderAdapter);


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.add:

                Intent intent = new Intent(RemainderListActivity.this, AddRemainderActivity.class);
                // Passes Add under the Update key and sends no reminder data with it.
                intent.putExtra("Update","Add");
                startActivity(intent);

                break;

            case R.id.search:

                edt_search.requestFocus();

                // Swaps the toolbars; INVISIBLE hides the normal one but keeps its layout space.
                toolbar.setVisibility(View.INVISIBLE);
                edited_toolbar.setVisibility(View.VISIBLE);
                break;

            case R.id.edt_close:

                // Clearing the text fires the TextWatcher, which sends a search for the empty
                // string.
                edt_search.setText("");

                // Without a focused view there is no window token to hide the keyboard from, so
                // the call is skipped.
                if (getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                toolbar.setVisibility(View.VISIBLE);
                edited_toolbar.setVisibility(View.INVISIBLE);
                break;

        }
    }

    HowitworkAdapter adapter;
    /**
     * Delay in ms between auto-advance steps.
     */
    private static final long ANIM_VIEWPAGER_DELAY = 3000;
    private static final String DATE_PICKER = "Date Picker";
    /**
     * Checked by animateViewPager before it moves the pager.
     */
    private boolean pagerMoved = false;
    /**
     * Created with the main thread's looper while the activity is built, so the runnables it posts
     * touch views on that thread.
     */
    private Handler handler = new Handler();
    private int viewPagerItemSize = 0;
    private Animation slideLeft, slideRight;

    /**
     * Leaving by back marks the intro as seen, even if it was never skipped.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        editor.putBoolean("Remindershowdoscreen",true);
        editor.commit();

    }

    /**
     * A Scroller whose scrolls always last mScrollDuration ms, whatever duration ViewPager passes
     * in.
     */
    public class ViewPagerScroller extends Scroller {
        private int mScrollDuration;

        public ViewPagerScroller(Context context, int value) {
            super(context);
            mScrollDuration = value;
        }

        /**
         * This constructor leaves mScrollDuration at 0, so scrolls it starts end immediately.
         */
        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }
    /**
     * With two pages, the first run moves the pager from 0 to 1. Later runs find the last index
     * and skip the move but still repost, so the runnable keeps waking every 3000 ms until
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
}
