/*
 * Fragment that lists the signed-in user's pending friend invitations. onCreateView binds the
 * views, creates the progress dialog and installs an adapter over an empty response. onResume must
 * follow it, because onResume fetches the list through those views, or shows a no-network message.
 * A successful fetch builds a new adapter over the returned response. The fragment registers
 * itself as that adapter's Emptyadapter, so deleting the last row replaces the list with "No
 * friends found".
 */
package com.ralrorix.application.View.invite;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrorix.application.R;
import com.ralrorix.application.Utility.ToastUtil;
import com.ralrorix.application.View.UhidApp;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.controller.ApiClient;
import com.ralrorix.application.controller.ApiInterface;
import com.ralrorix.application.model.response.Invite.FriendAceeptedListResponse;
import com.ralrorix.application.model.response.login.SignupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingFriends extends Fragment implements PendingAdapter.Emptyadapter {

    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    @Bind(R.id.txt_alert)
    TextView txt_alert;
    /**
     * Created once in onCreateView and reused by every fetch.
     */
    ProgressDialog progress;


    PendingAdapter pendingAdapter;
    /**
     * Replaced by each response body. Each adapter is built over whichever object this field holds
     * at that moment.
     */
    FriendAceeptedListResponse friendAceeptedListResponse;

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, so returning to the screen reloads the list.
        if (UhidApp.getInstance().isNetworkAvailable()) {
            GetPendingFriendList();
        } else {
            // Offline, the list is hidden and the alert text shows the no-connection string.
            recycler_view.setVisibility(View.GONE);
            txt_alert.setVisibility(View.VISIBLE);
            txt_alert.setText(getString(R.string.netconnection));
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.accept_friend_layout, container, false);

        ButterKnife.bind(this, view);


        progress = new ProgressDialog(getActivity());

        // Starts with an empty response object so the list has an adapter before the first fetch
        // returns.
        friendAceeptedListResponse = new FriendAceeptedListResponse();
        LoadRecylerView();


        return view;
    }

    /**
     * Requests the pending list with the stored auth key and user id. When the stored user object
     * parses to null, nothing is requested and no dialog is shown.
     */
    public void GetPendingFriendList() {

        Gson gson = new Gson();
        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj", "");
        SignupResponse signupResponse = gson.fromJson(json, SignupResponse.class);

        if (signupResponse != null) {
            progress.setMessage("Loading.....");
            progress.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<FriendAceeptedListResponse> call = apiService.PendingfriendList(signupResponse.getAuthKey(), signupResponse.getUserId());

            call.enqueue(new Callback<FriendAceeptedListResponse>() {
                             @Override
                             public void onResponse(Call<FriendAceeptedListResponse> call, Response<FriendAceeptedListResponse> response) {
                                 progress.cancel();
                                 // The body is stored before any check, so a null body also leaves
                                 // this field null.
                                 friendAceeptedListResponse = response.body();
                                 Log.d("Response", "VVV" + String.valueOf(response.body()));
                                 // getActivity is null when the fragment was detached before the
                                 // reply, and the views are then left alone.
                                 if (response.body() != null && getActivity() != null) {
                                     if (friendAceeptedListResponse.isSuccess()) {
                                         // A new adapter is built because the existing one still
                                         // holds the earlier response object.
                                         LoadRecylerView();
                                         txt_alert.setVisibility(View.GONE);
                                         recycler_view.setVisibility(View.VISIBLE);

                                     } else {
                                         // A reply that is not a success shows the same message as
                                         // a list emptied by deletes.
                                         txt_alert.setText("No friends found");
                                         txt_alert.setVisibility(View.VISIBLE);
                                         recycler_view.setVisibility(View.GONE);

                                     }


                                 } else if (response.body() == null) {
                                     // The toast only appears for a null body. A non-null body on
                                     // a detached fragment is ignored.
                                     ToastUtil.showToast("Something went wrong please try again later");
                                 }

                             }

                             @Override
                             public void onFailure(Call<FriendAceeptedListResponse> call, Throwable t) {
                                 progress.cancel();
                                 ToastUtil.showToast("Something went wrong please try again later");
                                 Log.e("GG", t.toString());
                             }
                         }
            );
        }

    }

    /**
     * Each call builds a fresh adapter and layout manager, replacing those on the RecyclerView,
     * and then registers this fragment for the empty-list callback.
     */
    private void LoadRecylerView() {

        pendingAdapter = new PendingAdapter(getActivity(), friendAceeptedListResponse);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(pendingAdapter);
        pendingAdapter.setEmptyadapter(this);

    }

    @Override
    public void emptyList(int size) {
        // Only size 0 changes the screen, and it hides the list behind the alert text.
        if (size == 0) {
            txt_alert.setVisibility(View.VISIBLE);
            txt_alert.setText("No friends found");
            recycler_view.setVisibility(View.GONE);
        }
    }
}
