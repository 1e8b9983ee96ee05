/*
 * Shows a list of accepted friends that is fetched from the server each time the fragment resumes.
 * onCreateView binds the views and builds a first adapter over an empty response. onResume then
 * either calls GetAcceptedFriendsList or, with no network, hides the list behind the network
 * message. The fetch reads the saved user from shared preferences, sends an asynchronous request,
 * and on a successful body rebuilds the adapter over it. The adapter reports back through
 * emptyList, which swaps the list for a "No friends found" notice when the size is zero.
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

public class AccceptFriend extends Fragment implements  InviteAdapter.Emptyadapter{
    /**
     * Starts as an empty instance from onCreateView and is replaced by each response body,
     * including a null one.
     */
    FriendAceeptedListResponse friendAceeptedListResponse;
    ProgressDialog progress;
    @Bind(R.id.recycler_view)RecyclerView recycler_view;
    @Bind(R.id.txt_alert)TextView txt_alert;

    InviteAdapter mAdapter;
    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so coming back to this screen always refetches; offline,
        // the old list is hidden and the network string shown instead.
        if (UhidApp.getInstance().isNetworkAvailable()) {
            GetAcceptedFriendsList();
        }else {
            recycler_view.setVisibility(View.GONE);
            txt_alert.setVisibility(View.VISIBLE);
            txt_alert.setText(getString(R.string.netconnection));
        }

    }
    public AccceptFriend() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.accept_friend_layout, container, false);
        ButterKnife.bind(this, view);
        progress = new ProgressDialog(getActivity());
        // Built before LoadRecylerView so the first adapter gets an empty response object rather
        // than null, before any fetch has returned.
        friendAceeptedListResponse=new FriendAceeptedListResponse();
        LoadRecylerView();
        return view;
    }



    public void GetAcceptedFriendsList(){

        Gson gson = new Gson();

        String json = UhidApp.getInstance().getSharedPreference("UHID").getString("UserObj","");
        // The saved user is stored as JSON under "UserObj"; when parsing gives null, no dialog is
        // shown and no request is sent.
        SignupResponse userDetails = gson.fromJson(json, SignupResponse.class);
        if (userDetails != null) {
            progress.setMessage("Loading.....");
            progress.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // Sends the auth key, the literal "1" and the user id; enqueue returns at once and one
            // of the two callbacks runs later.
            Call<FriendAceeptedListResponse> call = apiService.GetAcceptedFriendList(userDetails.getAuthKey(),"1",userDetails.getUserId());
            call.enqueue(new Callback<FriendAceeptedListResponse>() {
                @Override
                public void onResponse(Call<FriendAceeptedListResponse> call, Response<FriendAceeptedListResponse> response) {
                    progress.cancel();
                    // The body is stored before the null check; with a null body the dialog closes
                    // and nothing else on screen changes.
                    friendAceeptedListResponse=response.body();
                    Log.d("Response","VVV"+response.body());
                    if (response.body()!=null)
                    {

                        if (friendAceeptedListResponse.isSuccess()) {

                            // A new adapter is built over the fresh response instead of updating
                            // the old one, and it registers this fragment again as its empty-list
                            // listener.
                            LoadRecylerView();
                            txt_alert.setVisibility(View.GONE);
                            recycler_view.setVisibility(View.VISIBLE);

                        } else {
                            txt_alert.setText("No friends found");
                            txt_alert.setVisibility(View.VISIBLE);
                            recycler_view.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onFailure(Call<FriendAceeptedListResponse> call, Throwable t) {
                    progress.cancel();
                    // On failure the list and alert keep whatever state they had; only the dialog
                    // closes and a toast appears.
                    ToastUtil.showToast("Something went wrong please try again later");
                }
            });

        }
    }

    /**
     * Replaces the layout manager, animator and adapter on every call; used once from onCreateView
     * and again after each successful fetch.
     */
    private void LoadRecylerView() {
        mAdapter = new InviteAdapter(getActivity(),friendAceeptedListResponse);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setEmptyadapter(this);
    }

    @Override
    public void emptyList(int size) {
// Only a size of zero changes the views; any other size leaves the visibility the fetch last set.
if (size==0){
    txt_alert.setVisibility(View.VISIBLE);
    txt_alert.setText("No friends found");
    recycler_view.setVisibility(View.GONE);
}
    }
}
