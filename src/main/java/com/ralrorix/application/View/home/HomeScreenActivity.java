/*
 * Shows a three-column grid of nine home tiles and, on every resume, loads the stored user's
 * friend list so the first tile can show a count badge. The user is read from shared preferences
 * as JSON and the list request runs asynchronously, with a progress dialog shown while it is
 * pending. On a response with a body, the adapter is rebuilt with the list size, and the result is
 * stored in the user controller. A "deeplink" extra read in onCreate opens the notification screen
 * after the first such response.
 */
package com.ralrorix.application.View.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ItemOffsetDecoration;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.invite.NotificationActivity;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.controller.userdetails.UserController;
import com.ralrorix.application.model.response.Invite.FriendListResponse;
import com.ralrorix.application.model.response.login.SignupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeScreenActivity extends Activity {

    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Size of the last loaded friend list; it becomes the badge number on the first tile.
     */
    public int count =0;
    ProgressDialog progress;
    FriendListResponse friendListResponse;

    /**
     * Holds the "deeplink" intent extra; getStringExtra gives null when absent, and the comparison
     * in the callback treats null as no match.
     */
    String fromDeeplink="";

    /**
     * Parallel to the icon array: the name and icon at the same index form one tile, and the
     * adapter's click handling maps positions in this order.
     */
    private final String[] UHID_Home_names = {
            "Invite",
            "Upload",
            "Reminders",
            "My Doctor",
            "My Health",
            "My Profile",
            "My Insurance",
            "Notes",
            "Settings"
    };

    private final Integer[] UHID_Home_icons = {
            R.drawable.invite,
            R.drawable.upload,
            R.drawable.reminder,
            R.drawable.mydoctor,
            R.drawable.my_health,
            R.drawable.my_profile,
            R.drawable.insurance,
            R.drawable.notes,
            R.drawable.settings
    };
    HomeScreenAdapter homeScreenAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Must follow setContentView so recycler_view can be found in the inflated layout.
        ButterKnife.bind(this);
        setupCollapsingToolbar();

        progress=new ProgressDialog(this);
        friendListResponse=new FriendListResponse();
        // The grid stays empty until a response arrives, because the adapter is only set in the
        // request callback.
        initializeRecyclerView(recycler_view);

        fromDeeplink=getIntent().getStringExtra("deeplink");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning to this screen reloads the list and refreshes the
        // badge.
        if ( UhidApp.getInstance().isNetworkAvailable()) {
            GetFriendsList();
        }
        else
        {
            ToastUtil.showToast("Check your network connection");
        }
    }

    /**
     * Sets up the layout manager, item animator and item spacing on the given
     * {@link RecyclerView}.
     */
    private void initializeRecyclerView(RecyclerView recyclerView) {
        // Three columns, so the nine tiles fill three rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),
                3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
         recyclerView.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.item_offset));
    }
    private void setupCollapsingToolbar() {
            final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);

            collapsingToolbar.setTitle("UNIQUE HEALTH ID");
            // A transparent expanded title hides the text while the toolbar is expanded; it shows
            // only once collapsed.
            collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

    }

    private void GetFriendsList()
    {
        Gson gson = new Gson();
        // With no saved user the default is an empty string, which Gson parses to null, so no
        // request or progress dialog follows.
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse=gson.fromJson(json,SignupResponse.class);
        if(signupResponse!=null) {
            progress.setMessage("Loading.....");
            progress.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);


            Call<FriendListResponse> call = apiService.GetFriendList(signupResponse.getAuthKey(),
                    "0",signupResponse.getUserId());
            call.enqueue(new Callback<FriendListResponse>() {
                @Override
                public void onResponse(Call<FriendListResponse> call, Response<FriendListResponse> response) {
                    progress.cancel();

                    if (response.body() != null) {

                       // The flag is cleared so later resumes, which reload the list, do not open
                       // the notification screen again.
                       if("deeplink".equalsIgnoreCase(fromDeeplink)) {
                           fromDeeplink="";
                           Intent i = new Intent(HomeScreenActivity.this, NotificationActivity.class);
                           startActivity(i);
                       }

                         friendListResponse=new FriendListResponse();
                        friendListResponse = response.body();
                        UserController.getInstance().setFriendListResponse(friendListResponse);

                        // The badge count is the number of inner friend entries, for example three
                        // entries give a badge of 3.
                        count = friendListResponse.getFriendListInnerRespone().size();
                           // A new adapter is built on each response so the fresh count reaches
                           // the first tile.
                           homeScreenAdapter = new HomeScreenAdapter(HomeScreenActivity.this, UHID_Home_names, UHID_Home_icons,count);


                        recycler_view.setAdapter(homeScreenAdapter);

                        if (friendListResponse.isSuccess()) {

                        } else {
                        }
                    }
                }

                @Override
                public void onFailure(Call<FriendListResponse> call, Throwable t) {
                    // The dialog is dismissed on failure too, so it never stays on screen after
                    // the request ends.
                    progress.cancel();
                    ToastUtil.showToast("Something went wrong please try again later");
                }
            });
        }
    }
}
