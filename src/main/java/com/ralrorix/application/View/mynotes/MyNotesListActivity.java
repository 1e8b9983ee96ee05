/*
 * Shows the signed-in user's notes in a list, refetched from the server each time the screen
 * resumes, with a search box that asks the server again on every text change. Both requests read
 * the stored user object, show a blocking progress dialog, then replace myNotesListInnerList, pass
 * it to UserController and push it into notesAdapter, or show an alert when nothing comes back. On
 * first use a two-page how-it-works pager covers the screen and pages itself on a Handler timer
 * until it is dragged. Skipping it or leaving with back stores a preference flag that hides it
 * afterward.
 */
package com.ralrorix.application.View.mynotes;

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
import com.ralrorix.application.model.response.mynotes.MyNotesListInner;
import com.ralrorix.application.model.response.mynotes.MyNotesListResponse;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyNotesListActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    @Bind(R.id.rl_updated)
    RelativeLayout rl_updated;
    @Bind(R.id.txt_header)
    TextView txt_header;
    @Bind(R.id.txt_alert)
    com.ralrorix.application.View.basicview.TextView txt_alert;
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
    @Bind(R.id.howtoworkpager)
    ViewPager viewPager;
    @Bind(R.id.rl_howitwork)
    RelativeLayout rl_howitwork;
    @Bind(R.id.btn_skip)
    TextView btn_skip;
    @Bind(R.id.cpageindicator)
    CirclePageIndicator pager_indicator;
    HowitworkAdapter adapter;
    /**
     * Drawable ids of the tutorial pages; its length sets viewPagerItemSize.
     */
    int[] Screen;
    ProgressDialog progress;
    String UHIDNO = "", MobileNo = "";
    String searchStr = "";
    /**
     * Starts as the list given to notesAdapter; each successful response replaces the reference,
     * so a later clear() empties whichever list was assigned last.
     */
    private List<MyNotesListInner> myNotesListInnerList = new ArrayList<>();
    List<MyRelativeObject> myRelativeObjectsList = new ArrayList<>();
    /**
     * While this is false, animateViewPager keeps posting itself again.
     */
    private boolean pagerMoved = false;
    private Handler handler = new Handler();
    /**
     * Stays 0 until onCreate sets it; at 0 the runnable returns without posting itself again.
     */
    private int viewPagerItemSize = 0;
    private Animation slideLeft, slideRight;
    FriendListResponse friendListResponse;
    FriendAceeptedListResponse friendAceeptedListResponse;
    InviteAdapter mAdapter;
    NotesAdapter notesAdapter;
    String MY_PREFS_NAME = "UHID";
    /**
     * Milliseconds between automatic page advances.
     */
    private static final long ANIM_VIEWPAGER_DELAY = 3000;
    private static final String DATE_PICKER = "Date Picker";
    /**
     * Moves the pager one page forward unless it is on the last page, then posts itself again
     * after ANIM_VIEWPAGER_DELAY. With two pages, at 3 s page 0 goes to 1; from then on each run
     * finds the last page and only reposts, so the loop keeps running every 3 s until its
     * callbacks are removed.
     */
    private Runnable animateViewPager = new Runnable() {
        public void run() {
            if (!pagerMoved) {
                if (viewPagerItemSize == 0) {
                    return;
                }
                if (viewPager.getCurrentItem() != viewPagerItemSize - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
                handler.postDelayed(animateViewPager,
                        ANIM_VIEWPAGER_DELAY);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps the Handler from calling into the pager of a
        // destroyed activity.
        handler.removeCallbacks(animateViewPager);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, so the list is refetched after, for example,
        // AddNotesActivity closes; when offline only the alert changes and the list keeps its
        // contents.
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
        setContentView(R.layout.activity_remainder);
        // Binding must come right after setContentView, because every later line uses the bound
        // fields.
        ButterKnife.bind(this);
        progress = new ProgressDialog(this);
        friendListResponse = new FriendListResponse();
        // The adapter is created here, before onResume's first fetch, since both network callbacks
        // call notesAdapter.UpdateList.
        initializeRecyclerView();
        txt_header.setText("Notes");
        edt_search.setHint("Search your note");
        back.setOnClickListener(this);
        add.setOnClickListener(this);
        search.setOnClickListener(this);
        edt_close.setOnClickListener(this);
        // Each text change, including the one caused by clearing the box in onClick, sends its own
        // search request, with no delay and no cancelling of earlier calls.
        edt_search.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                SearchMyFilterrecords(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        // Reads false when the flag was never stored, so the tutorial shows until the skip button
        // or a back press writes true.
        Boolean flags = UhidApp.getInstance().getSharedPreference(MY_PREFS_NAME).getBoolean("notehowdoscreen", false);
        if (!flags) {
            rl_howitwork.setVisibility(View.VISIBLE);

        } else {
            rl_howitwork.setVisibility(View.GONE);

        }
        btn_skip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rl_howitwork.setVisibility(View.GONE);
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putBoolean("notehowdoscreen", true);
                // commit writes synchronously, so the flag is stored before this handler returns.
                editor.commit();


            }
        });
        Screen = new int[]{R.drawable.note1, R.drawable.note2};
        adapter = new HowitworkAdapter(MyNotesListActivity.this, Screen);
        viewPager.setAdapter(adapter);
        // Must be set before the first post below, or the runnable would find 0 and stop at once.
        viewPagerItemSize = Screen.length;
        pager_indicator.setViewPager(viewPager);
        pager_indicator.setFillColor(Color.WHITE);
        viewPager.setCurrentItem(0);
        // Automatic slides take 2000 ms per page change; a drag later swaps in a 500 ms scroller.
        viewPagerAnimation(2000);
        handler.postDelayed(animateViewPager,
                ANIM_VIEWPAGER_DELAY);
        pager_indicator
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position,
                                               float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // A user drag stops the auto-advance for the rest of this activity, since
                        // nothing in this class posts the runnable again outside the runnable
                        // itself, and makes later page changes take 500 ms.
                        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                            handler.removeCallbacks(animateViewPager);
                            viewPagerAnimation(500);
                        }
                    }

                    @Override
                    public void onPageSelected(int arg0) {
                    }
                });
    }

    /**
     * Replaces ViewPager's private mScroller field by reflection with a ViewPagerScroller, so each
     * page change, whether set from code or finished after a swipe, takes the given time. The
     * argument becomes Scroller's duration in milliseconds, so 2000 means two seconds. If the
     * field can't be found or set, the exception is printed and the pager keeps its previous
     * scroller.
     */
    private void viewPagerAnimation(int seconds) {
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(
                    viewPager.getContext(), seconds);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //------------------------------------------view pager animation-----------------------------------------
    public class ViewPagerScroller extends Scroller {
        /**
         * Duration in ms used for every scroll; it stays 0 when the interpolator constructor is
         * used.
         */
        private int mScrollDuration;

        public ViewPagerScroller(Context context, int seconds) {
            super(context);
            this.mScrollDuration = seconds;
        }

        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * Ignores the duration ViewPager asks for and uses mScrollDuration, which is what makes
         * the fixed timing take effect.
         */
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        /**
         * The four-argument form would otherwise use Scroller's default duration, so it is forced
         * to mScrollDuration too.
         */
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only logs a search query: the list is not filtered from this path, and getIntent still
        // returns the intent that started the activity.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            Log.d("FFF", "query" + query);
        }
    }

    public void GetMyrecords() {
        Gson gson = new Gson();
        // Reads the stored sign-up JSON; if it parses to null, no request is sent, no dialog shows
        // and the list stays as it is.
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        if (signupResponse != null) {
            progress.setMessage("Loading.....");
            // Not cancelable, so the screen stays blocked until a callback calls cancel.
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<MyNotesListResponse> call = apiService.GetMyNotes(signupResponse.getAuthKey(), signupResponse.getUserId());
            call.enqueue(new Callback<MyNotesListResponse>() {
                @Override
                public void onResponse(Call<MyNotesListResponse> call, Response<MyNotesListResponse> response) {
                    // Dismissed first, so every outcome, including a null body, releases the
                    // screen.
                    progress.cancel();
                    Log.d("Response", "VVV" + response.body());
                    // A null body, as Retrofit gives for an HTTP error status, changes nothing
                    // else: the list, the alert and the search button keep their state.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            // The response's list becomes the activity's list and is also handed
                            // to UserController, so both refer to what the adapter shows.
                            myNotesListInnerList = response.body().getMyNotesListInnerList();
                            UserController.getInstance().setMyNotesListInnerList(response.body().getMyNotesListInnerList());
                            notesAdapter.UpdateList(response.body().getMyNotesListInnerList());
                            txt_alert.setVisibility(View.GONE);
                            // Re-enables search after a network failure turned it off; the
                            // not-success branch leaves it unchanged.
                            search.setEnabled(true);
                        } else {
                            // Empties the list last assigned, which may be the one from the
                            // previous response, before showing the empty message.
                            myNotesListInnerList.clear();
                            notesAdapter.UpdateList(myNotesListInnerList);
                            txt_alert.setVisibility(View.VISIBLE);
                            txt_alert.setText("There are no notes to show");
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyNotesListResponse> call, Throwable t) {
                    progress.cancel();
                    myNotesListInnerList.clear();
                    notesAdapter.UpdateList(myNotesListInnerList);
                    txt_alert.setVisibility(View.VISIBLE);
                    txt_alert.setText("There are no notes to show");
                    // Only a network-level failure disables the search icon.
                    search.setEnabled(false);
                    Log.e("GG", t.toString());
                }
            });
        }
    }

    /**
     * Server-side search for txt. Each call is independent; an answer for a text that has
     * changed since is dropped.
     */
    private void SearchMyFilterrecords(final String txt) {
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);
        if (signupResponse != null) {
            progress.setMessage("Loading.....");
            progress.setCancelable(false);
            progress.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // The argument order differs from GetMyNotes: user id, search text, then auth key.
            Call<MyNotesListResponse> call = apiService.SearchNotesRecords(signupResponse.getUserId(), txt, signupResponse.getAuthKey());
            call.enqueue(new Callback<MyNotesListResponse>() {
                @Override
                public void onResponse(Call<MyNotesListResponse> call, Response<MyNotesListResponse> response) {
                    // Cancelled before the staleness check, so an outdated answer still hides the
                    // dialog opened for a newer keystroke.
                    progress.cancel();
                    Log.d("Response", "VVV" + response.body());
                    // Example: typing "ab" sends requests for "a" and for "ab"; if the answer for
                    // "a" arrives when the box already holds "ab", its body is ignored.
                    if (response.body() != null && txt.equals(edt_search.getText().toString())) {
                        if (response.body().isSuccess()) {
                            txt_alert.setVisibility(View.GONE);
                            myNotesListInnerList = response.body().getMyNotesListInnerList();
                            UserController.getInstance().setMyNotesListInnerList(response.body().getMyNotesListInnerList());
                            notesAdapter.UpdateList(myNotesListInnerList);
                        } else {
                            // On a not-success answer the response's list is still passed on and
                            // shown, whereas GetMyrecords clears the list in that case.
                            UserController.getInstance().setMyNotesListInnerList(response.body().getMyNotesListInnerList());
                            notesAdapter.UpdateList(response.body().getMyNotesListInnerList());
                            txt_alert.setVisibility(View.VISIBLE);
                            txt_alert.setText("No notes record found");
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyNotesListResponse> call, Throwable t) {
                    progress.cancel();
                    Log.e("GG", t.toString());
                    // A failed search empties the list without touching the search icon, so the
                    // user can retry by typing again.
                    myNotesListInnerList.clear();
                    notesAdapter.UpdateList(myNotesListInnerList);
                    txt_alert.setVisibility(View.VISIBLE);
                    txt_alert.setText("No notes record found");
                }
            });
        }
    }


    //--------------------------------to initialize the RecyclerView----------------------------
    private void initializeRecyclerView() {
        // Tells RecyclerView that changes to the items don't change its own size, so it can skip a
        // layout pass on updates.
        recycler_view.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);
        // The adapter starts with the activity's own empty list; later contents arrive through
        // UpdateList.
        notesAdapter = new NotesAdapter(MyNotesListActivity.this, myNotesListInnerList);
        recycler_view.setAdapter(notesAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                Intent intent = new Intent(MyNotesListActivity.this, AddNotesActivity.class);
                // This button always sends 0 for both the Position and EDIT extras.
                intent.putExtra("Position", 0);
                intent.putExtra("EDIT", 0);
                startActivity(intent);
                break;
            case R.id.search:
                edt_search.requestFocus();
                // INVISIBLE, unlike GONE, keeps the toolbar's space in the layout while the search
                // bar is shown.
                toolbar.setVisibility(View.INVISIBLE);
                edited_toolbar.setVisibility(View.VISIBLE);
                break;
            case R.id.edt_close:
                // Clearing the text fires the TextWatcher, so this also sends a search for the
                // empty string.
                edt_search.setText("");
                // The keyboard is hidden only when some view holds focus, since the window token
                // is taken from the focused view.
                if (getCurrentFocus() != null) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                toolbar.setVisibility(View.VISIBLE);
                edited_toolbar.setVisibility(View.INVISIBLE);


                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the flag is still written afterwards because
        // finishing does not end this method.
        super.onBackPressed();
        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        // Leaving by back marks the tutorial as seen even if it was never skipped.
        editor.putBoolean("notehowdoscreen", true);
        editor.commit();


    }
}
