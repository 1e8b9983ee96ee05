/*
 * Shows the signed-in user's profile. onCreate parses the stored user object and shows the family
 * views only for user type "parent", then, when online, FetchViewMyProfile requests the profile.
 * The response is stored in UserController, and UpdateData reads it back to fill the text fields
 * and start LoadImageTask, whose bitmap arrives through onImageLoaded. For non-member users it
 * also calls FetchRelationList, which builds the family list adapter. A one-page how-it-works
 * overlay stays visible until it is skipped or Back is pressed, both of which save a preference
 * flag. Meanwhile a Handler runnable repeatedly tries to advance the pager, using a Scroller
 * installed by reflection that fixes the scroll duration.
 */
package com.ralrorix.application.View.myprofile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.invite.HowitworkAdapter;
import com.ralrorix.application.View.myinsurance.LoadImageTask;
import com.ralrorix.application.View.upload.AddPersonActivity;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.Invite.GetRelationshipList;
import com.ralrorix.application.model.response.Invite.MyProfileViewResponse;
import com.ralrorix.application.model.response.Invite.RelationList;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.viewpagerindicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileViewActivity extends AppCompatActivity implements LoadImageTask.Listener, View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.main_cl)
    CoordinatorLayout main_cl;

    /**
     * User object parsed from the "UserObj" preference. It supplies the user type in onCreate and
     * the auth key and user id for the profile request.
     */
    SignupResponse signupResponse;
    /**
     * Latest profile response. It stays null until a successful response arrives, and the edit
     * click checks for that before passing it on.
     */
    MyProfileViewResponse myProfileViewResponse;
    Family_Details_Adapter family_details_adapter;
    /**
     * Cleared in onDestroy only if it still points at the instance being destroyed.
     */
    public static Activity myprofileActivity;

    @Bind(R.id.txt_name)
    com.ralrorix.application.View.basicview.TextView txt_name;
    @Bind(R.id.txt_gender)
    com.ralrorix.application.View.basicview.TextView txt_gender;
    @Bind(R.id.txt_mobile_number)
    com.ralrorix.application.View.basicview.TextView txt_mobile_number;
    @Bind(R.id.txt_marital_status)
    com.ralrorix.application.View.basicview.TextView txt_marital_status;
    @Bind(R.id.txt_address)
    com.ralrorix.application.View.basicview.TextView txt_address;
    @Bind(R.id.txt_family_profile)
    com.ralrorix.application.View.basicview.TextView txt_family_profile;
    @Bind(R.id.txt_emailId)
    com.ralrorix.application.View.basicview.TextView txt_emailId;
    @Bind(R.id.uhid_no)
    com.ralrorix.application.View.basicview.TextView uhid_no;

    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;

    @Bind(R.id.image_profile)
    CircleImageView image_profile;

    @Bind(R.id.img_add_health)
    ImageView img_addperson;

    @Bind(R.id.img_iconedit)
    RelativeLayout editprofile;

    /**
     * One dialog shared by both network calls. FetchViewMyProfile creates it, and
     * FetchRelationList reuses it, so the profile call must come first.
     */
    ProgressDialog progress;
    /**
     * User type from the stored user object. It is compared case-insensitively with "parent" in
     * onCreate and with "member" in UpdateData.
     */
    String SignInUserType = "";

    @Bind(R.id.howtoworkpager)
    ViewPager viewPager;

    @Bind(R.id.rl_howitwork)
    RelativeLayout rl_howitwork;

    @Bind(R.id.btn_skip)
    TextView btn_skip;


    String MY_PREFS_NAME = "UHID";
    /**
     * Drawable ids shown one per page of the how-it-works pager. Its length becomes
     * viewPagerItemSize.
     */
    int[] Screen;
    HowitworkAdapter adapter;

    //region for the viewpagger animation
    private boolean pagerMoved = false;
    @Bind(R.id.cpageindicator)
    CirclePageIndicator pager_indicator;
    /**
     * Time in milliseconds between auto-advance attempts of the pager.
     */
    private static final long ANIM_VIEWPAGER_DELAY = 3000;
    private Handler handler = new Handler();
    //endregion


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profileview);
        // Must follow setContentView, because the binder looks up views in the inflated layout.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        toolbar.getContentInsetStart();
        setSupportActionBar(toolbar);
        // Static field that points to the most recently created instance while it lives.
        myprofileActivity = MyProfileViewActivity.this;
        Gson gson = new Gson();
        // An empty string is the default when no user object has been saved under "UserObj".
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        signupResponse = gson.fromJson(json, SignupResponse.class);
        SignInUserType = signupResponse.getUser_type();
        // The family views start hidden and are shown just below only for a "parent" user,
        // whatever the case of the letters.
        img_addperson.setVisibility(View.GONE);
        recycler_view.setVisibility(View.GONE);
        txt_family_profile.setVisibility(View.GONE);

        if ("parent".equalsIgnoreCase(SignInUserType)) {
            img_addperson.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);
            txt_family_profile.setVisibility(View.VISIBLE);
        } else {
            img_addperson.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
            txt_family_profile.setVisibility(View.GONE);
        }
        editprofile.setOnClickListener(this);
        // The profile request is sent only when a network is available; otherwise a toast is shown
        // and the fields stay empty.
        if (UhidApp.getInstance().isNetworkAvailable()) {

            FetchViewMyProfile();

        } else {
            ToastUtil.showToast(getString(R.string.netconnection));
        }
        img_addperson.setOnClickListener(this);

        //region for the appbar of application
        if (isAndroid5()) {
            main_cl.setNestedScrollingEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                MyProfileViewActivity.this.finish();
            }
        });

        //endregion
        // region set the howdowork screen
        Boolean flags = UhidApp.getInstance().getSharedPreference("UHID").getBoolean("Myprofilehowdoscreen", false);
        // The preference defaults to false, so the overlay is shown until Skip or Back stores
        // true.
        if (flags == false) {
            rl_howitwork.setVisibility(View.VISIBLE);
        } else {
            rl_howitwork.setVisibility(View.GONE);
        }
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_howitwork.setVisibility(View.GONE);
                // commit writes synchronously, so the flag is saved before the handler returns.
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putBoolean("Myprofilehowdoscreen", true);
                editor.commit();
            }
        });

        Screen = new int[]{
                R.drawable.addperson2
        };

        //set viewpager value
        adapter = new HowitworkAdapter(MyProfileViewActivity.this, Screen);
        viewPager.setAdapter(adapter);
        // With one drawable this is 1, which controls whether the runnable moves the pager.
        viewPagerItemSize = Screen.length;
        pager_indicator.setViewPager(viewPager);
        pager_indicator.setFillColor(Color.WHITE);

        viewPager.setCurrentItem(0);

        //region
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
                // Once the user starts dragging, auto-advance stops for good, because the runnable
                // is removed and nothing posts it again. The scroll duration is also shortened to
                // 500 ms.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(animateViewPager);
                    viewPagerAnimation(500);
                }
            }
        });
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String check) {
        // The tag passed as check, "front" from UpdateData, is not used; every loaded bitmap goes
        // to the profile image.
        image_profile.setImageBitmap(bitmap);
    }

    @Override
    public void onError() {
        //stub
    }

    public boolean isAndroid5() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private int viewPagerItemSize = 0;

    /**
     * for the animation of the viewpagger
     */
    private Runnable animateViewPager = new Runnable() {
        public void run() {
            // With viewPagerItemSize 1, the current item 0 equals size − 1, so the page never
            // moves. The runnable still reposts itself every 3000 ms until onDestroy removes it.
            if (!pagerMoved && viewPagerItemSize != 0) {
                if (viewPager.getCurrentItem() != (viewPagerItemSize - 1)) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }

                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            }
        }
    };

    /**
     * Set the duration of the view pagger
     */
    private void viewPagerAnimation(int value) {
        try {
            Field mScroller;
            // Reads ViewPager's private mScroller field by reflection and swaps in a
            // ViewPagerScroller. If the field is absent or inaccessible, the exception is printed
            // and the default scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), value);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both startScroll overloads drop the requested duration and use mScrollDuration, so every
     * page scroll takes the duration given to viewPagerAnimation.
     */
    public class ViewPagerScroller extends Scroller {
        private int mScrollDuration;

        public ViewPagerScroller(Context context, int value) {
            super(context);
            mScrollDuration = value;
        }

        /**
         * This constructor leaves mScrollDuration at 0, so scrolls started through an instance
         * built this way use a zero duration.
         */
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


    //endregion

    /**
     * API call for the view my profile
     */
    public void FetchViewMyProfile() {
        // Not cancelable, so the screen is blocked until the response or failure callback cancels
        // the dialog.
        progress = new ProgressDialog(this);
        progress.setMessage("Loading.....");
        progress.setCancelable(false);
        progress.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        signupResponse = gson.fromJson(json, SignupResponse.class);
        // Both the auth key and the user id come from the freshly re-parsed stored user object.
        retrofit2.Call<MyProfileViewResponse> call = apiService.ViewMyProfile(signupResponse.getAuthKey(), signupResponse.getUserId());

        call.enqueue(new Callback<MyProfileViewResponse>() {
            @Override
            public void onResponse(retrofit2.Call<MyProfileViewResponse> call, Response<MyProfileViewResponse> response) {
                progress.cancel();
                Log.d("Response", "VVV" + response.body());
                if (response.body() != null) {

                    // Stored in UserController first, because UpdateData reads the response back
                    // from there rather than from this field.
                    UserController.getInstance().setMyProfileViewResponse(response.body());
                    myProfileViewResponse = response.body();
                    boolean status = response.body().getIsSuccess();
                    // When isSuccess is false, the response is still stored but the views are left
                    // unfilled.
                    if (status) {
                        UpdateData();
                    }
                }

            }

            @Override
            public void onFailure(retrofit2.Call<MyProfileViewResponse> call, Throwable t) {
                progress.cancel();
                // A failure only logs the error, so the fields keep their layout defaults.
                Log.e("GG", t.toString());
            }
        });
    }

    /**
     * Update value for the view
     */
    private void UpdateData() {
        try {
            myProfileViewResponse = UserController.getInstance().getMyProfileViewResponse();

            if (myProfileViewResponse != null) {
                // Every field, including the picture URL handed to LoadImageTask, comes from the
                // first entry of the parent details list.
                new LoadImageTask(this, "front").execute(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getProfile_pic());
                txt_name.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getFirst_name() + " " + myProfileViewResponse.getResponseObject().getParentDetails().get(0).getLast_name());
                txt_gender.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getGender());
                txt_mobile_number.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getMobile_no());
                txt_marital_status.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getMatrial_status());
                txt_address.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getAddress());
                txt_emailId.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getEmail_id());
                uhid_no.setText(myProfileViewResponse.getResponseObject().getParentDetails().get(0).getUhid());
                // When family details are null, only a toast is shown, and the relation list
                // request is never made.
                if (myProfileViewResponse.getResponseObject().getFamilyDetails() == null) {
                    ToastUtil.showToast("Family Details Empty");
                } else {
                    recycler_view.setHasFixedSize(true);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    // Any type other than "member" shows the family heading and loads relations.
                    // recycler_view itself stays hidden unless onCreate saw a "parent" user.
                    if (!SignInUserType.equalsIgnoreCase("member")) {
                        txt_family_profile.setVisibility(View.VISIBLE);
                        FetchRelationList();
                    }
                }

            }
        } catch (Exception e) {
            // Catches any failure while filling the views, such as an empty parent list or a null
            // nested object, and shows one generic toast.
            ToastUtil.showToast("Something went wrong please try again later");
        }
    }

    /**
     * To fetched the relation list of the user
     */

    private void FetchRelationList() {
        final List<RelationList> RelationList = new ArrayList<>();
        // Reuses the dialog from FetchViewMyProfile, whose callback has already cancelled it, and
        // shows it again for this second request.
        progress.setMessage("Loading.....");
        progress.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<GetRelationshipList> call = apiService.GetRelationList();
        call.enqueue(new Callback<GetRelationshipList>() {
            @Override
            public void onResponse(Call<GetRelationshipList> call, Response<GetRelationshipList> response) {
                progress.cancel();
                if (response.body() != null) {
                    GetRelationshipList getRelationshipList = response.body();
                    // Index 0 ends up holding a "Relationship" entry ahead of the server's items.
                    // For example, three relations from the server give a list of four.
                    RelationList.add(0, null);
                    RelationList relationList = new RelationList();
                    relationList.setRelationshipName("Relationship");
                    RelationList.set(0, relationList);
                    RelationList.addAll(getRelationshipList.getRelationList());

                    // The adapter receives both the relation list and the family details from the
                    // stored profile response.
                    family_details_adapter = new Family_Details_Adapter(MyProfileViewActivity.this, RelationList, myProfileViewResponse.getResponseObject().getFamilyDetails());


                    recycler_view.setAdapter(family_details_adapter);
                    // Family details are saved in UserController only when the relation list
                    // loads.
                    UserController.getInstance().setFamily_details(myProfileViewResponse.getResponseObject().getFamilyDetails());

                } else {

                    ToastUtil.showToast("Relationship data empty");
                }

            }

            @Override
            public void onFailure(Call<GetRelationshipList> call, Throwable t) {
                progress.cancel();
                Log.e("GG", t.toString());
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The add icon opens AddPersonActivity with the extra "profilemessage" set to
            // "addfuctionprofile", then closes this screen.
            case R.id.img_add_health:
                Intent addperson = new Intent(this, AddPersonActivity.class);
                addperson.putExtra("profilemessage", "addfuctionprofile");
                startActivity(addperson);
                finish();
                break;
            case R.id.img_iconedit:
                // Editing needs a loaded profile. The whole response is passed as the serializable
                // extra "editobject", with "profilemessage" set to "editfuction".
                if (myProfileViewResponse != null) {
                    Intent editProfile = new Intent(this, AddPersonActivity.class);
                    editProfile.putExtra("profilemessage", "editfuction");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("editobject", myProfileViewResponse);
                    editProfile.putExtras(bundle);
                    startActivity(editProfile);
                    finish();
                } else {
                    ToastUtil.showToast("myprofileresponse null");
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the self-reposting runnable so it does not run against a destroyed pager.
        handler.removeCallbacks(animateViewPager);
        // Clears the static reference only if no newer instance has replaced it.
        if (myprofileActivity == this) {
            myprofileActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back also marks the how-it-works overlay as seen, even when Skip was never pressed.
        super.onBackPressed();
        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        editor.putBoolean("Myprofilehowdoscreen", true);
        editor.commit();
    }
}
